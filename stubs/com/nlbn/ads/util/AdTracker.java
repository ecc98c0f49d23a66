// Stand-in for the nlbn ad SDK's revenue tracker (the SDK is not served by any registry):
// logRevenue sends and keeps nothing.
package com.nlbn.ads.util;

public final class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();

    private AdTracker() {
    }

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void logRevenue(String eventToken, double revenue, String currencyCode) {
    }
}
