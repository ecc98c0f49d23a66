// Stand-in for the nlbn ad SDK's native ad callback (the SDK is not served by any registry;
// callers named it callback.AdLoadCallback, app.ads.AdLoadCallback, callback.NativeAdCallback and,
// obfuscated, vb.b_2 / pb.b_2). AdManager.loadNativeAd always reports onAdFailed.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoadCallback {
    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailed() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
