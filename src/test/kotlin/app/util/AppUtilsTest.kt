/*
 * Checks two AppUtils rules: when a network counts as connected, and when enough time has passed
 * since the last ad closed.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Every ad load and analytics event rests on this check. */
    @Test
    fun networkCountsOnlyWhenTheActiveNetworkHasARealTransport() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork!!
        // Builds capabilities that report just the one given transport.
        fun carrying(transport: Int) = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(transport)
        }

        // Wi-Fi and cellular each count on their own.
        shadowOf(manager).setNetworkCapabilities(network, carrying(NetworkCapabilities.TRANSPORT_WIFI))
        assertTrue(AppUtils.isNetworkConnected(context))
        shadowOf(manager).setNetworkCapabilities(network, carrying(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertTrue(AppUtils.isNetworkConnected(context))

        // A network whose only transport is VPN does not count.
        shadowOf(manager).setNetworkCapabilities(network, carrying(NetworkCapabilities.TRANSPORT_VPN))
        assertFalse(AppUtils.isNetworkConnected(context))

        // With no active network info at all, the check reports offline.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(AppUtils.isNetworkConnected(context))
    }

    /**
     * The app stores the time an ad closed under TURN_ON_OFF_RESUME_15S; interstitials wait until
     * 15 s have passed since then. The app stores Calendar time, so the test reads the same clock.
     */
    @Test
    fun adsWaitFifteenSecondsAfterTheLastAdClosed() {
        // With nothing stored under the key, the wait counts as already over.
        assertTrue(AppUtils.isResumeExpired(context))

        val now = Calendar.getInstance().timeInMillis
        // 14 000 ms ago is inside the 15 s window, so ads still wait. The 15 001 ms below is past
        // it.
        AppUtils.putLongPref(context, "TURN_ON_OFF_RESUME_15S", now - 14_000)
        assertFalse(AppUtils.isResumeExpired(context))

        AppUtils.putLongPref(context, "TURN_ON_OFF_RESUME_15S", now - 15_001)
        assertTrue(AppUtils.isResumeExpired(context))
    }
}
