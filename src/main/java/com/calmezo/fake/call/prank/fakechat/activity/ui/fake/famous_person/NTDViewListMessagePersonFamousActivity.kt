package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import callback.RewardAdListener
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessageActivity
import com.calmezo.fake.call.prank.fakechat.databinding.ActivityViewListMessagePersonFamousBinding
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

class NTDViewListMessagePersonFamousActivity :
    MessagePersonFamousActivityBase<ActivityViewListMessagePersonFamousBinding>(ActivityViewListMessagePersonFamousBinding::inflate) {

    private val adapter by lazy { app.famous.PersonFamousAdapter() }
    lateinit var  adHelper:ads.AdManager
    private var items: MutableList<Celebrity> = ArrayList()

    override fun initContent() {
        loadData()
        bindListeners()
    }

    private fun loadData() {
        // Load interstitial if conditions are met
        if (AdsHelper.holder.ad == null && AppUtils.isNetworkConnected(this@NTDViewListMessagePersonFamousActivity)) {
            if (AdConfig.is_load_inter_celebrities) {
                AdsHelper.holder.load(this@NTDViewListMessagePersonFamousActivity)
            }
        }

        // Load reward ad if conditions are met
        if (isRewardReady()) {
            // Gated by isRewardReady, so the reward-celeb config flag must also be on before
            // loading.
            e_2.b().d(this@NTDViewListMessagePersonFamousActivity, getString(R.string.reward_celeb))
        }

        // Pick the list depending on the VIEW_ALL_LIST extra
        val extras = intent.extras
        // A true VIEW_ALL_LIST picks the compact list. False, an absent key or null extras all
        // fall back to the full list.
        if (extras?.getBoolean("VIEW_ALL_LIST", false) == true) {
            items.addAll(InterviewQuestions.instance.getCompactCallList(applicationContext))
        } else {
            items.addAll(InterviewQuestions.instance.getFullCallList(applicationContext))
        }

        // Set up the RecyclerView
        setupRecycler()
    }

    private fun bindListeners() {
        adapter.setCallback(object : CelebrityClickListener {
            override fun onInterCelebrityClick(
                strName: String,
                strImage: String,
                strVideo: String,
                strTime: String,
                i: Int
            ) {
                // When the interstitial is ready, opening waits for the show callback. Otherwise
                // the next screen opens directly.
                if (isInterReady()) {
                    AdsHelper.holder.show(this@NTDViewListMessagePersonFamousActivity) {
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
                    e_2.b().n(
                        this@NTDViewListMessagePersonFamousActivity,
                        object : RewardAdListener {
                            override fun onUserEarnedReward(rewardItem: RewardItem) {
                                interstitialShown = true
                            }

                            // Failure resets the flag without navigating, so the user stays on the
                            // list.
                            override fun onAdFailedToShow(i: Int) {
                                AppUtils.putBooleanPref(
                                    this@NTDViewListMessagePersonFamousActivity,
                                    "IS_SHOWING_INTER",
                                    false
                                )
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
        // False only when name and image are both empty. ("", "x") still counts as normal.
        val isNormal = !(name.isEmpty() && image.isEmpty())
        bundle.putBoolean("NORMAL_OR_FAMOUS", isNormal)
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
        // Requires isAvailable, l0_2.m(...).j(), the celebrity interstitial flag and
        // canShowInterAd(). Any false sends the click straight to the next screen.
        if (ActivityConversationBinding.isAvailable(this@NTDViewListMessagePersonFamousActivity) && l0_2.m(this@NTDViewListMessagePersonFamousActivity).j()) {
            if (AdConfig.is_load_inter_celebrities && canShowInterAd()) {
                return true
            }
        }
        return false
    }

    // Checks if the reward ad should be shown
    private fun isRewardReady(): Boolean {
        // Being online and l0_2.m(...).j() are prerequisites. Past them, the result is the
        // reward-celeb flag, so turning that flag off sends reward clicks straight to the next
        // screen.
        return if (l0_2.m(this@NTDViewListMessagePersonFamousActivity).j() && AppUtils.isNetworkConnected(this@NTDViewListMessagePersonFamousActivity)) {
            AdConfig.is_load_reward_celeb
        } else false
    }

}
