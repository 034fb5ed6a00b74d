/*
 * Handles an attribution result by merging it into the map ॱ and saving that map as JSON under
 * "deeplinkAttribution" through the weakly held context.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public final class AppsFlyerLib$1 implements p.a_2 {
    public Map ॱ;
    public WeakReference ˊ;
    public AppsFlyerLib ˏ;

    public AppsFlyerLib$1(AppsFlyerLib appsFlyerLib, Map map, WeakReference weakReference) {
        this.ˏ = appsFlyerLib;
        this.ॱ = map;
        this.ˊ = weakReference;
    }

    @Override
    public final void ˋ(String error) {
        // With no listener in ͺ, an error changes nothing and is not saved.
        if (AppsFlyerLib.ͺ != null) {
            ˋ(ॱ);
            AppsFlyerLib.ͺ.onAttributionFailure(error);
        }
    }

    @Override
    public final void ˎ(Map<String, String> map) {
        // Incoming keys overwrite same-named entries in ॱ.
        for (String key : map.keySet()) {
            ॱ.put(key, map.get(key));
        }
        ˋ(ॱ);
        AppsFlyerLib.ˋ(ॱ);
    }

    private void ˋ(Map<String, String> map) {
        // Once the context has been collected, the save is skipped and the map is left unchanged.
        if (ˊ.get() != null) {
            JSONObject jsonObject = new JSONObject(map);
            String json = jsonObject.toString();
            AppsFlyerLib.ˎ((Context) ˊ.get(), "deeplinkAttribution", json);
        }
    }
}
