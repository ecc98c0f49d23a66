// Stand-in for the nlbn ad SDK's interstitial / full-screen ad callback (the SDK is not served by
// any registry; callers named it callback.AdCallback and, obfuscated, vb.a_2). No ad ever shows:
// AdManager reports a load with a null ad, and a show as next action + closed at once.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallback {
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onAdShown() {
    }

    public void onNextAction() {
    }

    public void onAdClosed() {
    }
}
