// Stand-in for the nlbn ad SDK's ad manager (the SDK is not served by any registry; callers named
// it AdManager, NativeAdBinder and, in two obfuscated generations, e_2 and c_2). No ad ever shows:
// every load reports failure, every show reports next action and closed at once, and isPremium
// answers false (no paid / full-ads state).
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerConfig;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.AdLoadCallback;
import com.nlbn.ads.callback.RewardAdListener;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isPremium() {
        return false;
    }

    public void loadNativeAd(Context context, String adUnitId, AdLoadCallback callback) {
        callback.onAdFailed();
    }

    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
    }

    public void loadBanner(Activity activity, ViewGroup bannerContainer, View include, BannerConfig.BannerOptions options) {
    }

    public void loadInterstitialAd(Context context, String adUnitId, AdCallback callback) {
        callback.onInterstitialLoad(null);
    }

    public void showInterstitialAd(Context context, InterstitialAd interstitialAd, AdCallback callback) {
        callback.onNextAction();
        callback.onAdClosed();
    }

    public void loadSplashInterstitialAd(Activity activity, String adUnitId, long timeoutMs, AdCallback callback) {
        if (callback != null) {
            callback.onNextAction();
            callback.onAdClosed();
        }
    }

    /** Shows a splash interstitial that finished loading while the activity was away; none ever does. */
    public void checkSplashInterstitial(Activity activity, AdCallback callback, int delayMs) {
    }

    public void cancelSplashInterstitial() {
    }

    public void loadRewardAd(Context context, String adUnitId) {
    }

    public void showRewardAd(Activity activity, RewardAdListener listener) {
        listener.onAdFailedToShow(0);
    }
}
