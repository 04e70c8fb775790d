/*
 * Owns the single interstitial ad that the screens reach through the application object. Calls
 * must come in order: createWallAd, then requestNewInterstitial, then isAdLoaded and
 * displayLoadedAd.
 */
package com.belrorel.tyoorjanaapp;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one interstitial ad shared by the app's screens.
 */
public class AdmobApplication extends Application {
    public InterstitialAd mInterstitialAd;

    /**
     * Until this runs, mInterstitialAd is null and each of the other methods throws
     * NullPointerException.
     */
    public void createWallAd() {
        mInterstitialAd = new InterstitialAd(this);
    }

    public void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return mInterstitialAd.isLoaded();
    }

    public void displayLoadedAd() {
        mInterstitialAd.show();
    }
}
