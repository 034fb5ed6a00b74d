package net.api;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Remote config: one config file, named by its cid and name, under the config server's base URL.
 */
public interface ConfigApi {
    @GET("{cid}/{name}")
    Observable<String> fetchConfig(@Path("cid") String cid, @Path("name") String name);
}
