package app.net;

import g.H;
import g.I;
import g.J;
import g.O;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * Holds one shared client, built once when the class loads, for all calls to post.
 */
public class ApiClient {

    public static H client;

    static {
        H.a_2 builder = new H.a_2();
        // Sets three durations to 30 seconds each; checkDuration throws on a negative or
        // out-of-range value, which would fail class loading.
        builder.y_2 = Util.checkDuration("timeout", 30, TimeUnit.SECONDS);
        builder.z = Util.checkDuration("timeout", 30, TimeUnit.SECONDS);
        builder.A = Util.checkDuration("timeout", 30, TimeUnit.SECONDS);

        client = new H(builder);
    }


    /**
     * Returns the response body only when response.l() is true; otherwise returns null.
     */
    public static String post(String url, String body) throws IOException {
        J request = RequestFactory.buildRequest(url, body, false);
        O response = ((I) client.a(request)).a();
        String resBody = null;
        if (response.l()) {
            resBody = response.g_3.string();
        } else {
            String message = response.d;
        }
        return resBody;
    }
}
