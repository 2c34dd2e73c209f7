/*
 * Builds a Retrofit proxy for ApiInterface that sends requests to BASE_URL over an OkHttp client
 * with fixed timeouts and no response cache, and turns JSON into objects with Gson.
 */
package com.galtetor.mysingleradio.rests;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    // The search service's address; tests and runs point it at this machine.
    public static String BASE_URL = "https://itunes.apple.com/";

    /**
     * Each call builds a new client and proxy and reads BASE_URL at that moment, so changing the
     * field affects only proxies created afterwards.
     */
    public static ApiInterface createAlbumArtAPI() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(null)
                .build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
