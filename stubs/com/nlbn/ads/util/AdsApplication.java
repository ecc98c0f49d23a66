// Stand-in for the nlbn ad SDK's Application base (the SDK is not served by any registry; callers
// named it com.nlbn.ads.util.AdsApplication and application.AdsApplication). It sets nothing up:
// the settings the app overrides are read by no one.
package com.nlbn.ads.util;

import android.app.Application;

import java.util.List;

public abstract class AdsApplication extends Application {
    public abstract boolean isTestMode();

    public abstract boolean isAdsEnabled();

    public abstract boolean isDebugEnabled();

    public abstract String getAdsKey();

    public abstract String getPrivacyPolicyUrl();

    public abstract List<String> getTestDeviceIds();

    public abstract String getOpenAllTitle();

    public abstract void trackRevenue(double revenue, String currencyCode);
}
