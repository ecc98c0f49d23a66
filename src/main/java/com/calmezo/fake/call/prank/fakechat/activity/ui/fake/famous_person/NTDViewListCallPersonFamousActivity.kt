package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import callback.RewardAdListener
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeVoiceActivity
import com.calmezo.fake.call.prank.fakechat.databinding.ActivityViewListCallPersonFamousBinding
import com.google.android.gms.ads.rewarded.RewardItem
import com.nlbn.ads.util.e_2
import com.nlbn.ads.util.l0_2
import app.util.AppUtils
import model.Celebrity
import utils.ActivityConversationBinding
import app.interview.AdConfig
import app.interview.AdsHelper
import app.interview.CelebrityClickListener
import app.interview.InterviewQuestions

class NTDViewListCallPersonFamousActivity :
    CallPersonFamousActivityBase<ActivityViewListCallPersonFamousBinding>(ActivityViewListCallPersonFamousBinding::inflate) {
    private val adapter by lazy {
        app.famous.FamousPersonAdapter()
    }
    lateinit var  adHelper:ads.AdManager
    private var items: MutableList<Celebrity> = java.util.ArrayList()

    override fun initContent() {
        loadData()
        bindListeners()
    }

    /**
     * The interstitial is requested only when none is held, the device is online and the celebrity
     * interstitial flag is on. An ad that is already loaded is never replaced.
     */
    private fun loadData() {
        // Load interstitial if available
        if (AdsHelper.holder.ad == null && AppUtils.isNetworkConnected(this@NTDViewListCallPersonFamousActivity)) {
            if (AdConfig.is_load_inter_celebrities) {
                AdsHelper.holder.load(this@NTDViewListCallPersonFamousActivity)
            }
        }

        // Load reward ad if condition matches
        if (isRewardReady()) {
            // Reward loading uses the same gate as reward showing, l0_2.m(...).j() plus a network
            // connection. No config flag is consulted.
            e_2.b().d(
                this@NTDViewListCallPersonFamousActivity,
                getString(R.string.reward_celeb)
            )
        }

        // Populate the list with celebrities
        items.addAll(InterviewQuestions.instance.getFullCallList(applicationContext))

        // Setup RecyclerView
        setupRecycler()
    }

    private fun bindListeners() {
        // Setup click listener for the adapter
        adapter.setCallback(object : CelebrityClickListener {
            override fun onInterCelebrityClick(
                strName: String,
                strImage: String,
                strVideo: String,
                strTime: String,
                i: Int
            ) {
                // When ready, the next screen opens from the show callback after the ad. Otherwise
                // it opens at once.
                if (isInterReady()) {
                    AdsHelper.holder.show(this@NTDViewListCallPersonFamousActivity) {
                        openNextScreen(strName, strImage, strVideo, strTime)
                    }
                } else {
                    openNextScreen(strName, strImage, strVideo, strTime)
                }
            }

            override fun onRewardCelebrityClick(
                strName: String,
                strImage: String,
                strVideo: String,
                strTime: String,
                i: Int
            ) {
                // Handle reward ad logic here
                if (isRewardReady()) {
                    // IS_SHOWING_INTER stays true while the reward ad is up. It is cleared on both
                    // failure and close.
                    AppUtils.putBooleanPref(this@NTDViewListCallPersonFamousActivity, "IS_SHOWING_INTER", true)
                    // Set only when the reward is earned. Closing the ad without earning it leaves
                    // the user on the list.
                    var interstitialShown = false
                    e_2.b().n(this@NTDViewListCallPersonFamousActivity, object : RewardAdListener {
                        override fun onUserEarnedReward(rewardItem: RewardItem) {
                            interstitialShown = true
                        }

                        // A failed show clears the flag but does not open the next screen.
                        override fun onAdFailedToShow(i: Int) {
                            AppUtils.putBooleanPref(this@NTDViewListCallPersonFamousActivity, "IS_SHOWING_INTER", false)
                        }

                        override fun onAdClosed() {
                            if (interstitialShown) {
                                openNextScreen(strName, strImage, strVideo, strTime)
                            }
                            AppUtils.putBooleanPref(this@NTDViewListCallPersonFamousActivity, "IS_SHOWING_INTER", false)
                        }
                    })
                } else {
                    openNextScreen(strName, strImage, strVideo, strTime)
                }
            }
        })

        // Setup back button listener
        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun setupRecycler() {
        // Any exception in this block is swallowed, and the screen then shows no list.
        try {
            val recyclerView = binding.rvList
            // Two-column grid. Items reach the adapter before it is attached, so the first layout
            // has the full list.
            recyclerView.setLayoutManager(GridLayoutManager(this, 2))
            adapter.setItems(items)
            recyclerView.setAdapter(adapter)
        } catch (e: Exception) {
            // Ignored
        }
    }

    // Handles launching the fake call screen
    private fun openNextScreen(
        name: String,
        image: String,
        video: String,
        time: String
    ) {
        val bundle = Bundle()
        // False only when both name and image are empty: ("", "") gives false, ("A", "") gives
        // true.
        val isNormal = !(name.isEmpty() && image.isEmpty())
        bundle.putBoolean("NORMAL_OR_FAMOUS", isNormal)
        bundle.putString("STR_IMAGE_PERSON_FAMOUS", image)
        bundle.putString("STR_VIDEO_PERSON_FAMOUS", video)
        bundle.putString("STR_NAME_PERSON_FAMOUS", name)
        bundle.putString("STR_TIME_PERSON_FAMOUS", time)

        // Launch FakeVoiceActivity with the provided data
        AppUtils.launchActivity(
            this@NTDViewListCallPersonFamousActivity,
            NTDViewFakeVoiceActivity::class.java,
            bundle
        )
        // The celebrity name is passed as both logging arguments, after the launch call.
        AppUtils.logEvent(this@NTDViewListCallPersonFamousActivity, name, name)
    }

    // Checks if the interstitial ad should be shown
    private fun isInterReady(): Boolean {
        // All four must hold: isAvailable, l0_2.m(...).j(), the celebrity interstitial flag and
        // canShowInterAd().
        if (ActivityConversationBinding.isAvailable(this@NTDViewListCallPersonFamousActivity) && l0_2.m(this@NTDViewListCallPersonFamousActivity).j()) {
            if (AdConfig.is_load_inter_celebrities && canShowInterAd()) {
                return true
            }
        }
        return false
    }

    // Checks if the reward ad should be shown
    private fun isRewardReady(): Boolean {
        return l0_2.m(this@NTDViewListCallPersonFamousActivity).j() && AppUtils.isNetworkConnected(this@NTDViewListCallPersonFamousActivity)
    }

}
