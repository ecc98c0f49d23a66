// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd (not
// served by any registry). No ad is ever loaded, so no instance is ever made.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
