/*
 * Caches one Retrofit instance per base URL, each with its own OkHttp client and a connect
 * timeout. Callers go through getInstance, which builds the entry on the first request for a URL
 * and returns the cached one afterward.
 */
package assistant.network;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    public static volatile HashMap<String, RetrofitClient> instances = new HashMap<>();

    public Retrofit retrofit;

    /**
     * The lock is taken only when the first lookup misses; the second lookup inside it keeps two
     * racing callers from both building a client for the same URL.
     */
    public static RetrofitClient getInstance(String baseUrl) {
        if (instances.get(baseUrl) == null) {
            synchronized (RetrofitClient.class) {
                if (instances.get(baseUrl) == null) {
                    instances.put(baseUrl, new RetrofitClient(baseUrl));
                }
            }
        }
        return instances.get(baseUrl);
    }

    public RetrofitClient(String srv) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 10-second value; the builder throws on a negative duration or one too large for
        // int milliseconds.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        // Converters are tried in registration order, so String and primitive bodies go to the
        // scalars converter and other types fall through to Gson.
        this.retrofit = new Retrofit.Builder().client(client).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(srv).build();
    }
}
