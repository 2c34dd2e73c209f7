package com.galtetor.mysingleradio.managers;

import android.app.Activity;

/**
 * Stand-in for the ad service, which is not rebuilt: Config.ADS_SHOWN is false, so no ad shows
 * and these calls do nothing.
 */
public class AdsManager {

    public static void showBannerAd(Activity activity) {
    }

    /**
     * Both methods ignore their arguments, including null.
     */
    public static void hideShowBannerAd(Activity activity, boolean show) {
    }
}
