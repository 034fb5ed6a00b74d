/*
 * Builds the OkHttp requests that ApiClient.post executes: a JSON POST when a body is given, a GET
 * otherwise, with cache control forcing either the cache or the network.
 */
package app.net;

import android.text.TextUtils;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestFactory {
    public final static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * A null or empty body adds no POST body; useCache chooses FORCE_CACHE over FORCE_NETWORK.
     */
    public static Request buildRequest(String url, String body, boolean useCache) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the builder at its
        // default GET with no body.
        if (!TextUtils.isEmpty(body)) {
            builder.method("POST", RequestBody.create(jsonMediaType, body));
        }
        if (useCache) {
            builder.cacheControl(CacheControl.FORCE_CACHE);
        } else {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        return builder.build();
    }
}
