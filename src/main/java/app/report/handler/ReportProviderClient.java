/*
 * Sends report records and string settings to a content provider in this app's package, using
 * Bundle-based calls made through FloatWindowUtils.callProviderWithRetry. A single lazily created
 * instance holds the application context and the provider Uri, both taken from ReportManager's
 * context.
 */
package app.report.handler;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.report.ReportManager;

import pubg.assistant.floatview.util.FloatWindowUtils;
import pubg.assistant.libreport.database.entity.ReporterEntity;

public class ReportProviderClient {
    public Uri uri;
    public Context appContext;
    public static volatile ReportProviderClient instance;

    public ReportProviderClient(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking on a volatile field means at most one instance is built, even when
     * several threads call at once.
     */
    public static ReportProviderClient getInstance() {
        if (instance == null) {
            synchronized (ReportProviderClient.class) {
                if (instance == null) {
                    instance = new ReportProviderClient(ReportManager.InstanceHolder.instance.getContext());
                }
            }
        }
        return instance;
    }

    public void insertReport(ReporterEntity entity) {
        Bundle bundle = new Bundle();
        // The entity crosses the process boundary as a Serializable under extra_report_entity.
        bundle.putSerializable("extra_report_entity", entity);
        FloatWindowUtils.callProviderWithRetry(appContext, getUri(), "DB_METHOD_INSERT", null, bundle);
    }

    public String getString(String key, String defaultString) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_KEY", key);
        bundle.putString("EXTRA_DEFAULT_VALUE1", defaultString);
        Bundle bundleResult = FloatWindowUtils.callProviderWithRetry(appContext, getUri(), "METHOD_GET_STRING", null, bundle);
        // Falls back to defaultString both when the call yields no Bundle and when the Bundle
        // lacks EXTRA_VALUE1.
        String serviceValue = defaultString;
        if (bundleResult != null) {
            serviceValue = bundleResult.getString("EXTRA_VALUE1", defaultString);
        }
        return serviceValue;
    }

    public void putString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_KEY", key);
        bundle.putString("EXTRA_VALUE1", value);
        FloatWindowUtils.callProviderWithRetry(appContext, getUri(), "METHOD_PUT_STRING", null, bundle);
    }

    public final Uri getUri() {
        if (uri == null) {
            uri = Uri.parse("content://" + ReportManager.InstanceHolder.instance.getContext().getApplicationInfo().packageName + ".OZreporter");
        }
        return uri;
    }
}
