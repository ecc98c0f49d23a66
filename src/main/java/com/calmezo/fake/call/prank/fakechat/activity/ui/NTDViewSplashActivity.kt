/*
 * Runs the launch screen. It seeds preferences and a localized ad notice first, then starts
 * animations, asks for notification permission, and either shows a splash interstitial after
 * consent or moves on at once when offline. Every exit goes through openLanguageScreen: from the
 * ad's close callback, from the offline branch or from a 30-second fallback timer.
 * isAdCallbackCalled is shared between these paths so that the timer does not launch the language
 * screen a second time. Alongside this, remote config values are copied into AdConfig, and
 * onResume and onStop pass the same adCallback to AdManager to re-check or cancel the splash ad.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui

import android.Manifest
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.AnimationUtils
import base.BaseActivity
import com.nlbn.ads.callback.AdCallback
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDViewLanguageActivity
import app.binding.ActivitySplashBinding
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.interview.AdConfig
import app.util.AppUtils
import java.util.Locale

class NTDViewSplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    /**
     * Stays null when the device was offline in initView, so onResume then passes null to
     * checkSplashInterstitial.
     */
    private var adCallback: AdCallback? = null
    /**
     * Set only by openLanguageScreen; once true, the fallback timer does nothing.
     */
    private var isAdCallbackCalled = false
    /**
     * Keeps "English" unless onCreate detects the system locale; it is used here only to pick the
     * notice text.
     */
    private var selectedLanguage: String = "English"

    /**
     * Posts to the main looper so the fallback runs on the UI thread even if the ad flow never
     * calls back; any failure to post is swallowed and leaves no fallback.
     */
    private fun scheduleTimeout(timeout: Long) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdCallbackCalled) {
                    openLanguageScreen()
                }
            }, timeout)
        } catch (e: Exception) {
            // Silent fallback to avoid crashes
        }
    }

    override fun initView() {
        // Clears the calling flag on each cold start so that no earlier call state carries into
        // this launch.
        AppUtils.putBooleanPref(this@NTDViewSplashActivity, "CALLING_CALLING", false)
        val animation1 = AnimationUtils.loadAnimation(this@NTDViewSplashActivity, R.anim.rotate_around_center_point)
        binding.appImage.startAnimation(animation1)

        binding.logoLayout.startAnimation(AnimationUtils.loadAnimation(this@NTDViewSplashActivity, R.anim.side_slide))

        // The notification prompt is shown on S_V2 and later; its result arrives in
        // onRequestPermissionsResult under request code 1444.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1444)
        }

        if (AppUtils.isNetworkConnected(this@NTDViewSplashActivity)) {
            // Closing the splash ad is the normal online path to the next screen.
            adCallback = object : AdCallback() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    openLanguageScreen()
                }
            }
            // Initialize the ads helper if needed, then show the splash interstitial
            val adsHelper = NetworkStatusHelper.getInstance(this)
            if (!adsHelper.isInitialized()) {
                adsHelper.initialize()
            }
            // The interstitial is requested only after the consent flow finishes, so no ad loads
            // before consent has been handled.
            adsHelper.requestConsent(this, Runnable { this.showInterstitial() })
        } else {
            // Offline, there is no ad to wait for, so the screen advances at once; the timer
            // scheduled below then finds the flag set and does nothing.
            openLanguageScreen()
        }
        // The 30 000 ms fallback is scheduled on both branches, and it covers an ad that never
        // loads or never reports a close.
        scheduleTimeout(30000L)
        if (AppUtils.isNetworkConnected(this)) {
            try {
                // Runs regardless of the ad flow; on success each AdConfig field takes its remote
                // value, and on failure the fields keep the values they had.
                AdConfig.fetchRemoteConfig { task ->
                    if (task.isSuccessful) {
                        AdConfig.isLoadNativeLanguage = AdConfig.getRemoteBoolean("is_load_native_language")
                        AdConfig.isLoadInterIntro = AdConfig.getRemoteBoolean("is_load_inter_intro")
                        AdConfig.isLoadNativeIntro1 = AdConfig.getRemoteBoolean("is_load_native_intro1")
                        AdConfig.isLoadNativeIntro2 = AdConfig.getRemoteBoolean("is_load_native_intro2")
                        AdConfig.isLoadNativeIntro3 = AdConfig.getRemoteBoolean("is_load_native_intro3")
                        AdConfig.isLoadNativeIntro4 = AdConfig.getRemoteBoolean("is_load_native_intro4")
                        AdConfig.isLoadNativeHome = AdConfig.getRemoteBoolean("is_load_native_home")
                        AdConfig.isLoadBanner = AdConfig.getRemoteBoolean("is_load_banner")
                        AdConfig.isLoadBannerCollapseVoiceCall = AdConfig.getRemoteBoolean("is_load_banner_collapse_voice_call")
                        AdConfig.switchBannerCollapseBannerDefaultVoiceCall = AdConfig.getRemoteBoolean("switch_bannerCollapse_bannerDefault_voice_call")
                        AdConfig.isLoadBannerVoiceCall = AdConfig.getRemoteBoolean("is_load_banner_voice_call")
                        AdConfig.isLoadBannerCollapseVideoCall = AdConfig.getRemoteBoolean("is_load_banner_collapse_video_call")
                        AdConfig.switchBannerCollapseBannerDefaultVideoCall = AdConfig.getRemoteBoolean("switch_bannerCollapse_bannerDefault_video_call")
                        AdConfig.isLoadBannerVideoCall = AdConfig.getRemoteBoolean("is_load_banner_video_call")
                        AdConfig.isLoadNativeFakeMess1 = AdConfig.getRemoteBoolean("is_load_native_fake_mess1")
                        AdConfig.isLoadNativeFakeMess2 = AdConfig.getRemoteBoolean("is_load_native_fake_mess2")
                        AdConfig.isLoadNativeSetting = AdConfig.getRemoteBoolean("is_load_native_setting")
                        AdConfig.isLoadNativePermissionFirst = AdConfig.getRemoteBoolean("is_load_native_permission_first")
                        AdConfig.isLoadNativeEndcall = AdConfig.getRemoteBoolean("is_load_native_endcall")
                        AdConfig.isLoadNativeSend = AdConfig.getRemoteBoolean("is_load_native_send")
                        AdConfig.isLoadNativeTheme = AdConfig.getRemoteBoolean("is_load_native_theme")
                        AdConfig.isLoadInterMess = AdConfig.getRemoteBoolean("is_load_inter_mess")
                        AdConfig.isLoadInterCelebrities = AdConfig.getRemoteBoolean("is_load_inter_celebrities")
                        // This is the only value read as a long; every other key is a boolean
                        // toggle.
                        AdConfig.cbFetchInterval = AdConfig.getRemoteLong("cb_fetch_interval")
                        AdConfig.isLoadBannerCollapseHome = AdConfig.getRemoteBoolean("is_load_banner_collapse_home")
                        AdConfig.switchBannerCollapseBannerDefaultHome = AdConfig.getRemoteBoolean("switch_bannerCollapse_bannerDefault_home")
                        AdConfig.isLoadBannerHome = AdConfig.getRemoteBoolean("is_load_banner_home")
                        AdConfig.isLoadNativeCeleb = AdConfig.getRemoteBoolean("is_load_native_celeb")
                        AdConfig.isLoadNativeLanguageSelect = AdConfig.getRemoteBoolean("is_load_native_language_select")
                        AdConfig.isLoadNativeFirstSetting = AdConfig.getRemoteBoolean("is_load_native_first_setting")
                        AdConfig.isLoadNativePermissionCamera = AdConfig.getRemoteBoolean("is_load_native_permission_camera")
                        AdConfig.isLoadNativePermissionOverlay = AdConfig.getRemoteBoolean("is_load_native_permission_overlay")
                        AdConfig.isLoadNativePermissionNotify = AdConfig.getRemoteBoolean("is_load_native_permission_notify")
                        AdConfig.isLoadNativeCeleb1 = AdConfig.getRemoteBoolean("is_load_native_celeb1")
                        AdConfig.isLoadNativeCeleb2 = AdConfig.getRemoteBoolean("is_load_native_celeb2")
                        AdConfig.isLoadNativeCeleb3 = AdConfig.getRemoteBoolean("is_load_native_celeb3")
                        AdConfig.isLoadNativeCeleb4 = AdConfig.getRemoteBoolean("is_load_native_celeb4")
                        AdConfig.isLoadNativeCeleb5 = AdConfig.getRemoteBoolean("is_load_native_celeb5")
                        AdConfig.isLoadNativeCeleb6 = AdConfig.getRemoteBoolean("is_load_native_celeb6")
                        AdConfig.isLoadRewardCeleb = AdConfig.getRemoteBoolean("is_load_reward_celeb")
                        AdConfig.isLoadInterCallAuto = AdConfig.getRemoteBoolean("is_load_inter_call_auto")
                    }
                }
            } catch (e: Exception) {
                // Fallback to default values to avoid crashes
                AdConfig.switchBannerCollapseBannerDefaultHome = false
            }
        }
    }

    /**
     * Loads the splash interstitial with a 3000 ms load limit and reports to adCallback, which
     * leads to openLanguageScreen when the ad closes.
     */
    private fun showInterstitial() {
        val adId = getString(R.string.inter_splash)
        AdManager.getInstance().loadSplashInterstitialAd(this, adId, 3000L, adCallback)
    }

    /**
     * Setting the flag first keeps the pending timeout from starting a second language activity,
     * and finish() removes the splash from the back stack.
     */
    private fun openLanguageScreen() {
        isAdCallbackCalled = true
        AppUtils.launchActivity(this@NTDViewSplashActivity, NTDViewLanguageActivity::class.java)
        finish()
    }

    /**
     * The preference resets and the notice text are written before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears any saved language choice and the home-start flag on every launch.
        AppUtils.putStringPref(this@NTDViewSplashActivity, "preference_selected_language", "")
        AppUtils.putBooleanPref(this@NTDViewSplashActivity, "IS_START_HOME_SCREEN", false)
        try {
            // Locale detection runs only while LANGUAGE_FIRST_DEFAULT_LOCALE is false; otherwise
            // selectedLanguage stays "English" and the notice keeps its layout text.
            if (!AppUtils.getBooleanPref(this@NTDViewSplashActivity, "LANGUAGE_FIRST_DEFAULT_LOCALE", false)) {
                // Locale.toString gives forms such as "es_MX", and lowercasing makes it "es_mx",
                // which matches the "es_" branch and picks Spanish.
                var defaultLocale = Resources.getSystem().configuration.locales[0].toString()
                defaultLocale = defaultLocale.lowercase(Locale.ROOT)
                // The first six checks need a country after the underscore, so a bare "es" falls
                // through to English; "in_" is Java's legacy code for Indonesian. From "tr" on,
                // only the language prefix is tested, so a bare "tr" or "tr_tr" both give Turkish.
                selectedLanguage = if (defaultLocale.startsWith("in_")) {
                    getString(R.string.indonesian)
                } else if (defaultLocale.startsWith("en_")) {
                    getString(R.string.english)
                } else if (defaultLocale.startsWith("es_")) {
                    getString(R.string.spanish)
                } else if (defaultLocale.startsWith("fr_")) {
                    getString(R.string.french)
                } else if (defaultLocale.startsWith("pt_")) {
                    getString(R.string.portuguese)
                } else if (defaultLocale.startsWith("hi_")) {
                    getString(R.string.hindi)
                } else if (defaultLocale.startsWith("de_")) {
                    getString(R.string.german)
                } else if (defaultLocale.startsWith("ms_")) {
                    getString(R.string.malaysia)
                } else if (defaultLocale.startsWith("ar_")) {
                    getString(R.string.arabic)
                } else if (defaultLocale.startsWith("tr")) {
                    getString(R.string.turkish)
                } else if (defaultLocale.startsWith("ko")) {
                    getString(R.string.korean)
                } else if (defaultLocale.startsWith("ja")) {
                    getString(R.string.japanese)
                } else if (defaultLocale.startsWith("ru")) {
                    getString(R.string.russian)
                } else if (defaultLocale.startsWith("zh")) {
                    getString(R.string.chinese)
                } else if (defaultLocale.startsWith("bn")) {
                    getString(R.string.bengali)
                } else {
                    getString(R.string.english)
                }
                // Compares against the same string resources used above, and the first match wins.
                // Indonesian has no branch, so an "in_id" locale shows the English notice.
                binding.advertisingText.text = when (selectedLanguage) {
                    getString(R.string.spanish) -> "Esta acción puede contener anuncios."
                    getString(R.string.french) -> "Cette action peut contenir des annonces"
                    getString(R.string.hindi) -> "इस क्रिया में विज्ञापन शामिल हो सकते हैं"
                    getString(R.string.portuguese) -> "Esta ação pode conter anúncios"
                    getString(R.string.arabic) -> "قد يحتوي هذا الإجراء على إعلانات"
                    getString(R.string.german) -> "Diese Aktion kann Werbung enthalten"
                    getString(R.string.malaysia) -> "Tindakan ini mungkin mengandungi pengiklanan"
                    getString(R.string.turkish) -> "Bu eylem reklam içerebilir"
                    getString(R.string.korean) -> "이 작업에는 광고가 포함될 수 있습니다."
                    getString(R.string.japanese) -> "このアクションには広告が含まれる可能性があります"
                    getString(R.string.chinese) -> "此操作可能包含广告"
                    getString(R.string.russian) -> "Это действие может содержать рекламу"
                    getString(R.string.bengali) -> "এই কর্মে বিজ্ঞাপন থাকতে পারে"
                    else -> "This action may contain advertising"
                }
            }
        } catch (e: Exception) {
            // Any failure during detection falls back to English for both the language and the
            // notice.
            selectedLanguage = getString(R.string.english)
            binding.advertisingText.text = "This action may contain advertising" // Hiển thị văn bản mặc định
        }
        // Marks this launch as coming from the splash for screens that read the flag later.
        AppUtils.putBooleanPref(this@NTDViewSplashActivity, "IS_FROM_SPLASH", true)
        super.onCreate(savedInstanceState)
    }

    /**
     * The result is only logged and sent as an analytics event; the splash flow does not wait for
     * it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1444 && grantResults.isNotEmpty()) {
            // A value of 0 is PackageManager.PERMISSION_GRANTED; any other value is logged as not
            // allowed.
            if (grantResults[0] == 0) {
                Log.d("notification_permission", "allow")
                AppUtils.logEvent(this, "notification_permission", "allow")
            } else {
                Log.d("notification_permission", "false")
                AppUtils.logEvent(this, "notification_permission", "not_allow")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the splash ad after returning to the foreground, with the same 3000 ms limit
        // and callback as the initial load.
        AdManager.getInstance().checkSplashInterstitial(this, adCallback, 3000)
    }

    override fun onStop() {
        super.onStop()
        try {

            // Cancels the pending splash ad when the screen is no longer visible; any exception
            // from the ad library is ignored so that stopping cannot crash.
            AdManager.getInstance().cancelSplashInterstitial()
        } catch (_: Exception) {
        }
    }
}
