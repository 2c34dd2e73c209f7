/*
 * Holds one search response: a result count and its AlbumArt entries.
 */
package com.galtetor.mysingleradio.rests.callbacks;

import com.galtetor.mysingleradio.rests.models.AlbumArt;

import java.util.ArrayList;

@SuppressWarnings({"CanBeFinal", "NullableProblems"})
public class CallbackAlbumArt {
    // Stays -1 until a count is set, so an unset count is not mistaken for zero results.
    public int resultCount = -1;

    public ArrayList<AlbumArt> results = new ArrayList<>();
}
