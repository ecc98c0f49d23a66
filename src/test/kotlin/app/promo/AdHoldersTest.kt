/*
 * Tests NativeAdHolder and InterstitialAdHolder with two shadows. The first turns the network
 * helper's isConnected into a switch the test flips. The second records every native and
 * interstitial request with its ad unit and callback, so a test sees each request as an entry in
 * requests and answers it through the saved callback. Wi-Fi is set up before each test. All shared
 * statics are reset afterwards because they outlive a single test: the shadow lists, the home flag
 * and the held ads.
 */
package app.promo

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.FrameLayout
import app.interview.AdConfig
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.AdLoadCallback
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The holders' rules for requesting, keeping and dropping ads. The SDK stand-ins never load an ad,
 * so two shadows let a test grant consent, see each request and answer it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdHoldersTest.ShadowConsent::class, AdHoldersTest.ShadowAdSdk::class],
    instrumentedPackages = ["com.nlbn.ads.util"])
class AdHoldersTest {

    @Implements(NetworkStatusHelper::class)
    class ShadowConsent {
        @Implementation
        fun isConnected(): Boolean = granted

        companion object {
            /**
             * A companion var, so it is global across tests and must be set back to true after
             * each one.
             */
            var granted = true
        }
    }

    @Implements(AdManager::class)
    class ShadowAdSdk {
        @Implementation
        fun loadNativeAd(context: Context, adUnitId: String, callback: AdLoadCallback) {
            requests += adUnitId
            nativeCallbacks += callback
        }

        @Implementation
        fun loadInterstitialAd(context: Context, adUnitId: String, callback: AdCallback) {
            requests += adUnitId
            interCallbacks += callback
        }

        companion object {
            /**
             * Native and interstitial requests go into this one list in call order, so its size
             * counts both kinds.
             */
            val requests = mutableListOf<String>()
            val nativeCallbacks = mutableListOf<AdLoadCallback>()
            val interCallbacks = mutableListOf<AdCallback>()
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun online() {
        // Adds a Wi-Fi transport to the active network's capabilities so that capability checks
        // see the device as online.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    @After
    fun reset() {
        ShadowConsent.granted = true
        ShadowAdSdk.requests.clear()
        ShadowAdSdk.nativeCallbacks.clear()
        ShadowAdSdk.interCallbacks.clear()
        AdConfig.isLoadNativeHome = false
        // The holders keep ads in static slots, so clearing them stops an ad loaded in one test
        // from being found by the next.
        NativeAdHolder.setHomeAd(null)
        InterstitialAdHolder.setCelebritiesAd(null)
        InterstitialAdHolder.setCallAutoAd(null)
    }

    /**
     * A container that already holds one child, as if an earlier ad were showing, so a test can
     * see it emptied.
     */
    private fun holdingOldAd() = FrameLayout(context).apply { addView(View(context)) }

    private fun assertHiddenAndEmpty(container: FrameLayout) {
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }

    @Test
    fun homeNativeIsRequestedOnlyWithItsFlagConsentAndNetwork() {
        val flagOff = holdingOldAd()
        // With isLoadNativeHome off, the old ad is removed and the container hidden.
        NativeAdHolder.showHomeNative(context, flagOff)
        assertHiddenAndEmpty(flagOff)

        AdConfig.isLoadNativeHome = true
        ShadowConsent.granted = false
        val noConsent = holdingOldAd()
        NativeAdHolder.showHomeNative(context, noConsent)
        assertHiddenAndEmpty(noConsent)
        // Neither the flag-off call nor the no-connection call made a request.
        assertTrue(ShadowAdSdk.requests.isEmpty())

        ShadowConsent.granted = true
        // Starts hidden so the test can see the loaded ad make it visible.
        val shown = holdingOldAd().apply { visibility = View.GONE }
        NativeAdHolder.showHomeNative(context, shown)
        // The one request uses the native_home ad unit.
        assertEquals(listOf(context.getString(R.string.native_home)), ShadowAdSdk.requests)
        // Answering the captured callback with an empty NativeAd subclass makes the holder inflate
        // a NativeAdView into the container.
        ShadowAdSdk.nativeCallbacks.single().onAdLoaded(object : NativeAd() {})
        assertEquals(View.VISIBLE, shown.visibility)
        assertEquals(1, shown.childCount)
        assertTrue(shown.getChildAt(0) is NativeAdView)

        // Offline, the ad on screen is taken down and nothing more is asked for.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        NativeAdHolder.showHomeNative(context, shown)
        assertHiddenAndEmpty(shown)
        // Still one request in total, because the offline call asked for none.
        assertEquals(1, ShadowAdSdk.requests.size)
    }

    @Test
    fun failedNativeLoadHidesTheContainer() {
        val container = holdingOldAd()
        // showAllNative requests even though isLoadNativeHome was never set here, as the single
        // captured callback shows.
        NativeAdHolder.showAllNative(context, container, R.layout.native_ads_home_pink)
        ShadowAdSdk.nativeCallbacks.single().onAdFailed()
        assertHiddenAndEmpty(container)
    }

    @Test
    fun homeSlotKeepsOneAdAndRefillsOnceItIsSeen() {
        AdConfig.isLoadNativeHome = true
        NativeAdHolder.loadHomeNative(context)
        val ad = object : NativeAd() {}
        ShadowAdSdk.nativeCallbacks.single().onAdLoaded(ad)
        assertSame(ad, NativeAdHolder.getHomeAd())

        // A second load while an ad is still held asks for nothing new.
        NativeAdHolder.loadHomeNative(context)
        assertEquals(1, ShadowAdSdk.requests.size)

        // The impression empties the slot and at once asks for a replacement, which brings
        // requests to 2.
        ShadowAdSdk.nativeCallbacks.single().onAdImpression()
        assertNull(NativeAdHolder.getHomeAd())
        assertEquals(2, ShadowAdSdk.requests.size)
    }

    @Test
    fun interstitialIsHeldFromItsLoadAndDroppedOnceShown() {
        InterstitialAdHolder.loadCelebritiesAd(context)
        val ad = object : InterstitialAd() {}
        ShadowAdSdk.interCallbacks.single().onInterstitialLoad(ad)
        assertSame(ad, InterstitialAdHolder.getCelebritiesAd())
        // Loading the celebrities ad leaves the call-auto slot empty, so the two slots are filled
        // separately.
        assertNull(InterstitialAdHolder.getCallAutoAd())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var movedOn = 0
        // The callback runs exactly once, counted in movedOn, and the slot is emptied, so a later
        // show finds no ad.
        InterstitialAdHolder.showCelebritiesAd(activity) { movedOn++ }
        assertEquals(1, movedOn)
        assertNull(InterstitialAdHolder.getCelebritiesAd())
    }
}
