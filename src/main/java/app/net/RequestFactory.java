package app.net;

import android.text.TextUtils;

import g.E;
import g.J;
import g.N;
import g.i_2;

public class RequestFactory {
    public final static E jsonMediaType = E.b("application/json; charset=utf-8");

    /**
     * A null or empty body adds no POST body; useCache chooses i_2.b over i_2.a.
     */
    public static J buildRequest(String url, String body, boolean useCache) {
        J.a_2 builder = new J.a_2();
        builder.a(url);
        if (!TextUtils.isEmpty(body)) {
            builder.a("POST", N.create(jsonMediaType, body));
        }
        if (useCache) {
            builder.a(i_2.b);
        } else {
            builder.a(i_2.a);
        }
        return builder.a();
    }
}
