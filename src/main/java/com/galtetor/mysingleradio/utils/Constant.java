/*
 * Holds shared string keys, request codes and delays, plus mutable static state for the current
 * radio, its playing flag and the shared ExoPlayer.
 */
package com.galtetor.mysingleradio.utils;

import com.galtetor.mysingleradio.rests.models.Radio;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.Serializable;

public class Constant implements Serializable {

    public static final String STR_URL = "url";
    public static final String STR_TITLE = "title";
    public static final String DEFAULT_UPDATE_URL = "https://play.google.com/store/apps/details?id=";

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int PERMISSIONS_REQUEST = 102;
    public static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 124;
    public static final int DELAY_PERFORM_CLICK = 10;
    public static final int DELAY_SPLASH = 10;
    /**
     * These static fields are not final, so any class can change them; they hold playback state
     * shared across the whole process.
     */
    public static Boolean IS_PLAYING = false;
    public static Radio MY_RADIO = null;
    public static SimpleExoPlayer EXO_PLAYER;

}
