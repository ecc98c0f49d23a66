/*
 * Tests the video screen for celebrity calls and the service that opens it. Lisa's entry is taken
 * from the no-ads call list, and a test stores it either as a scheduled call in "LIST_FAKE_VIDEO"
 * or directly as the "FAKE_VIDEO" model a ringing screen reads. The first test runs the whole
 * path: the stored call, the service tick, the started activity intent, the screen built from that
 * intent, then answering. The rest cover one-time answering, the auto-end timer after the user
 * returns from another app, the back key, and how closing the screen switches the app's 30-second
 * check.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import app.cache.AppCache
import app.interview.InterviewQuestions
import app.model.VideoModel
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.runWhenFirstCallIsDue
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.calmezo.fake.call.prank.fakechat.startHoldingTick
import com.calmezo.fake.call.prank.fakechat.tap
import com.calmezo.fake.call.prank.fakechat.viewcustom.frontcamera2.fragment.NTDViewCameraFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NTDViewMyVideoCallAfter30sActivityTest {
    /**
     * The cast exposes the app's methods that turn the 30-second check on and off and read it
     * back.
     */
    private val app = RuntimeEnvironment.getApplication() as NTDOtherMyApp
    /**
     * `first` throws if no call in the list is named "Lisa", so every test here depends on that
     * entry.
     */
    private val lisa = InterviewQuestions.getCallListNoAds(app).first { it.name == "Lisa" }

    /** The celebrity call that the app's 30-second check or a chat's call button stores. */
    private fun storeCelebrityCall() {
        // Keeps any calls already stored, without nulls, and appends Lisa due 1 s from now.
        val calls = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        calls.add(VideoModel(lisa.name, lisa.avatar, lisa.video, System.currentTimeMillis() + 1000L, 0))
        AppCache.putVideoList("LIST_FAKE_VIDEO", calls)
    }

    /**
     * `also` runs between building and `setup`, so the model is already cached when the activity's
     * creation reads it.
     */
    private fun ringingScreen() = Robolectric.buildActivity(NTDViewMyVideoCallAfter30sActivity::class.java).also {
        AppCache.putVideoModel("FAKE_VIDEO", VideoModel(lisa.name, lisa.avatar, lisa.video, 1L, 0))
    }.setup()

    @Test
    fun storedCelebrityCallStartedThroughItsServiceOpensTheAfter30sScreen() {
        storeCelebrityCall()
        val service = Robolectric.buildService(NTDServiceFakeVideoAfter30sService::class.java).create()
        // Drives the created service with the shared test helpers until the first stored call is
        // due.
        service.startHoldingTick().runWhenFirstCallIsDue()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NTDViewMyVideoCallAfter30sActivity::class.java.name, opened.component!!.className)
        // Starting the screen must also remove the due call from the stored list.
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
        // Builds the screen from the exact intent the service started, and pauses and resumes it
        // once.
        val screen = Robolectric.buildActivity(NTDViewMyVideoCallAfter30sActivity::class.java, opened).setup().pause().resume().get()
        assertEquals("Lisa", screen.binding.tvNameIos15.text.toString())
        // Paused and resumed once, the call is still one History entry.
        assertEquals(1, JSONArray(AppUtils.getStringPref(app, "LIST_HISTORY", "")).length())

        tap(screen.binding.ivAcceptIos15)
        Looper.getMainLooper().let { shadowOf(it).idle() }
        assertEquals(View.VISIBLE, screen.binding.loCallingVideoIos15.visibility)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.container) is NTDViewCameraFragment)
        // The answered call plays Lisa's own video URI.
        assertEquals(lisa.video, shadowOf(screen.binding.videoViewIos15).videoURIString)
    }

    @Test
    fun tapOnTheWhatsAppAnswerButtonAnswersOnce() {
        AppCache.putDefaultPref(app, "THEME", app.getString(R.string.whatsapp))
        val screen = ringingScreen().get()
        val answer = screen.binding.ivAcceptWhatsApp
        val now = SystemClock.uptimeMillis()
        // Clears the static `lastClickTime` so that earlier clicks do not affect this tap.
        AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        answer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        answer.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, screen.binding.loCallingVideoWhatsApp.visibility)
        // A press and release 80 ms apart must add the camera fragment only once.
        assertEquals(1, screen.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun answeredCallStillEndsByItselfAfterTheUserCameBackFromAnotherApp() {
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 10)
        val controller = ringingScreen()
        tap(controller.get().binding.ivAcceptIos15)
        // The call is answered 4 s before the screen goes to the background. After 7 s more it has
        // passed the 10 s limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        controller.pause().stop()
        controller.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun backDoesNotLeaveTheRingingCall() {
        val screen = ringingScreen().get()
        // A full back key press, down then up, sent to the ringing screen.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun closingResumesTheAppsThirtySecondCheckUnlessAnotherCallWasAskedFor() {
        app.setRunEnabled30s(true)
        val declined = ringingScreen()
        // While the screen is open, the app's 30-second check is off.
        assertFalse(app.isRunEnabled30s())
        // Marks the service as running so the test can see that closing the screen clears the
        // flag.
        NTDServiceFakeVideoAfter30sService.setRunning(true)
        tap(declined.get().binding.ivDeclineIos15)
        assertTrue(declined.get().isFinishing)
        // The checks come after destroy, so whatever the screen does when it closes has already
        // run.
        declined.pause().stop().destroy()
        assertFalse(NTDServiceFakeVideoAfter30sService.isRunning())
        assertTrue(app.isRunEnabled30s())

        val ended = ringingScreen()
        val screen = ended.get()
        tap(screen.binding.ivAcceptIos15)
        tap(screen.binding.viewEndCallIos15)
        assertEquals(View.VISIBLE, screen.binding.loOption.visibility)
        // Asking for another call stores it, and after closing, the check stays off and one call
        // is waiting in "LIST_FAKE_VIDEO".
        tap(screen.binding.tvCallWithOther)
        ended.pause().stop().destroy()
        assertFalse(app.isRunEnabled30s())
        assertEquals(1, AppCache.getVideoList("LIST_FAKE_VIDEO").size)
    }
}
