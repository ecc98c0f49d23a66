// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd (not served by any
// registry). No ad is ever loaded, so no instance is ever made; callers only pass it around.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
