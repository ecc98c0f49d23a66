package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.nlbn.ads.callback.RewardAdListener
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessageActivity
import app.binding.ViewListMessagePersonFamousBinding as ActivityViewListMessagePersonFamousBinding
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

class NTDViewListMessagePersonFamousActivity :
    MessagePersonFamousActivityBase<ActivityViewListMessagePersonFamousBinding>(ActivityViewListMessagePersonFamousBinding::inflate) {

    private val adapter by lazy { app.famous.PersonFamousAdapter() }
    lateinit var  adHelper:manager.AdManager
    private var items: MutableList<Celebrity> = ArrayList()

    override fun initContent() {
        loadData()
        bindListeners()
    }

    private fun loadData() {
        // Load interstitial if conditions are met
        if (InterstitialAdHolder.getCelebritiesAd() == null && AppUtils.isNetworkConnected(this@NTDViewListMessagePersonFamousActivity)) {
            if (AdConfig.isLoadInterCelebrities) {
                InterstitialAdHolder.loadCelebritiesAd(this@NTDViewListMessagePersonFamousActivity)
            }
        }

        // Load reward ad if conditions are met
        if (isRewardReady()) {
            // Gated by isRewardReady, so the reward-celeb config flag must also be on before
            // loading.
            AdManager.getInstance().loadRewardAd(this@NTDViewListMessagePersonFamousActivity, getString(R.string.reward_celeb))
        }

        // Pick the list depending on the VIEW_ALL_LIST extra
        val extras = intent.extras
        // A true VIEW_ALL_LIST picks the compact list. False, an absent key or null extras all
        // fall back to the full list.
        if (extras?.getBoolean("VIEW_ALL_LIST", false) == true) {
            items.addAll(InterviewQuestions.getCompactCallList(applicationContext))
        } else {
            items.addAll(InterviewQuestions.getFullCallList(applicationContext))
        }

        // Set up the RecyclerView
        setupRecycler()
    }

    private fun bindListeners() {
        adapter.setCallback(object : CelebrityClickListener {
            override fun onCelebrityClick(
                strName: String,
                strImage: String,
                strVideo: String,
                strTime: String,
                i: Int
            ) {
                // When the interstitial is ready, opening waits for the show callback. Otherwise
                // the next screen opens directly.
                if (isInterReady()) {
                    InterstitialAdHolder.showCelebritiesAd(this@NTDViewListMessagePersonFamousActivity) {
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
                if (isRewardReady()) {
                    // Marks an ad as showing until the reward ad either fails or closes.
                    AppUtils.putBooleanPref(
                        this@NTDViewListMessagePersonFamousActivity,
                        "IS_SHOWING_INTER",
                        true
                    )
                    // Becomes true only on an earned reward. onAdClosed opens the next screen only
                    // in that case.
                    var interstitialShown = false
                    AdManager.getInstance().showRewardAd(
                        this@NTDViewListMessagePersonFamousActivity,
                        object : RewardAdListener {
                            override fun onUserEarnedReward(rewardItem: RewardItem) {
                                interstitialShown = true
                            }

                            // Failure resets the flag and opens the next screen, as when no ad
                            // is ready.
                            override fun onAdFailedToShow(i: Int) {
                                AppUtils.putBooleanPref(
                                    this@NTDViewListMessagePersonFamousActivity,
                                    "IS_SHOWING_INTER",
                                    false
                                )
                                openNextScreen(strName, strImage, strVideo, strTime)
                            }

                            override fun onAdClosed() {
                                if (interstitialShown) {
                                    openNextScreen(
                                        strName,
                                        strImage,
                                        strVideo,
                                        strTime
                                    )
                                }
                                // Cleared after the optional navigation, on every close.
                                AppUtils.putBooleanPref(
                                    this@NTDViewListMessagePersonFamousActivity,
                                    "IS_SHOWING_INTER",
                                    false
                                )
                            }
                        })
                } else {
                    openNextScreen(
                        strName,
                        strImage,
                        strVideo,
                        strTime
                    )
                }
            }
        })

        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun setupRecycler() {
        // Exceptions are swallowed here, and the list then stays empty on screen.
        try {
            val recyclerView = binding.rvList
            // Two columns. Items are set before the adapter is attached, so the first layout
            // already holds them.
            recyclerView.layoutManager = GridLayoutManager(this, 2)

            // Set adapter and submit items
            adapter.setItems(items)
            recyclerView.adapter = adapter
        } catch (e: Exception) {
            // Ignored
        }
    }

    // Handles launching the fake message screen
    private fun openNextScreen(
        name: String,
        image: String,
        video: String,
        time: String
    ) {
        val bundle = Bundle()
        // False only when name and image are both empty. ("", "x") still counts as famous.
        val isFamous = !(name.isEmpty() && image.isEmpty())
        bundle.putBoolean("NORMAL_OR_FAMOUS", isFamous)
        bundle.putString("STR_IMAGE_PERSON_FAMOUS", image)
        bundle.putString("STR_VIDEO_PERSON_FAMOUS", video)
        bundle.putString("STR_NAME_PERSON_FAMOUS", name)
        bundle.putString("STR_TIME_PERSON_FAMOUS", time)

        // Launch FakeMessageActivity with the provided data
        AppUtils.launchActivity(
            this@NTDViewListMessagePersonFamousActivity,
            NTDViewFakeMessageActivity::class.java,
            bundle
        )
        // Uses the name for both logging arguments, after the launch call.
        AppUtils.logEvent(this@NTDViewListMessagePersonFamousActivity, name, name)
    }

    // Checks if the interstitial ad should be shown
    private fun isInterReady(): Boolean {
        // Requires AdGate.isAllowed, NetworkStatusHelper.getInstance(...).isConnected, the celebrity interstitial flag and
        // canShowInterAd(). Any false sends the click straight to the next screen.
        if (AdGate.isAllowed(this@NTDViewListMessagePersonFamousActivity) && NetworkStatusHelper.getInstance(this@NTDViewListMessagePersonFamousActivity).isConnected) {
            if (AdConfig.isLoadInterCelebrities && canShowInterAd()) {
                return true
            }
        }
        return false
    }

    // The celebrity interstitial shows only after the resume window has run out and with an ad held.
    private fun canShowInterAd(): Boolean =
        AppUtils.isResumeExpired(this) && InterstitialAdHolder.getCelebritiesAd() != null

    // Checks if the reward ad should be shown
    private fun isRewardReady(): Boolean {
        // Being online and NetworkStatusHelper.getInstance(...).isConnected are prerequisites. Past them, the result is the
        // reward-celeb flag, so turning that flag off sends reward clicks straight to the next
        // screen.
        return if (NetworkStatusHelper.getInstance(this@NTDViewListMessagePersonFamousActivity).isConnected && AppUtils.isNetworkConnected(this@NTDViewListMessagePersonFamousActivity)) {
            AdConfig.isLoadRewardCeleb
        } else false
    }

}
