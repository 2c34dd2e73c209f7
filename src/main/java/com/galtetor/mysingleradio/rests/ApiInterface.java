/*
 * Declares the album-art search, one music result for the song title sent as term.
 */
package com.galtetor.mysingleradio.rests;

import com.galtetor.mysingleradio.rests.callbacks.CallbackAlbumArt;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("search?media=music&limit=1")
    Call<CallbackAlbumArt> getAlbumArt(@Query("term") String term);
}
