package assistant.network;

import c.f.a.a.a.f_2;

import g.H;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    public static volatile HashMap<String, RetrofitClient> instances = new HashMap<>();

    public Retrofit retrofit;

    /**
     * One RetrofitClient per distinct base URL, built lazily; the second null check inside the
     * lock stops two threads both constructing one.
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
        H.a_2 builder = new H.a_2();
        // 10-second value; Util.checkDuration throws on a negative duration or one too large for
        // int milliseconds.
        builder.y_2 = Util.checkDuration("timeout", 10L, TimeUnit.SECONDS);
        H client = new  H(builder);
        // Converters are tried in registration order, so scalars claims String and primitive types
        // before Gson sees them.
        this.retrofit = new Retrofit.Builder(Platform.PLATFORM).client(client).addConverterFactory(new ScalarsConverterFactory()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(new f_2(null)).baseUrl(srv).build();
    }
}
