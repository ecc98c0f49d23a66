/*
 * Holds the ad switches that the screens read before they load or show an ad. Every flag is false
 * and the interval is 0 until the splash screen copies remote values in. Call fetchRemoteConfig
 * first, then read each key with getRemoteBoolean or getRemoteLong in its completion callback, so
 * the values come from the activated config.
 */
package app.interview

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote ad flags. Each starts at its in-code default and is overwritten by the splash screen
 * from remote config (keys are the snake_case names, as in getRemoteBoolean("is_load_native_home")).
 */
object AdConfig {
    /**
     * With every default false, no ad of this kind loads until a remote value turns it on.
     */
    var isLoadNativeLanguage = false
    var isLoadInterIntro = false
    var isLoadNativeIntro1 = false
    var isLoadNativeIntro2 = false
    var isLoadNativeIntro3 = false
    var isLoadNativeIntro4 = false
    var isLoadNativeHome = false
    var isLoadBanner = false
    var isLoadBannerCollapseVoiceCall = false
    var switchBannerCollapseBannerDefaultVoiceCall = false
    var isLoadBannerVoiceCall = false
    var isLoadBannerCollapseVideoCall = false
    var switchBannerCollapseBannerDefaultVideoCall = false
    var isLoadBannerVideoCall = false
    // The video setup screen's names for the three flags above and the banner timeout.
    val switch_bannerCollapse_bannerDefault_video_call get() = switchBannerCollapseBannerDefaultVideoCall
    val is_load_banner_collapse_video_call get() = isLoadBannerCollapseVideoCall
    val is_load_banner_video_call get() = isLoadBannerVideoCall
    val bannerTimeout get() = cbFetchInterval
    var isLoadNativeFakeMess1 = false
    var isLoadNativeFakeMess2 = false
    var isLoadNativeSetting = false
    var isLoadNativePermissionFirst = false
    var isLoadNativeEndcall = false
    var isLoadNativeSend = false
    var isLoadNativeTheme = false
    var isLoadInterMess = false
    var isLoadInterCelebrities = false
    /**
     * Starts at 0 and is read by the other screens through bannerTimeout.
     */
    var cbFetchInterval = 0L
    var isLoadBannerCollapseHome = false
    var switchBannerCollapseBannerDefaultHome = false
    var isLoadBannerHome = false
    var isLoadNativeCeleb = false
    var isLoadNativeLanguageSelect = false
    var isLoadNativeFirstSetting = false
    var isLoadNativePermissionCamera = false
    var isLoadNativePermissionOverlay = false
    var isLoadNativePermissionNotify = false
    var isLoadNativeCeleb1 = false
    var isLoadNativeCeleb2 = false
    var isLoadNativeCeleb3 = false
    var isLoadNativeCeleb4 = false
    var isLoadNativeCeleb5 = false
    var isLoadNativeCeleb6 = false
    var isLoadRewardCeleb = false
    var isLoadInterCallAuto = false

    /**
     * fetchAndActivate fetches and activates in one step, and the callback runs whether the task
     * succeeded or failed. The task's result is true only when newly fetched values were
     * activated.
     */
    fun fetchRemoteConfig(onComplete: (Task<Boolean>) -> Unit) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { onComplete(it) }
    }

    /**
     * A key with no remote or default value gives false, the library's static default.
     */
    fun getRemoteBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    /**
     * A key with no value gives 0.
     */
    fun getRemoteLong(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)
}
