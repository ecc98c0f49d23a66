/*
 * Shows celebrities in a two-column grid and, on a tap, opens the fake voice call screen with that
 * celebrity's name, image, video and time in a Bundle. On setup it may request a celebrity
 * interstitial and a reward ad, then fills the grid from the full call list. A normal tap goes
 * through the interstitial when isInterReady passes. A reward tap goes through the rewarded ad
 * when isRewardReady passes. Otherwise both go straight to openNextScreen. The IS_SHOWING_INTER
 * preference is set true while a reward ad is being shown and set false when it fails or closes.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.nlbn.ads.callback.RewardAdListener
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeVoiceActivity
import app.binding.ViewListCallPersonFamousBinding as ActivityViewListCallPersonFamousBinding
import com.google.android.gms.ads.rewarded.RewardItem
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.util.AppUtils
import model.Celebrity
import app.interview.AdGate
import app.interview.AdConfig
import app.promo.InterstitialAdHolder
import app.interview.CelebrityClickListener
import app.interview.InterviewQuestions

class NTDViewListCallPersonFamousActivity :
    CallPersonFamousActivityBase<ActivityViewListCallPersonFamousBinding>(ActivityViewListCallPersonFamousBinding::inflate) {
    private val adapter by lazy {
        app.famous.FamousPersonAdapter()
    }
    lateinit var  adHelper:manager.AdManager
    /**
     * The same list instance is handed to adapter.setItems; it starts empty and gets the full call
     * list appended once in loadData.
     */
    private var items: MutableList<Celebrity> = java.util.ArrayList()

    override fun initContent() {
        // Both steps use the one lazily created adapter: loadData attaches it with its items, then
        // bindListeners sets its click callback.
        loadData()
        bindListeners()
    }

    private fun loadData() {
        // Load interstitial if available
        if (InterstitialAdHolder.getCelebritiesAd() == null && AppUtils.isNetworkConnected(this@NTDViewListCallPersonFamousActivity)) {
            // Requesting also needs the celebrity interstitial flag, and isInterReady checks the
            // same flag again before showing.
            if (AdConfig.isLoadInterCelebrities) {
                InterstitialAdHolder.loadCelebritiesAd(this@NTDViewListCallPersonFamousActivity)
            }
        }

        // Load reward ad if condition matches
        if (isRewardReady()) {
            // Reward loading uses the same gate as reward showing, NetworkStatusHelper.getInstance(...).isConnected plus a network
            // connection. No config flag is consulted.
            AdManager.getInstance().loadRewardAd(
                this@NTDViewListCallPersonFamousActivity,
                getString(R.string.reward_celeb)
            )
        }

        // Populate the list with celebrities
        items.addAll(InterviewQuestions.getFullCallList(applicationContext))

        // Setup RecyclerView
        setupRecycler()
    }

    private fun bindListeners() {
        // Setup click listener for the adapter
        adapter.setCallback(object : CelebrityClickListener {
            override fun onCelebrityClick(
                strName: String,
                strImage: String,
                strVideo: String,
                strTime: String,
                i: Int
            ) {
                // When ready, opening the next screen is passed as the lambda of showCelebritiesAd
                // instead of being called directly here.
                if (isInterReady()) {
                    InterstitialAdHolder.showCelebritiesAd(this@NTDViewListCallPersonFamousActivity) {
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
                    AppUtils.putBooleanPref(this@NTDViewListCallPersonFamousActivity, "IS_SHOWING_INTER", true)
                    // Records whether onUserEarnedReward fired before the ad closes; it is
                    // captured by the listener and starts false on every reward click.
                    var interstitialShown = false
                    AdManager.getInstance().showRewardAd(this@NTDViewListCallPersonFamousActivity, object : RewardAdListener {
                        override fun onUserEarnedReward(rewardItem: RewardItem) {
                            interstitialShown = true
                        }

                        // A failed show clears the flag and opens the next screen, as when no ad is ready.
                        override fun onAdFailedToShow(i: Int) {
                            AppUtils.putBooleanPref(this@NTDViewListCallPersonFamousActivity, "IS_SHOWING_INTER", false)
                            openNextScreen(strName, strImage, strVideo, strTime)
                        }

                        override fun onAdClosed() {
                            // If the user closes the ad before earning the reward,
                            // interstitialShown is still false, so no screen opens and the user
                            // stays on the list.
                            if (interstitialShown) {
                                openNextScreen(strName, strImage, strVideo, strTime)
                            }
                            // Cleared on every close, whether or not the reward was earned.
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
        // Any exception while setting up the list is swallowed, which leaves the grid without
        // content and shows no error.
        try {
            val recyclerView = binding.rvList
            // Span count 2 places two celebrity cells per row.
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
        // Counts as famous when either field is non-empty: name "A" with image "" gives true, and
        // both empty gives false.
        val isFamous = !(name.isEmpty() && image.isEmpty())
        bundle.putBoolean("NORMAL_OR_FAMOUS", isFamous)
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
        // Logged after the launch call, with the celebrity name passed as both arguments.
        AppUtils.logEvent(this@NTDViewListCallPersonFamousActivity, name, name)
    }

    // Checks if the interstitial ad should be shown
    private fun isInterReady(): Boolean {
        // All four must hold: AdGate.isAllowed, NetworkStatusHelper.getInstance(...).isConnected, the celebrity interstitial flag and
        // canShowInterAd().
        if (AdGate.isAllowed(this@NTDViewListCallPersonFamousActivity) && NetworkStatusHelper.getInstance(this@NTDViewListCallPersonFamousActivity).isConnected) {
            // The flag is tested before canShowInterAd, so with the flag off the resume window and
            // held ad are never consulted.
            if (AdConfig.isLoadInterCelebrities && canShowInterAd()) {
                return true
            }
        }
        // A false result sends a normal tap straight to openNextScreen without any interstitial.
        return false
    }

    // The celebrity interstitial shows only after the resume window has run out and with an ad held.
    private fun canShowInterAd(): Boolean =
        AppUtils.isResumeExpired(this) && InterstitialAdHolder.getCelebritiesAd() != null

    // Checks if the reward ad should be shown
    private fun isRewardReady(): Boolean {
        // Unlike isInterReady, no AdConfig flag takes part here, so whenever both connectivity
        // checks pass a reward click always tries showRewardAd, and the next screen then opens
        // only through the listener callbacks.
        return NetworkStatusHelper.getInstance(this@NTDViewListCallPersonFamousActivity).isConnected && AppUtils.isNetworkConnected(this@NTDViewListCallPersonFamousActivity)
    }

}
