// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem (not served by
// any registry). No reward is ever earned, so no instance is ever made.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
