/*
 * Reads and writes int and boolean preferences by calling a content provider instead of opening
 * SharedPreferences directly. Each accessor packs the file name, the key and a value or default
 * into a Bundle under EXTRA_* keys. It then sends that Bundle with a METHOD_* name through
 * FloatWindowUtils.callProviderWithRetry to a provider URI that is resolved once and kept in a
 * static field shared by every instance.
 */
package app.prefs;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import pubg.assistant.floatview.util.FloatWindowUtils;

import pubg.assistant.preference.ApplicationProvider;

public class PreferenceStore {
    public static Uri providerUri;
    public Context context;
    public String fileName;

    /**
     * A null or empty name falls back to the package name plus "_preferences"; for example,
     * package a.b gives the file a.b_preferences.
     */
    public PreferenceStore(Context con, String name) {
        if (TextUtils.isEmpty(name)) {
            this.fileName = con.getPackageName() + "_preferences";
        } else {
            this.fileName = String.valueOf(name);
        }
        this.context = con;
    }

    public void putInt(String str, int i) {
        String str2 = this.fileName;
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FILE_NAME", this.fileName);
        bundle.putString("EXTRA_KEY", str);
        bundle.putInt("EXTRA_VALUE1", i);
        Context context = this.context;
        FloatWindowUtils.callProviderWithRetry(context, getProviderUri(context), "METHOD_PUT_INT", null, bundle);
    }

    public int getInt(String key, int defaultValue) {
        String str2 = this.fileName;
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FILE_NAME", this.fileName);
        bundle.putString("EXTRA_KEY", key);
        bundle.putInt("EXTRA_DEFAULT_VALUE1", defaultValue);
        Context context = this.context;
        Bundle query = FloatWindowUtils.callProviderWithRetry(context, getProviderUri(context), "METHOD_GET_INT1", null, bundle);
        // A null reply from the provider yields defaultValue; otherwise EXTRA_VALUE1 is read from
        // the reply, still falling back to defaultValue when that key is absent.
        return query != null ? query.getInt("EXTRA_VALUE1", defaultValue) : defaultValue;
    }

    public void putBoolean(String str, boolean z) {
        String str2 = this.fileName;
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FILE_NAME", this.fileName);
        bundle.putString("EXTRA_KEY", str);
        bundle.putBoolean("EXTRA_VALUE1", z);
        Context context = this.context;
        FloatWindowUtils.callProviderWithRetry(context, getProviderUri(context), "METHOD_PUT_BOOLEAN", null, bundle);
    }

    public boolean getBoolean(String str, boolean z) {
        String str2 = this.fileName;
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_FILE_NAME", String.valueOf(this.fileName));
        bundle.putString("EXTRA_KEY", str);
        bundle.putBoolean("EXTRA_DEFAULT_VALUE1", z);
        Context context = this.context;
        Bundle query = FloatWindowUtils.callProviderWithRetry(context, getProviderUri(context), "METHOD_GET_BOOLEAN", null, bundle);
        // Same fallback as getInt: z is returned both on a null reply and when the reply lacks
        // EXTRA_VALUE1.
        return query != null ? query.getBoolean("EXTRA_VALUE1", z) : z;
    }

    /**
     * The static providerUri is filled on first use; the Context passed on that first call
     * resolves it, and every later call from any instance reuses that value.
     */
    public static Uri getProviderUri(Context context) {
        if (providerUri == null) {
            providerUri = ApplicationProvider.getProviderUri(context);
        }
        return providerUri;
    }
}
