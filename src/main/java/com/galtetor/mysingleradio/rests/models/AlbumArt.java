/*
 * Serializable record of one search result's track, collection and artist fields, every one kept
 * as a String (numbers, dates and flags included), so nothing is parsed or checked here.
 */
package com.galtetor.mysingleradio.rests.models;

import java.io.Serializable;

@SuppressWarnings("NullableProblems")
public class AlbumArt implements Serializable {
    /**
     * No field has a default, so any value the source leaves out stays null.
     */
    public String wrapperType;
    public String kind;
    public String collectionId;
    public String trackId;
    public String artistName;
    public String collectionName;
    public String trackName;
    public String collectionCensoredName;
    public String trackCensoredName;
    public String artistId;
    public String artistViewUrl;
    public String collectionViewUrl;
    public String trackViewUrl;
    public String previewUrl;
    public String artworkUrl30;
    public String artworkUrl60;
    public String artworkUrl100;
    public String releaseDate;
    public String collectionExplicitness;
    public String trackExplicitness;
    /**
     * Counts and numbers stay text, so callers must parse them and handle null or non-numeric
     * values themselves.
     */
    public String discCount;
    public String discNumber;
    public String trackCount;
    public String trackNumber;
    public String trackTimeMillis;
    public String country;
    public String currency;
    public String primaryGenreName;
    public String isStreamable;

}
