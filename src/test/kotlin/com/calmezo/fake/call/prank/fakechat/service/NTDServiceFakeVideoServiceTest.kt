/*
 * Checks the two video-call services together. Both listen on LocalBroadcastManager for
 * TAG_FAKE_VIDEO and read the action from the ACTION_FAKE_VIDEO extra; send broadcasts one and
 * idles the main looper before anything is asserted. The first test expects answer, decline and
 * deny to clear each service's static running flag, while other actions leave it set. The second
 * stores a list of calls and runs the tick from startHoldingTick by hand. A due call must open the
 * video call screen once and leave the list, and the next due call must wait for a decline.
 */
package com.calmezo.fake.call.prank.fakechat.service

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.AppCache
import app.model.VideoModel
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVideoCallActivity
import com.calmezo.fake.call.prank.fakechat.runWhenFirstCallIsDue
import com.calmezo.fake.call.prank.fakechat.startHoldingTick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Both video call services: NTDServiceFakeVideoService and NTDServiceFakeVideoAfter30sService. */
@RunWith(RobolectricTestRunner::class)
class NTDServiceFakeVideoServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun send(action: String) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("TAG_FAKE_VIDEO").putExtra("ACTION_FAKE_VIDEO", action))
        // LocalBroadcastManager's sendBroadcast delivers later on the main looper, so without idle
        // the receivers would not have run yet.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun receiversClearTheRunningFlagOnAnswerDeclineAndDenyOnly() {
        Robolectric.buildService(NTDServiceFakeVideoService::class.java).create().startHoldingTick()
        Robolectric.buildService(NTDServiceFakeVideoAfter30sService::class.java).create().startHoldingTick()
        for (action in listOf("ACTION_FAKE_VIDEO_ANSWER", "ACTION_FAKE_VIDEO_DECLINE", "ACTION_FAKE_VIDEO_DENY")) {
            // Set again on every pass because the previous action cleared both flags.
            NTDServiceFakeVideoService.setRunning(true)
            NTDServiceFakeVideoAfter30sService.setRunning(true)
            // An unrelated action first, to show that only the listed actions clear the flags.
            send("SOMETHING_ELSE")
            assertTrue(NTDServiceFakeVideoService.isRunning() && NTDServiceFakeVideoAfter30sService.isRunning())
            send(action)
            assertFalse(action, NTDServiceFakeVideoService.isRunning())
            assertFalse(action, NTDServiceFakeVideoAfter30sService.isRunning())
        }
    }

    @Test
    fun aDueCallOpensTheCallScreenOnceAndLaterCallsWait() {
        // Due a minute from now, so it must stay in the list through every tick.
        val later = VideoModel("Ann", "", "", System.currentTimeMillis() + 60_000L, 0)
        // A due time of 2 ms after the epoch, like the first call's 1 ms, is long past.
        val alsoDue = VideoModel("Cid", "", "", 2L, 0)
        AppCache.putVideoList("LIST_FAKE_VIDEO", listOf(VideoModel("Bob", "", "", 1L, 0), alsoDue, later))
        val tick = Robolectric.buildService(NTDServiceFakeVideoService::class.java).create().startHoldingTick()
        assertTrue(NTDServiceFakeVideoService.isRunning())

        // Bob's time passed long ago (a late tick, or a sleeping device): he still rings.
        tick.run()
        assertEquals(NTDViewMyVideoCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("Bob", AppCache.getVideoModel("FAKE_VIDEO")!!.name)
        // A second started activity here would mean one tick opened the call screen twice.
        assertNull(shadowOf(app).nextStartedActivity)
        // Only the started call leaves the list; the others keep their order.
        assertEquals(listOf(alsoDue, later), AppCache.getVideoList("LIST_FAKE_VIDEO"))

        // Cid, due at the same time, waits until Bob's call is declined.
        tick.run()
        assertNull(shadowOf(app).nextStartedActivity)
        send("ACTION_FAKE_VIDEO_DECLINE")
        tick.run()
        assertEquals("Cid", AppCache.getVideoModel("FAKE_VIDEO")!!.name)
        assertEquals(listOf(later), AppCache.getVideoList("LIST_FAKE_VIDEO"))
    }
}
