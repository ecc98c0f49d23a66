/*
 * Tests the video call screen under Robolectric. Each test first stores a due call from "Bob" in
 * AppCache, opens the screen with a chosen skin, and then acts on its bound views. The main looper
 * is advanced by hand, so the screen's delayed tasks, such as the auto-end timer, run only when a
 * test idles it. Results are read from several places: the "TAG_FAKE_VIDEO" broadcasts collected
 * in `sent`, the visibility of layouts, the fragment in the container, services that were started
 * or stopped, and the "LIST_HISTORY" JSON preference.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.AppCache
import app.model.VideoModel
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoService
import com.calmezo.fake.call.prank.fakechat.tap
import com.calmezo.fake.call.prank.fakechat.viewcustom.frontcamera2.fragment.NTDViewCameraFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NTDViewMyVideoCallActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use fetches the shadow of the current main looper instead of keeping one
     * from construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Holds the broadcast actions in the order they arrive, so the tests can compare the whole
     * sequence, e.g. answer then decline.
     */
    private val sent = mutableListOf<String>()

    @Before
    fun storeTheDueCall() {
        // The flag is set through the service class, not an instance, so it is reset before each
        // test and cannot carry over from an earlier one.
        NTDServiceFakeVideoService.setRunning(false)
        // What the service stores for the screen when the call is due.
        AppCache.putVideoModel("FAKE_VIDEO", VideoModel("Bob", "content://media/external/images/media/3", "content://media/external/video/media/7", 1L, 0))
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Because of the `!!`, a broadcast on this tag that lacks the extra throws here
                // instead of recording null.
                sent.add(intent.getStringExtra("ACTION_FAKE_VIDEO")!!)
            }
        }, IntentFilter("TAG_FAKE_VIDEO"))
    }

    /**
     * The skin defaults to iOS 15, which is why most tests use the `Ios15` views. The theme
     * preference is written before the activity is built so that its creation reads it.
     */
    private fun open(theme: Int = R.string.ios15): NTDViewMyVideoCallActivity {
        AppCache.putDefaultPref(app, "THEME", app.getString(theme))
        return Robolectric.buildActivity(NTDViewMyVideoCallActivity::class.java).setup().get()
    }

    @Test
    fun answeringShowsTheCameraPreviewAndLoopsTheCallersVideo() {
        val screen = open()
        assertEquals("Bob", screen.binding.tvNameIos15.text.toString())

        tap(screen.binding.btnAnswerIos15)
        // Runs the posted work that answering triggers, such as broadcast delivery and the camera
        // fragment transaction, before the checks.
        looper.idle()

        assertEquals(listOf("ACTION_FAKE_VIDEO_ANSWER"), sent)
        assertEquals(View.GONE, screen.binding.loIncomingVideoIos15.visibility)
        assertEquals(View.VISIBLE, screen.binding.loCallingVideoIos15.visibility)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.container) is NTDViewCameraFragment)
        // The shadow VideoView exposes the URI it was given, so the test can confirm that the
        // caller's stored video is the one playing.
        val video = shadowOf(screen.binding.videoIos15)
        assertEquals("content://media/external/video/media/7", video.videoURIString)
        assertTrue(screen.binding.videoIos15.isPlaying)
    }

    @Test
    fun answeredCallEndsByItselfAfterTheAutoCallTimeAndIsInTheHistory() {
        // With an auto call time of 10, the call must still be on at 5 s and over by 11 s (5 + 6).
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 10)
        // The notification shade pauses the ringing screen; back on it, the call is still one entry.
        val screen = Robolectric.buildActivity(NTDViewMyVideoCallActivity::class.java).setup().pause().resume().get()
        tap(screen.binding.btnAnswerIos15)

        looper.idleFor(Duration.ofSeconds(5))
        assertFalse(screen.isFinishing)
        looper.idleFor(Duration.ofSeconds(6))
        assertTrue(screen.isFinishing)
        assertEquals("ACTION_FAKE_VIDEO_DECLINE", sent.last())
        // Robolectric queues each stopService intent, and this call takes the next one from the
        // queue.
        assertEquals(NTDServiceFakeVideoService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // History is a JSON array string, and exactly one entry must exist even though the screen
        // was paused and resumed before answering.
        val history = JSONArray(AppUtils.getStringPref(app, "LIST_HISTORY", "")).let { assertEquals(1, it.length()); it.getJSONObject(0) }
        assertEquals(listOf("Bob", "content://media/external/images/media/3", "0", "video"),
            listOf("name", "avatar", "type", "category").map { history.getString(it) })
    }

    @Test
    fun answeredCallStillEndsByItselfAfterTheUserCameBackFromAnotherApp() {
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 10)
        // The same controller is kept so the activity can be paused, stopped and brought back.
        val controller = Robolectric.buildActivity(NTDViewMyVideoCallActivity::class.java).setup()
        tap(controller.get().binding.btnAnswerIos15)
        looper.idleFor(Duration.ofSeconds(4))
        controller.pause().stop()
        controller.restart().start().resume()
        // The screen was answered 4 s before going to the background. After 7 s more (11 s in
        // all), the 10 s limit must have ended the call.
        looper.idleFor(Duration.ofSeconds(7))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun autoCallTimeOfMinutesIsCountedInMinutes() {
        // 300 is five minutes. The call must still be on at 70 s, past one minute, and over by 300
        // s in total (70 + 230).
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 300)
        val screen = open()
        tap(screen.binding.btnAnswerIos15)

        looper.idleFor(Duration.ofSeconds(70))
        assertFalse(screen.isFinishing)
        looper.idleFor(Duration.ofSeconds(230))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun tapOnTheWhatsAppAnswerButtonAnswersOnce() {
        val screen = open(R.string.whatsapp)
        assertEquals(View.VISIBLE, screen.binding.loWhatsapp.visibility)
        val answer = screen.binding.btnAnswerWhatsApp
        val now = SystemClock.uptimeMillis()
        // Zeroes the static `lastClickTime` by reflection, so that a click recorded earlier in the
        // same JVM has no effect on this tap.
        AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // A real press and a release 80 ms later at the same point, dispatched by hand instead of
        // through the shared `tap` helper.
        answer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        answer.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5f, 5f, 0))
        looper.idle()

        assertEquals(listOf("ACTION_FAKE_VIDEO_ANSWER"), sent)
        // One back stack entry shows the camera fragment was added once, not once per touch event.
        assertEquals(1, screen.supportFragmentManager.backStackEntryCount)
        // One call timer: the default 30 s call is still on after 20 s.
        looper.idleFor(Duration.ofSeconds(20))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun endingAnAnsweredCallOffersACallWithACelebrity() {
        // The Messenger skin has its own answer and end-call views.
        val screen = open(R.string.messenger)
        tap(screen.binding.btnAnswerMessage)
        looper.idle()
        tap(screen.binding.vEndCallMessage)
        // The ended call's timer is stopped: the panel stays past the 30 s auto call time.
        looper.idleFor(Duration.ofSeconds(40))

        assertEquals(listOf("ACTION_FAKE_VIDEO_ANSWER", "ACTION_FAKE_VIDEO_DECLINE"), sent)
        assertEquals(View.VISIBLE, screen.binding.loOption.visibility)
        assertNull(screen.supportFragmentManager.findFragmentById(R.id.container))
        assertFalse(screen.isFinishing)
        // Takes the offered name from the label by removing the "call with other" text and one
        // space.
        val offered = screen.binding.tvCallWithOther.text.toString().removePrefix(app.getString(R.string.call_with_other) + " ")

        val askedAt = System.currentTimeMillis()
        // Records the time before the tap, so the scheduled time can be checked as an offset from
        // it.
        tap(screen.binding.tvCallWithOther)
        val call = AppCache.getVideoList("LIST_FAKE_VIDEO").single()!!
        assertEquals(offered, call.name)
        assertTrue(call.uriVideo.startsWith("android.resource://"))
        // The new call must be due 1 to 2 s after the tap, a window that allows for the time the
        // test itself takes.
        assertTrue(call.timeSchedule - askedAt in 1_000L..2_000L)
        // Scheduling a call starts the video service, which Robolectric records as the next
        // started service.
        assertEquals(NTDServiceFakeVideoService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun decliningOrBackOnTheRingingCallClosesTheScreenAndStopsTheService() {
        // Runs the same checks for two ways out: the decline button and the back press. Each way
        // gets a fresh screen.
        for (exit in listOf<(NTDViewMyVideoCallActivity) -> Unit>({ tap(it.binding.btnDeclineIos15) }, { it.onBackPressed() })) {
            // `sent` is shared between the iterations, so it is emptied before each way out is
            // checked.
            sent.clear()
            val screen = open()
            exit(screen)
            looper.idle()

            assertEquals(listOf("ACTION_FAKE_VIDEO_DECLINE"), sent)
            // Each iteration consumes its own stop entry from Robolectric's queue.
            assertEquals(NTDServiceFakeVideoService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun illustrativeControlsShowTheirNote() {
        val screen = open()
        // Tapping the remind icon only shows a toast. The test reads its text back from the
        // shadow.
        tap(screen.binding.ivRemind)
        assertEquals(app.getString(R.string.this_function_is_intended_for_illustrative), ShadowToast.getTextOfLatestToast())
    }
}
