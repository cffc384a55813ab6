package com.evtara.allinonevideodownloader.webservices;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * instagram.com web calls of the bulk downloader, sent with the login cookie.
 */
public interface InstagramApi {

    @Headers("X-IG-App-ID: 936619743392459")
    @GET("web/search/topsearch/")
    Call<JsonObject> searchUsers(@Query("query") String query, @Header("Cookie") String cookie);

    /** variables: {"id": user pk, "first": page size, "after": end cursor of the previous page}. */
    @Headers("X-IG-App-ID: 936619743392459")
    @GET("graphql/query/?query_hash=003056d32c2554def87228bc3fd9668a")
    Call<JsonObject> getUserPosts(@Query("variables") String variables, @Header("Cookie") String cookie);

    final class Client {
        public static String baseUrl = "https://www.instagram.com/";

        public static InstagramApi create() {
            Handler handler = new Handler(Looper.getMainLooper());
            return new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(handler::post)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(InstagramApi.class);
        }
    }
}
