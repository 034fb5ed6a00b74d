/*
 * Handles the remote supply-config response. A non-empty body is parsed and imported; an empty
 * body or a request error imports the bundled supply file instead. Errors are also reported as an
 * analytics event.
 */
package app.map.supply;

import android.text.TextUtils;

import util.AppUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import pubg.assistant.common.app.BaseApplication;

import retrofit2.HttpException;

import java.util.HashMap;
import java.util.Map;

public final class MapConfigObserver implements Observer<String> {
    public final String fileName;

    public MapConfigObserver(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(String value) {
        // Parse or import exceptions here are only printed; unlike onError, a malformed body does
        // not fall back to the bundled file.
        String t = value;
        try {
            if (!TextUtils.isEmpty(t)) {
                JSONObject config = new JSONObject(t);
                SupplyMapLoader.saveSupplyData(config);
            } else {
                // Empty response: fall back to the bundled supply file
                JSONObject config2 = SupplyMapLoader.parseJsonObject(SupplyMapLoader.getSupplyFileName());
                SupplyMapLoader.saveSupplyData(config2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        JSONObject jsonObject = SupplyMapLoader.parseJsonObject(SupplyMapLoader.supplyFileName);
        SupplyMapLoader.saveSupplyData(jsonObject);
        // errCode is the HTTP status for an HttpException and 0 for any other error, such as a
        // network failure.
        int errCode = 0;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            errCode = httpException.code();
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("file_name", this.fileName);
        params.put("file_nameurl", "https://cfg.example");
        params.put("err_msg", e.getMessage());
        params.put("err_code", String.valueOf(errCode));
        params.put("net", String.valueOf(AppUtils2.getNetworkType(BaseApplication.appContext)));
        AppUtils2.logEvent("main_remote_cfg_error", params);
    }

    @Override
    public void onComplete() {
    }
}
