/*
 * Runs a four-page intro in a ViewPager2 whose swiping is off, so the Next button drives it. Each
 * page change sets the title, description and button text. It then either loads a native ad into
 * the nativeAds container or shrinks that container to 100 px and hides it, as the AdConfig flags
 * decide. On the last page Next stays disabled for 1500 ms through the shared handler and
 * runnable; onStop cancels that and onResume re-posts it. The final tap shows the held intro
 * interstitial if it is allowed, or else calls openNextScreen, which InterstitialCloseCallback
 * also calls.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.onboarding

import base.BaseBindingActivity
import adapter.PageAdapter
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.NativeAdHolder
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.nlbn.ads.callback.AdLoadCallback
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.NTDViewPermissionActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.set_information.NTDViewSetAvatar
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityOnBoardingBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.TipsModel as IntroItem
import app.callend.DepthPageTransformer as IntroPageTransformer
import app.util.AppUtils

@AndroidEntryPoint
class NTDViewOnBoardingActivity : BaseBindingActivity<ActivityOnBoardingBinding>(PageBindingInflater) {
    @Inject
    lateinit var pageAdapter: PageAdapter
    /**
     * Lets only one native load run at a time; both load callbacks and the offline path clear it.
     * A page change during a load skips that page's load.
     */
    private var isNativeLoading = false
    /**
     * handler and runnable are assigned only in setupViews, so every use in onResume and onStop is
     * wrapped in try to absorb the uninitialized-property exception if they are not yet set.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    private var isPageHandled = false
    /**
     * Indexed by page number (0 to 3) in loadNativeAdForPage, so its order must follow the pages.
     */
    private val nativeIntroTexts: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Written before super.onCreate, so the flag is already false while the base class's
        // onCreate runs.
        AppUtils.putBooleanPref(this, "IS_START_HOME_SCREEN", false)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Both flags are reset each time the screen returns to the front, not only on first
        // creation.
        AppUtils.putBooleanPref(this@NTDViewOnBoardingActivity, "IS_SHOWING_INTER", false)
        AppUtils.putBooleanPref(this, "IS_START_MESSAGE_AUTO", false)
        // Re-posts the re-enable of NextBtn if onStop cancelled it on the last page.
        try {
            if (binding.viewPager.currentItem == 3 && !binding.NextBtn.isEnabled) {
                // Removing first keeps a single pending runnable, and the full 1500 ms restarts on
                // return.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 1500)
            }
        } catch (_: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Without this the runnable could fire while the screen is stopped; the button then
            // stays disabled until onResume posts it again.
            handler.removeCallbacks(runnable)
        } catch (_: Exception) {
        }
    }


    override fun setupViews() {
        // Called first so the interstitial has the whole walkthrough to load before the last
        // page's Next tap needs it.
        prepareInterstitialAd() //prepare inter onboarding

        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            enableNextButton(this)
        }

        // Replaces the injected instance with a new one.
        pageAdapter = PageAdapter()
        pageAdapter.configure(this, 0)
        pageAdapter.setItems(
            arrayListOf(
                IntroItem(
                    getString(R.string.title_introduce_1),
                    getString(R.string.des_onboarding_1),
                    R.drawable.card_1,
                    -1
                ),
                IntroItem(
                    getString(R.string.title_introduce_2),
                    getString(R.string.des_onboarding_2),
                    R.drawable.card_2,
                    -1
                ),
                IntroItem(
                    getString(R.string.title_introduce_3),
                    getString(R.string.des_onboarding_3),
                    R.drawable.card_3,
                    -1
                ),
                IntroItem(
                    getString(R.string.title_introduce_4),
                    getString(R.string.des_onboarding_4),
                    R.drawable.card_4,
                    -1
                )
            )
        )

        binding.viewPager.adapter = pageAdapter
        binding.viewPager.setCurrentItem(0)
        binding.pagerIndicator.setViewPager2(binding.viewPager)
        binding.viewPager.setPageTransformer(IntroPageTransformer())
        // With swiping off, pages change through the Next handler, except when loadNativeAdForPage
        // turns swiping on when it finds no network or no permission from AdGate.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.tvTitle.text = getString(R.string.title_introduce_1)
                        binding.tvDescription.text = getString(R.string.des_onboarding_1)
                        binding.NextBtn.text = getString(R.string.next)
                        binding.nativeAds.visibility = View.VISIBLE
                        binding.nativeAds.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (!isPageHandled) {
                            if (AdConfig.isLoadNativeIntro1) {
                                //Check cache
                                val cached = NativeAdHolder.getIntroAd()
                                if (cached != null) {
                                    showNativeAdView(cached)
                                } else  loadNativeAdForPage(0)

                                binding.nativeAds.visibility = View.VISIBLE
                                binding.nativeAds.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            } else {
                                // The height is in pixels; the container keeps a fixed 100 px slot
                                // while hidden instead of collapsing.
                                binding.nativeAds.layoutParams.height = 100
                                AppUtils.makeInvisible(binding.nativeAds)
                            }
                        }
                        isPageHandled = false
                        try {
                            // Cancels a pending re-enable if the pager leaves the last page before
                            // the 1500 ms pass.
                            handler.removeCallbacks(runnable)
                        } catch (_: Exception) {
                        }
                    }

                    1 -> {
                        binding.tvTitle.text = getString(R.string.title_introduce_2)
                        binding.tvDescription.text = getString(R.string.des_onboarding_2)
                        binding.NextBtn.text = getString(R.string.next)
                        // Page 1 loads only when both its flag and isPremium are true; page 2
                        // checks only its flag.
                        if (AdConfig.isLoadNativeIntro2 && AdManager.getInstance().isPremium) {
                            loadNativeAdForPage(1)
                            binding.nativeAds.visibility = View.VISIBLE
                            binding.nativeAds.layoutParams.height =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            binding.nativeAds.layoutParams.height = 100
                            AppUtils.makeInvisible(binding.nativeAds)
                        }
                        try {
                            handler.removeCallbacks(runnable)
                        } catch (_: Exception) {
                        }
                    }

                    2 -> {
                        binding.tvTitle.text = getString(R.string.title_introduce_3)
                        binding.tvDescription.text = getString(R.string.des_onboarding_3)
                        binding.NextBtn.text = getString(R.string.next)
                        if (AdConfig.isLoadNativeIntro3) {
                            loadNativeAdForPage(2)
                            binding.nativeAds.visibility = View.VISIBLE
                            binding.nativeAds.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            binding.nativeAds.layoutParams.height = 100
                            AppUtils.makeInvisible(binding.nativeAds)
                        }
                        try {
                            handler.removeCallbacks(runnable)
                        } catch (_: Exception) {
                        }
                    }

                    3 -> {
                        // Disabled at once and re-enabled by the runnable 1500 ms later, so the
                        // Get Started tap cannot come straight after the page appears.
                        binding.NextBtn.isEnabled = false
                        try {
                            handler.postDelayed(runnable, 1500)
                        } catch (_: Exception) {
                        }
                        // Reaching the last page is the point at which the home native ad may be
                        // preloaded.
                        preloadNativeHome()
                        binding.tvTitle.text = getString(R.string.title_introduce_4)
                        binding.tvDescription.text = getString(R.string.des_onboarding_4)
                        binding.NextBtn.text = getString(R.string.get_started)
                        // Set visible first; the else branch below hides it again when page 3's ad
                        // conditions fail.
                        binding.nativeAds.visibility = View.VISIBLE
                        binding.nativeAds.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (AdConfig.isLoadNativeIntro4 && AdManager.getInstance().isPremium) {
                            loadNativeAdForPage(3)
                            binding.nativeAds.visibility = View.VISIBLE
                            binding.nativeAds.layoutParams.height =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        } else {
                            binding.nativeAds.layoutParams.height = 100
                            AppUtils.makeInvisible(binding.nativeAds)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Taps closer than 1000 ms apart are dropped, and each accepted tap shakes the button for
        // 300 ms before it advances.
        AppUtils.setDebouncedClickListener(binding.NextBtn, 1000) {
            AppUtils.shakeAppCompatTextView(binding.NextBtn, 300)
            // Each branch moves forward one page; onPageSelected also sets the same button text.
            when (binding.viewPager.currentItem) {
                0 -> {
                    binding.viewPager.currentItem = 1
                    binding.NextBtn.text = getString(R.string.next)
                }

                1 -> {
                    binding.viewPager.currentItem = 2
                    binding.NextBtn.text = getString(R.string.next)
                }

                2 -> {
                    binding.viewPager.currentItem = 3
                    binding.NextBtn.text = getString(R.string.get_started)
                }

                3 -> {
                    //Show inter final
                    val mInterstitialIntroAd = InterstitialAdHolder.getIntroAd()
                    // All four conditions must hold; if any fails, or nothing is held, the next
                    // screen opens with no interstitial. Otherwise InterstitialCloseCallback's
                    // onNextAction does the navigation.
                    if (mInterstitialIntroAd != null && AdGate.isAllowed(this@NTDViewOnBoardingActivity) && AdConfig.isLoadInterIntro && AdManager.getInstance().isPremium) {
                        AdManager.getInstance().showInterstitialAd(
                            this@NTDViewOnBoardingActivity,
                            mInterstitialIntroAd,
                            InterstitialCloseCallback(this@NTDViewOnBoardingActivity)
                        )
                    } else {
                        openNextScreen()
                    }
                }
            }
        }

        // tải native cho từng page

        nativeIntroTexts.clear()
        // The indices match the page positions used in loadNativeAdForPage.
        nativeIntroTexts.add(getString(R.string.native_intro1)) // Page 0
        nativeIntroTexts.add(getString(R.string.native_intro2)) // Page 1
        nativeIntroTexts.add(getString(R.string.native_intro3)) // Page 2
        nativeIntroTexts.add(getString(R.string.native_intro4)) // Page 3
    }

    private fun loadNativeAdForPage(pageIndex: Int) {
        // If the device is offline or AdGate refuses, the container is hidden, swiping is turned
        // on and the loading flag is cleared before the method returns.
        if (!NetworkStatusHelper.getInstance(this).isConnected ||
            !AdGate.isAllowed(this)
        ) {
            AppUtils.makeInvisible(binding.nativeAds)
            binding.viewPager.isUserInputEnabled = true
            isNativeLoading = false
            return
        }
        // A load is already in flight, so this request is dropped rather than queued.
        if (isNativeLoading) return
        isNativeLoading = true

        val nativeAdContainer = binding.nativeAds
        AppUtils.showView(nativeAdContainer)

        // Refills the list if it is empty, so indexing by page works even if this runs before
        // setupViews fills it.
        if (nativeIntroTexts.isEmpty()) {
            nativeIntroTexts.add(getString(R.string.native_intro1))
            nativeIntroTexts.add(getString(R.string.native_intro2))
            nativeIntroTexts.add(getString(R.string.native_intro3))
            nativeIntroTexts.add(getString(R.string.native_intro4))
        }

        AdManager.getInstance().loadNativeAd(
            this,
            nativeIntroTexts[pageIndex],
            object : AdLoadCallback() {
                override fun onAdLoaded(ad: NativeAd) {
                    isNativeLoading = false
                    // The same layout choice as showNativeAdView: the full variant when isPremium
                    // is true.
                    val layoutId = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_below_button_full
                    } else {
                        R.layout.native_ads_below_button
                    }
                    val adView = LayoutInflater.from(this@NTDViewOnBoardingActivity)
                        .inflate(layoutId, null) as NativeAdView
                    // Clearing first keeps only one ad view in the container when several pages
                    // load in turn.
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(ad, adView)
                }

                override fun onAdFailed() {
                    isNativeLoading = false
                    // On failure the container is emptied but keeps its visibility and height.
                    binding.nativeAds.removeAllViews()
                }
            }
        )
    }



    private fun prepareInterstitialAd() {
        // Loads only when the flag is on, the device is online, AdGate allows it, isPremium is
        // true and no intro ad is already held.
        if (AdConfig.isLoadInterIntro) {
            if (!NetworkStatusHelper.getInstance(this).isConnected
                || !AdGate.isAllowed(this)
            ) {
                return
            }
            if (AdManager.getInstance().isPremium) {
                if (InterstitialAdHolder.getIntroAd() == null) {
                    binding.NextBtn.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_0F2351
                        )
                    )
                    // The last page's Next tap later looks for this ad through
                    // InterstitialAdHolder.getIntroAd.
                    InterstitialAdHolder.loadIntroAd(this)
                }
            }
        }
    }

    /** The permission rule of the permission screen: camera, microphone, overlay and notifications. */
    private fun hasRequiredPermissions() = hasAllPermissions()

    /**
     * Granted permissions lead to the main screen. Otherwise IS_FIRST_TIME_SET_AVATAR picks the
     * target: true goes to the permission screen, and false or missing goes to avatar setup. Every
     * path finishes this activity.
     */
    private fun proceedToNextScreen() {
        if (hasRequiredPermissions()) {
            startActivity(Intent(this, NTDViewMainActivity::class.java))
            finish()
        } else {
            val isFirstTime = AppUtils.getBooleanPref(this, "IS_FIRST_TIME_SET_AVATAR", false)
            if (isFirstTime)  startActivity(Intent(this, NTDViewPermissionActivity::class.java))
            else startActivity(Intent(this, NTDViewSetAvatar::class.java))
            finish()
        }
    }

    //check load ban dau tien
    private fun preloadNativeHome() {
        // Preloads only when LOAD_GUIDE_FIRST_HOME is set, the NetworkStatusHelper check passes and
        // is_load_native_home is on.
        val shouldPreloadHome = AppUtils.getBooleanPref(this, "LOAD_GUIDE_FIRST_HOME", false)
        if (shouldPreloadHome && NetworkStatusHelper.getInstance(this).isConnected) {
            //Load trong Home
            if (AdConfig.isLoadNativeHome) {
                // Launched in lifecycleScope, so the load is cancelled if this activity is
                // destroyed first.
                lifecycleScope.launch {
                    NativeAdHolder.loadHomeNative(this@NTDViewOnBoardingActivity)
                }
            }
        }
    }

    /**
     * Used for the cached page-0 ad; unlike the load callback, it also makes the container visible
     * itself.
     */
    private fun showNativeAdView(ad: NativeAd) {
        val layoutId = if (AdManager.getInstance().isPremium) {
            R.layout.native_ads_below_button_full
        } else {
            R.layout.native_ads_below_button
        }
        val adView = LayoutInflater.from(this)
            .inflate(layoutId, null) as NativeAdView
        AppUtils.showView(binding.nativeAds)
        binding.nativeAds.removeAllViews()
        binding.nativeAds.addView(adView)
        AdManager.getInstance().populateNativeAdView(ad, adView)
    }


    /**
     * Internal so that InterstitialCloseCallback can route through the same path as a direct tap.
     */
    internal fun openNextScreen() {
        proceedToNextScreen()
    }

    /**
     * Only ever called with this activity, through the runnable.
     */
    private fun enableNextButton(activity: NTDViewOnBoardingActivity) { //Cho bam nut
        activity.binding.NextBtn.isEnabled = true
    }
}
