// Stand-in for the nlbn ad SDK's app-resume (app-open) ad manager (the SDK is not served by any
// registry; callers named it AdsManager, AdManager2 and, obfuscated, u_2 and f_2). No resume ad is
// ever shown, so the settings are kept nowhere and the callback is never called.
package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

public final class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void addScreen(Class<?> activityClass) {
    }

    public void setTitle(String title) {
    }

    public void setCallback(AdCallback callback) {
    }

    public void enableAppResume(Class<?> activityClass) {
    }

    public void disableAppResume(Class<?> activityClass) {
    }
}
