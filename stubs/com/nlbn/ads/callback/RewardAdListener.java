// Stand-in for the nlbn ad SDK's rewarded ad listener (the SDK is not served by any registry;
// callers named it callback.RewardAdListener). AdManager.showRewardAd always reports
// onAdFailedToShow, so no reward is ever earned.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardAdListener {
    void onUserEarnedReward(RewardItem rewardItem);

    void onAdFailedToShow(int errorCode);

    void onAdClosed();
}
