/*
 * Runs the home screen: a pager whose pages 0 to 2 are chosen from the bottom menu, a banner area,
 * interstitial and native ad preloading, a guide overlay and a rating prompt on back press. When
 * online, initViews waits for the consent callback from NetworkStatusHelper, and only then does
 * onAdsReady load ads and build the pager; offline it builds the pager at once. The banner kind is
 * picked from AdConfig.switchBannerCollapseBannerDefaultHome at startup and again on restart. Back
 * presses count exits in the COUNT_EXIT preference and show RateDialog on some counts until RATED
 * is stored. A registered NativeAdCallback is told when the home native ad should be refreshed.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.main

import app.callhistory.HistoryPagerAdapter
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp
import com.calmezo.fake.call.prank.fakechat.R
import app.binding.ActivityMain2Binding
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceNotificationMessage
import com.calmezo.fake.call.prank.fakechat.utils.NTDOtherBottomMenu
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.EventBusHelper as EventRegistry
import app.interview.HomeEvent
import app.interview.NativeAdCallback
import app.promo.NativeAdHolder
import rating.dialog.RatingDialog as RateDialog
import kotlinx.coroutines.launch
import com.nlbn.ads.banner.BannerConfig.BannerOptions
import com.nlbn.ads.banner.BannerConfig.BannerType
import app.util.AppUtils

class NTDViewMainActivity : BaseActivity<ActivityMain2Binding>(BindingInflater) {
    /**
     * Assigned only in showRatingDialog; the listener callbacks read this field to dismiss the
     * dialog they belong to.
     */
    private lateinit var dialogRating: RateDialog

    /**
     * Created in setupHomePager, which runs straight from initViews when offline or from
     * onAdsReady after the consent callback.
     */
    private lateinit var homeViewPagerAdapter: HistoryPagerAdapter
    /**
     * Main-thread handler whose pending callbacks and messages are dropped in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set from outside through setHomeListener; null means there is nothing to notify, and every
     * use goes through ?. so null is tolerated.
     */
    private var homeListener: NativeAdCallback? = null
    /**
     * Re-evaluated on each read; it is false when the application object is not NTDOtherMyApp,
     * because the cast yields null and null == true is false.
     */
    private val isRunEnabled30s get() = (applicationContext as? NTDOtherMyApp)?.isRunEnabled30s() == true

    /**
     * Maps menu actions to pager pages: home 0, history 1, setting 2; a null or any other action
     * does nothing.
     */
    private fun setupBottomMenu() {
        binding.bottomMenu.initWithListener(
            this,
            object : NTDOtherBottomMenu.OnMenuClickListener {
                override fun onMenuClick(action: NTDOtherBottomMenu.MenuAction?) {
                    when (action) {
                        NTDOtherBottomMenu.MenuAction.OPEN_HOME -> selectPage(0)
                        NTDOtherBottomMenu.MenuAction.OPEN_HISTORY -> selectPage(1)
                        NTDOtherBottomMenu.MenuAction.OPEN_SETTING -> selectPage(2)
                        else -> Unit
                    }
                }
            }
        )
    }

    /**
     * Shared loader for the collapsible banner: it reveals the banner container and divider, then
     * asks AdManager to load into the rl_banner view, passing the include view alongside.
     */
    private fun loadBanner(
        titleTag: String,
        bannerSize: BannerType,
        collapseMs: Int
    ) {
        AppUtils.showView(binding.loBanner)
        AppUtils.showView(binding.divider)

        val config = BannerOptions().apply {
            this.text = titleTag
            this.type = bannerSize

            // A zero or negative value leaves the BannerOptions timeout as it was; a positive one
            // is written both to collapseTimeout and through setTimeout.
            if (collapseMs > 0) {
                this.collapseTimeout = collapseMs
                setTimeout(collapseMs)
            }

        }

        AdManager.getInstance().loadBanner(
            this,
            findViewById(R.id.rl_banner),
            findViewById(R.id.include),
            config
        )
    }


    /**
     * Adaptive banner path: it checks AdGate first, then the home-banner flag and live
     * connectivity, and hides the banner area as soon as any check fails.
     */
    private fun loadHomeBanner() {
        if (!AdGate.isAllowed(this)) {
            hideBanner()
            return
        }

        if (!AdConfig.isLoadBannerHome || !NetworkStatusHelper.getInstance(this).isConnected) {
            hideBanner()
            return
        }

        AppUtils.showView(binding.loBanner)
        AppUtils.showView(binding.divider)

        val config = BannerOptions().apply {
            text = getString(R.string.banner)
            type = BannerType.Adaptive
        }

        AdManager.getInstance().loadBanner(
            this,
            findViewById(R.id.rl_banner),
            findViewById(R.id.include),
            config
        )
    }

    /**
     * AdConfig.cbFetchInterval, truncated to Int, becomes the collapse timeout, so a value of 0
     * loads the banner with no timeout set.
     */
    private fun loadCollapsibleBanner() {
        if (canShowCollapsibleBanner(AdConfig.isLoadBannerCollapseHome)) {
            loadBanner(
                getString(R.string.banner_collapse),
                BannerType.CollapsibleBottom,
                AdConfig.cbFetchInterval.toInt()
            )
        } else {
            hideBanner()
        }
    }

    /**
     * True only when the given flag is on and both AppUtils.isNetworkConnected and
     * NetworkStatusHelper.isConnected report a connection.
     */
    private fun canShowCollapsibleBanner(enabled: Boolean): Boolean {
        return AppUtils.isNetworkConnected(this) &&
                enabled &&
                NetworkStatusHelper.getInstance(this).isConnected
    }

    /**
     * Common exit for every path that decides no banner should be shown.
     */
    private fun hideBanner() {
        AppUtils.hideView(binding.divider)
        AppUtils.hideView(binding.rlBanner)
    }

    /**
     * A true switch loads the collapsible banner and false the adaptive one.
     */
    private fun loadBannerForState() {
        when (AdConfig.switchBannerCollapseBannerDefaultHome) {
            true -> loadCollapsibleBanner()
            false -> loadHomeBanner()
            else -> Unit
        }
    }


    /**
     * The helper is initialized first if needed, because requestConsent is called on it;
     * onAdsReady runs only from the consent callback, so on this path the pager stays unbuilt
     * until that callback fires.
     */
    private fun loadAdsThenGuide() {
        val helper = NetworkStatusHelper.getInstance(this)

        if (!helper.isInitialized()) {
            helper.initialize()
        }

        helper.requestConsent(this) {
            onAdsReady()
        }
    }

    private fun onAdsReady() {
        // Native ads are preloaded only once the LOAD_GUIDE_FIRST_HOME preference is true; it
        // defaults to false.
        if (AppUtils.getBooleanPref(this, "LOAD_GUIDE_FIRST_HOME", false)) {
            preloadNativeAds()
        }

        loadBannerForState()
        loadInterstitials()
        setupHomePager()

        // HomeEvent is posted only after the pager adapter has been set.
        EventRegistry.post(HomeEvent())
    }


    private fun loadInterstitials() {
        // Each interstitial is loaded only when its AdConfig flag is on and the holder returns no
        // ad yet, so a held ad is not requested again.
        with(InterstitialAdHolder.Companion) {
            if (getMessAd() == null && AdConfig.isLoadInterMess) {
                loadMessAd(this@NTDViewMainActivity)
            }
            if (getCelebritiesAd() == null && AdConfig.isLoadInterCelebrities) {
                loadCelebritiesAd(this@NTDViewMainActivity)
            }
        }
    }

    /**
     * Builds a new dialog on each call and makes it non-cancelable, so the user leaves it only
     * through one of the listener's actions.
     */
    private fun showRatingDialog() {
        dialogRating = RateDialog(this)
        dialogRating.setListener(object : RateDialog.RateDialogListener {
            override fun onRate() {
                requestInAppReview()
            }

            // Leaving without rating advances COUNT_EXIT by one and closes the activity; for
            // example, a stored 2 becomes 3.
            override fun onExit() {
                val count =
                    AppUtils.getIntPref(applicationContext, "COUNT_EXIT", 1)
                saveExitCount(count)
                dialogRating.dismiss()
                finish()
            }

            override fun onRated() {
                dialogRating.dismiss()
                markRatedAndFinish()
            }
        })
        dialogRating.setCancelable(false)
        dialogRating.show()
    }

    /**
     * The review flow is launched only when requestReviewFlow succeeds; once the launch task
     * completes, successful or not, the app is marked rated and the activity finishes.
     */
    private fun requestInAppReview() {
        val manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    manager.launchReviewFlow(this, task.result)
                        .addOnCompleteListener {
                            markRatedAndFinish()
                        }
                }
            }
    }

    /**
     * Storing RATED as true makes onBackPressed finish directly from then on, so the dialog never
     * shows again.
     */
    private fun markRatedAndFinish() {
        AppUtils.putBooleanPref(this, "RATED", true)
        Toast.makeText(
            this,
            getString(R.string.thanks_for_rating),
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }

    private fun setupHomePager() {
        homeViewPagerAdapter = HistoryPagerAdapter(this)
        binding.viewPager.adapter = homeViewPagerAdapter
        // Swipes are disabled, so page changes come only from selectPage.
        binding.viewPager.isUserInputEnabled = false
    }

    /**
     * Selecting the current page is ignored; switching to page 0 marks the home native ad pending
     * and asks for a refresh.
     */
    private fun selectPage(position: Int) {
        if (binding.viewPager.currentItem != position) {
            binding.viewPager.currentItem = position

            if (position == 0){
                homeListener?.setNativePending(true)
                homeListener?.refreshNativeAd()
            }
        }
    }


    /**
     * Stores count + 1, so the value read in onBackPressed advances by one for each exit that
     * skips the dialog or picks exit in it.
     */
    private fun saveExitCount(count: Int) {
        AppUtils.putIntPref(applicationContext, "COUNT_EXIT", count + 1)
    }

    /**
     * Marks the home screen as started and turns on the app's run flag before choosing the online
     * or offline path; the bottom menu is wired on both paths.
     */
    override fun initViews() {
        AppUtils.putBooleanPref(this, "IS_START_HOME_SCREEN", true)

        (applicationContext as? NTDOtherMyApp)?.setRunEnabled30s(true)

        if (AppUtils.isNetworkConnected(this)) {
            loadAdsThenGuide()
        } else {
            // Offline: show home immediately, no ads
            setupHomePager()
        }

        setupBottomMenu()
    }

    /**
     * Runs only when both connectivity checks pass; the loads run in lifecycleScope, so they are
     * cancelled with the activity, and the celebrity load runs in its own child coroutine.
     */
    fun preloadNativeAds() {
        val isOnline =
            AppUtils.isNetworkConnected(this) && NetworkStatusHelper.getInstance(this).isConnected

        if (isOnline) {
            lifecycleScope.launch {
                if (NativeAdHolder.getAllAd() == null) {
                    NativeAdHolder.loadAllNative(this@NTDViewMainActivity)
                }
                if (AdConfig.isLoadNativeFakeMess1) {
                    NativeAdHolder.loadFakeMess1Native(this@NTDViewMainActivity)
                }
                if (AdConfig.isLoadNativeCeleb1) {
                    lifecycleScope.launch { NativeAdHolder.loadCelebNative(this@NTDViewMainActivity) }
                }
            }
        }
    }

    /**
     * With no stored value the count reads 1, so the first exit stores 2 and finishes; the next
     * back press reads 2 and shows the dialog. Counts 2, 4 and 6 show it, other counts just
     * advance and finish, and from 7 on no dialog appears.
     */
    override fun onBackPressed() {
        val exitCount = AppUtils.getIntPref(applicationContext, "COUNT_EXIT", 1)
        val isRated = AppUtils.getBooleanPref(applicationContext, "RATED", false)

        if (!isRated) {
            if (exitCount in listOf(2, 4, 6)) {
                showRatingDialog()
            } else {
                saveExitCount(exitCount)
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Stops NTDServiceNotificationMessage only if it is running, then clears the handler's queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AppUtils.isServiceRunning(
                NTDServiceNotificationMessage::class.java,
                this
            )
        ) {
            stopService(
                Intent(
                    this,
                    NTDServiceNotificationMessage::class.java
                )
            )
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Coming back from a stopped state reloads the shared native ad if none is held and re-runs
     * the banner choice.
     */
    override fun onRestart() {
        super.onRestart()
        if (NativeAdHolder.getAllAd() == null) {
            NativeAdHolder.loadAllNative(this)
        }
        loadBannerForState()
    }

    override fun onResume() {
        super.onResume()
        // The home native ad is refreshed only when a listener is registered and the guide
        // preference is set.
        if (homeListener != null && AppUtils.getBooleanPref(
                this,
                "LOAD_GUIDE_FIRST_HOME",
                false
            )
        ) {
            homeListener?.refreshNativeAd()
        }

        val isServiceRunning = AppUtils.isServiceRunning(
            NTDServiceNotificationMessage::class.java,
            this
        )
        // initViews turns the run flag on, so on NTDOtherMyApp the service is restarted on each
        // resume where it is not running.
        if (!isServiceRunning && isRunEnabled30s) {
            val serviceIntent = Intent(this, NTDServiceNotificationMessage::class.java)
            startService(serviceIntent)
        }
    }

    override fun onStop() {
        super.onStop()
        // Flags the home native ad as pending while the activity is out of view; selectPage and
        // onResume request the refresh later.
        homeListener?.let {
            it.setNativePending(true)
        }
    }

    /**
     * Passing null detaches the callback; selectPage, onResume and onStop then skip it.
     */
    fun setHomeListener(listener: NativeAdCallback?) {
        this.homeListener = listener
    }

    /**
     * Ends the guide: it removes the shadow, brings back the real bottom menu in place of the
     * guide copy, hides both hint texts and shows the banner area only when AdGate allows.
     */
    fun showHomeGuide() {
        AppUtils.hideView(binding.guideMenu.shadowGuide1)

        AppUtils.showView(binding.bottomMenu)
        AppUtils.hideView(binding.guideBottomMenu)

        AppUtils.hideView(binding.tvGuideHome1)
        AppUtils.hideView(binding.tvGuideHome2)

        if (AdGate.isAllowed(this)) {
            AppUtils.showView(binding.divider)
            AppUtils.showView(binding.loBanner)
        }
    }

    /**
     * Guide steps: 3 highlights history in the guide menu and shows the first hint; 4 moves the
     * highlight from history to setting and shows the second hint; any other value changes
     * nothing.
     */
    fun updateBottomTabs(position: Int) {
        when (position) {
            3 -> {
                AppUtils.hideView(binding.bottomMenu)
                AppUtils.showView(binding.guideBottomMenu)

                // Raising elevation by the _10sdp dimension lifts the highlighted icon and label.
                ViewCompat.setElevation(
                    binding.guideMenu.historyIcon,
                    resources.getDimensionPixelSize(R.dimen._10sdp).toFloat()
                )
                ViewCompat.setElevation(
                    binding.guideMenu.historyLabel,
                    resources.getDimensionPixelSize(R.dimen._10sdp).toFloat()
                )
                binding.guideMenu.homeIcon.setImageResource(R.drawable.ic_home_unselected)
                binding.guideMenu.homeLabel.setTextColor(
                    ContextCompat.getColor(this, R.color.color_898FA7)
                )

                binding.guideMenu.historyIcon.setImageResource(R.drawable.ic_history_selected)
                binding.guideMenu.historyLabel.setTextColor(
                    ContextCompat.getColor(this, R.color.color_071445)
                )

                AppUtils.showView(binding.tvGuideHome1)
                AppUtils.hideView(binding.tvGuideHome2)
            }

            4 -> {
                // History's elevation is reset to 0 so only the setting item stays raised.
                ViewCompat.setElevation(binding.guideMenu.historyIcon, 0f)
                ViewCompat.setElevation(binding.guideMenu.historyLabel, 0f)

                ViewCompat.setElevation(
                    binding.guideMenu.settingIcon,
                    resources.getDimensionPixelSize(R.dimen._10sdp).toFloat()
                )
                ViewCompat.setElevation(
                    binding.guideMenu.settingLabel,
                    resources.getDimensionPixelSize(R.dimen._10sdp).toFloat()
                )
                binding.guideMenu.historyIcon.setImageResource(R.drawable.ic_history_unselected)
                binding.guideMenu.historyLabel.setTextColor(
                    ContextCompat.getColor(this, R.color.color_898FA7)
                )

                binding.guideMenu.settingIcon.setImageResource(R.drawable.ic_setting_selected)
                binding.guideMenu.settingLabel.setTextColor(
                    ContextCompat.getColor(this, R.color.color_071445)
                )

                AppUtils.hideView(binding.tvGuideHome1)
                AppUtils.showView(binding.tvGuideHome2)
            }
        }
    }

    /**
     * Shows the guide shadow and, when AdGate allows, hides the banner area; showHomeGuide
     * reverses both.
     */
    fun hideGuideOverlay() {
        AppUtils.showView(binding.guideMenu.shadowGuide1)

        if (AdGate.isAllowed(this)) {
            AppUtils.hideView(binding.divider)
            AppUtils.hideView(binding.loBanner)
        }
    }
}
