/*
 * Shows a two-column grid of celebrity entries and, on a tap, opens the fake video screen with
 * that entry's name, image, video and time in a Bundle. initContent runs loadData first: it
 * preloads the interstitial and rewarded ads when allowed, fills the list and attaches the
 * adapter. setupListeners then installs the click callback on that same adapter. A normal tap may
 * show the interstitial first. A reward tap shows a rewarded ad and opens the video only if a
 * reward was earned or the ad failed to show.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person

import app.famous.PersonFamousAdapter2
import manager.AdManager
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.nlbn.ads.callback.RewardAdListener
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeVideoActivity
import app.binding.ViewListVideoPersonFamousBinding as ActivityViewListVideoPersonFamousBinding
import com.google.android.gms.ads.rewarded.RewardItem
import com.nlbn.ads.util.NetworkStatusHelper
import app.util.AppUtils
import model.Celebrity
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.interview.CelebrityClickListener
import app.interview.InterviewQuestions

class NTDViewListVideoPersonFamousActivity :
    VideoPersonFamousActivityBase<ActivityViewListVideoPersonFamousBinding>(
        ActivityViewListVideoPersonFamousBinding::inflate
    ) {

    /**
     * Filled only by loadData with addAll and handed to the adapter by setItems; a second loadData
     * would append a duplicate copy of every entry.
     */
    private var celebrities: MutableList<Celebrity> = mutableListOf()
    lateinit var adManager: AdManager
    /**
     * Lazy, so setupRecyclerView and setupListeners both reach the one instance, and the callback
     * set after setItems still applies.
     */
    private val adapter: PersonFamousAdapter2 by lazy { PersonFamousAdapter2() }

    override fun initContent() {
        loadData()
        setupListeners()
    }

    /**
     * All three checks must pass: two separate connectivity checks and the remote flag. If any is
     * false, a reward tap skips the ad and opens the video directly.
     */
    private fun isRewardEnabled(): Boolean {
        return NetworkStatusHelper.getInstance(this).isConnected
                && AppUtils.isNetworkConnected(this)
                && AdConfig.isLoadRewardCeleb
    }

    // The celebrity interstitial shows only after the resume window has run out and with an ad held.
    private fun canShowInterAd(): Boolean =
        AppUtils.isResumeExpired(this) && InterstitialAdHolder.getCelebritiesAd() != null

    /**
     * The interstitial is requested only when none is held, the device is online and the flag is
     * on, so reopening the screen does not reload a held ad.
     */
    private fun loadData() {
        if (InterstitialAdHolder.getCelebritiesAd() == null && AppUtils.isNetworkConnected(this)) {
            if (AdConfig.isLoadInterCelebrities) {
                InterstitialAdHolder.loadCelebritiesAd(this)
            }
        }
        if (isRewardEnabled()) {
            // The rewarded ad unit id comes from the string resource R.string.reward_celeb.
            com.nlbn.ads.util.AdManager.getInstance()
                .loadRewardAd(this, getString(R.string.reward_celeb))
        }

        celebrities.addAll(InterviewQuestions.getFullCallList(applicationContext))
        setupRecyclerView()
    }

    private fun setupListeners() {
        adapter.setCallback(object : CelebrityClickListener {
            override fun onCelebrityClick(
                strName: String,
                strImage: String,
                strVideo: String,
                strTime: String,
                i: Int
            ) {
                // The checks short-circuit left to right, so canShowInterAd, and with it the ad
                // holder, is consulted only after the gate, connectivity and flag pass.
                if (AdGate.isAllowed(this@NTDViewListVideoPersonFamousActivity)
                    && NetworkStatusHelper.getInstance(this@NTDViewListVideoPersonFamousActivity).isConnected
                    && AdConfig.isLoadInterCelebrities
                    && canShowInterAd()
                ) {
                    // The video opens from the completion lambda, so navigation waits until the
                    // interstitial is done.
                    InterstitialAdHolder.showCelebritiesAd(this@NTDViewListVideoPersonFamousActivity) {
                        openVideoScreen(strName, strImage, strVideo, strTime)
                    }
                } else {
                    openVideoScreen(strName, strImage, strVideo, strTime)
                }
            }

            override fun onRewardCelebrityClick(
                strName: String,
                strImage: String,
                strVideo: String,
                strTime: String,
                i: Int
            ) {
                if (isRewardEnabled()) {
                    // The flag is set true before the ad shows and set back to false in both
                    // onAdFailedToShow and onAdClosed.
                    AppUtils.putBooleanPref(
                        this@NTDViewListVideoPersonFamousActivity,
                        "IS_SHOWING_INTER",
                        true
                    )
                    // A single mutable slot shared by the listener callbacks; onUserEarnedReward
                    // sets it and onAdClosed reads it.
                    val rewarded = booleanArrayOf(false)
                    com.nlbn.ads.util.AdManager.getInstance().showRewardAd(
                        this@NTDViewListVideoPersonFamousActivity,
                        object : RewardAdListener {
                            override fun onUserEarnedReward(rewardItem: RewardItem) {
                                rewarded[0] = true
                                Log.d("iiiiii", "onEarnedReward")
                            }

                            override fun onAdFailedToShow(errorCode: Int) {
                                AppUtils.putBooleanPref(
                                    this@NTDViewListVideoPersonFamousActivity,
                                    "IS_SHOWING_INTER",
                                    false
                                )
                                openVideoScreen(strName, strImage, strVideo, strTime)
                            }

                            override fun onAdClosed() {
                                // Closing the ad without earning a reward leaves the user on the
                                // list, and the video does not open.
                                if (rewarded[0]) {
                                    openVideoScreen(strName, strImage, strVideo, strTime)
                                }
                                AppUtils.putBooleanPref(
                                    this@NTDViewListVideoPersonFamousActivity,
                                    "IS_SHOWING_INTER",
                                    false
                                )
                            }
                        }
                    )
                } else {
                    openVideoScreen(strName, strImage, strVideo, strTime)
                }
            }
        })

        binding.imgBack.setOnClickListener { onBackPressed() }
    }

    private fun setupRecyclerView() {
        // Any exception while attaching the grid is swallowed, so the screen just shows no items.
        try {
            binding.rcvVideo.apply {
                layoutManager = GridLayoutManager(this@NTDViewListVideoPersonFamousActivity, 2)
                adapter = this@NTDViewListVideoPersonFamousActivity.adapter.also {
                    it.setItems(celebrities)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The entry passed in with name "A" and an empty image gives isNormal false and stores true.
     * The event is logged with the name used as both arguments.
     */
    private fun openVideoScreen(name: String, image: String, video: String, time: String) {
        // Only an entry with neither name nor image counts as a normal call
        val isNormal = name.isEmpty() && image.isEmpty()
        val bundle = Bundle()
        // The stored value is the inverse of isNormal. An entry with a name or an image is put as
        // true.
        bundle.putBoolean("NORMAL_OR_FAMOUS", !isNormal)
        bundle.putString("STR_IMAGE_PERSON_FAMOUS", image)
        bundle.putString("STR_VIDEO_PERSON_FAMOUS", video)
        bundle.putString("STR_NAME_PERSON_FAMOUS", name)
        bundle.putString("STR_TIME_PERSON_FAMOUS", time)
        AppUtils.launchActivity(this, NTDViewFakeVideoActivity::class.java, bundle)
        AppUtils.logEvent(this,name, name)
    }
}
