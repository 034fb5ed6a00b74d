package app.net;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Holds one shared client, built once when the class loads, for all calls to post.
 */
public class ApiClient {

    public static OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Sets three durations to 30 seconds each; the builder throws on a negative or
        // out-of-range value, which would fail class loading.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        client = builder.build();
    }


    /**
     * Returns the response body only when response.isSuccessful() is true; otherwise returns null.
     */
    public static String post(String url, String body) throws IOException {
        Request request = RequestFactory.buildRequest(url, body, false);
        Response response = client.newCall(request).execute();
        String resBody = null;
        if (response.isSuccessful()) {
            resBody = response.body().string();
        } else {
            String message = response.message();
            response.close();
        }
        return resBody;
    }
}
