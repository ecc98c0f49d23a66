// Stand-in for the nlbn ad SDK's consent / ad-request gate (the SDK is not served by any registry;
// callers named it NetworkStatusHelper, AdSettings and, obfuscated, l0_2 and t_2). isConnected
// ("ads may be requested") answers false so every flow skips its ads; requestConsent runs the next
// step at once.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public final class NetworkStatusHelper {
    private static final NetworkStatusHelper INSTANCE = new NetworkStatusHelper();

    private NetworkStatusHelper() {
    }

    public static NetworkStatusHelper getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isInitialized() {
        return true;
    }

    public void initialize() {
    }

    public void requestConsent(Activity activity, Runnable onDone) {
        onDone.run();
    }
}
