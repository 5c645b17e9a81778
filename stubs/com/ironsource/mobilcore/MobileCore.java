package com.ironsource.mobilcore;

import android.app.Activity;

/** Stand-in for the MobileCore ad service: it neither contacts a server nor shows an ad. */
public class MobileCore {

    public enum LOG_TYPE { DEBUG }

    public enum AD_UNITS { INTERSTITIAL }

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
    }

    /**
     * Shows nothing here, unlike the real SDK, which displays an interstitial.
     */
    public static void showInterstitial(Activity activity, Object callback) {
    }
}
