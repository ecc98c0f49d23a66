// Stand-in for the nlbn ad SDK's banner settings (the SDK is not served by any registry; callers
// named them banner.BannerConfig, banner.AdBannerConfig and, obfuscated, nb.c_2). Only holds the
// values; AdManager.loadBanner shows nothing.
package com.nlbn.ads.banner;

public final class BannerConfig {
    private BannerConfig() {
    }

    public enum BannerType {
        Adaptive,
        CollapsibleBottom
    }

    public static class BannerOptions {
        /** The banner ad unit id. */
        public String text;
        public BannerType type;
        public int collapseTimeout;
        private int timeout;

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }
}
