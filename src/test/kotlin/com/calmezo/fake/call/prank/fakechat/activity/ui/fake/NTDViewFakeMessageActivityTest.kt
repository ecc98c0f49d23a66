/*
 * Launches the message hub in celebrity mode or plain mode and checks the intent each tile starts.
 * The local tap helper clicks a tile by id and pops the next started activity, so each call sees
 * only the intent that tap produced. start, launchIntent, famousExtras and view come from the
 * conversation test helpers. famousExtras is called again in the assertions so the four celebrity
 * strings can be compared key by key, which relies on it returning the same values each time.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.famousExtras
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.launchIntent
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.start
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.tap
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The message hub: nine chat apps, each tile opening its set-up screen in the hub's mode. */
@RunWith(RobolectricTestRunner::class)
class NTDViewFakeMessageActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The hub is built from an intent carrying the extras so the mode flag reaches it as it would
     * on a real launch.
     */
    private fun hub(extras: Bundle) =
        start(NTDViewFakeMessageActivity::class.java, launchIntent(NTDViewFakeMessageActivity::class.java, extras))

    /**
     * Unlike the view extension tap used inside, this one takes the hub and a tile id and returns
     * what the click started; if nothing was started it returns null, and the callers' !! fails.
     */
    private fun tap(hub: NTDViewFakeMessageActivity, tile: Int): Intent {
        hub.view<View>(tile).tap()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aCelebritysHubOpensTheSetUpInFamousModeWithTheCelebrity() {
        // As the celebrity message list opens it.
        val next = tap(hub(famousExtras("Lisa")), R.id.loTwitter)
        assertEquals(NTDViewFakeTwitterActivity::class.java.name, next.component!!.className)
        // The default false makes a missing extra fail the check instead of passing it.
        assertTrue(next.getBooleanExtra("NORMAL_OR_FAMOUS", false))
        for (key in listOf("STR_IMAGE_PERSON_FAMOUS", "STR_VIDEO_PERSON_FAMOUS", "STR_NAME_PERSON_FAMOUS", "STR_TIME_PERSON_FAMOUS")) {
            // Each of the four celebrity strings must be forwarded unchanged under the same key.
            assertEquals(famousExtras("Lisa").getString(key), next.getStringExtra(key))
        }
    }

    @Test
    fun thePlainHubOpensTheSetUpInNormalMode() {
        // As the home screen's "create message" opens it.
        val next = tap(hub(Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }), R.id.loAndroid)
        assertEquals(NTDViewFakeAndroidMessageActivity::class.java.name, next.component!!.className)
        // The default true means only an explicit false forwarded by the hub passes.
        assertFalse(next.getBooleanExtra("NORMAL_OR_FAMOUS", true))
        // Plain mode must forward no celebrity name at all.
        assertFalse(next.hasExtra("STR_NAME_PERSON_FAMOUS"))
    }

    @Test
    fun withoutAdsTheSecondTikTokTileStandsInForTheFirst() {
        val hub = hub(Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) })
        // isShown is false if the view or any ancestor is not visible, so this also catches a
        // hidden parent.
        assertFalse(hub.view<View>(R.id.loTikTok).isShown)
        assertFalse(hub.view<View>(R.id.loAds1).isShown)
        assertTrue(hub.view<View>(R.id.loTikTok2).isShown)
        assertEquals(NTDViewFakeTiktokActivity::class.java.name, tap(hub, R.id.loTikTok2).component!!.className)
    }
}
