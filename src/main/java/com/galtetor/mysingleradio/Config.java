package com.galtetor.mysingleradio;

/**
 * Compile-time switches and endpoints for the radio app; the boolean and int constants are final,
 * so each build takes the values set here.
 */
public class Config {

    // ######## FOR RADIO PLAYER START #######

    // Radio information.
    public static final String RADIO_NAME = "Live Podcast Radio";
    public static final String RADIO_PLAY_NAME = "Si Suena";
    public static final String GENRE = "Zapotillo-Ecuador";
    public static final String RADIO_URL = "https://stream.sampleradio.example:8002";

    // Config for radio service and app.
    public static final String IMAGE_URL = "https://sampleradio.example/images/logo.png";
    /**
     * Given in milliseconds, so 30 * 1000 is 30000 ms; it only takes effect while
     * ENABLE_RADIO_TIMEOUT is true.
     */
    public static final int RADIO_TIMEOUT_CONNECTION = 30 * 1000;  // 30 * 1000 means 30 seconds.

    // ######## END #########

    public static final boolean ALBUM_ART = true;
    public static final boolean DYNAMIC_ALBUM_BG = true;
    public static final boolean SONG_META = true;

    public static final boolean BG_BLUR = true;

    public static final boolean RESUME_RADIO_ON_PHONE_CALL = false; // Auto play and pause the radio on incoming calls
    public static final boolean ENABLE_RADIO_TIMEOUT = true; // Enable timeout on radio connection

    // Song meta BG Image.
    public static final String BG_URL = "https://sampleradio.example/images/background.jpg";

    public static final boolean RTL_MODE = false; // RIGHT TO LEFT

    // Privacy policy url and ads switch.
    public static final String PRIVACY_URL = "https://www.termsfeed.com/live/00000000-0000-0000-0000-000000000000";
    /**
     * When false, the BANNER_AD and INTER_AD unit ids below are not shown.
     */
    public static final boolean ADS_SHOWN = false;

    // TOP BANNER
    public static final String BANNER_AD = "ca-app-pub-3940256099942544/6300978111"; // TESTING
    // BETWEEN PAGE INTERSTITIAL
    public static final String INTER_AD = "ca-app-pub-3940256099942544/1033173712"; //TESTING AD UNIT
    /**
     * With a value of 3, every third page transition can show INTER_AD.
     */
    public static final int AD_CLICK_COUNT = 3; // number of page transitions between interstitial ads

    public static final String SOCIAL_FB = "https://facebook.com/profile.php?id=100000000000000";
    /**
     * Stored as a bare digit string rather than a link, unlike the other social entries.
     */
    public static final String SOCIAL_WHATSAPP = "000000000000";
    public static final String SOCIAL_TWITTER = "https://twitter.com/SampleRadio";
    public static final String SOCIAL_INSTAGRAM = "https://www.instagram.com/sampleradio";
    public static final String SOCIAL_YOUTUBE = "https://youtube.com/@sampleradio";
    public static final String SOCIAL_TIKTOK = "https://www.tiktok.com/@sampleradio";

    public static final boolean OPEN_IN_EXTERNAL_BROWSER = false;
    /**
     * Points to an HLS playlist (.m3u8), separate from the audio stream in RADIO_URL.
     */
    public static final String TV_URL = "https://tv.sampleradio.example:19360/live/live.m3u8";
}
