/*
 * Tests the voice call screen. Each test stores Anna's call under "FAKE_VOICE" before the activity
 * is built. A local `tap` and `idleFor` advance touch input and the main looper's clock, and
 * `history` reads the "LIST_HISTORY" preference back as Gson items. The tests cover the answered
 * call's duration text and auto-end, pausing the screen, minute-long limits, declining, outgoing
 * calls in another skin, scheduling a celebrity call, and the order of history entries.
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
import app.callhistory.HistoryFragment
import app.interview.InterviewQuestions
import app.model.VoiceModel
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVoiceService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NTDViewMyVoiceCallActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        NTDServiceFakeVoiceService.setRunning(false)
        // What the service stores for the call screen when a call is due.
        AppCache.putVoiceModel("FAKE_VOICE", VoiceModel("Anna", "content://media/external/images/7", 0L, 0))
    }

    /**
     * Returns the controller, not the activity, so tests can drive its lifecycle.
     */
    private fun open() = Robolectric.buildActivity(NTDViewMyVoiceCallActivity::class.java).setup()

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The TypeToken gives Gson the generic list type, which a plain class literal cannot carry.
     */
    private fun history(): List<HistoryFragment.HistoryItem> = Gson().fromJson(
        AppUtils.getStringPref(app, "LIST_HISTORY", ""),
        object : TypeToken<ArrayList<HistoryFragment.HistoryItem>>() {}.type
    )

    /** A tap on the iOS 15 answer slider: press and release without moving. */
    private fun tap(view: View) {
        // Down and up at the same instant and point, with no movement, so the slider reads it as a
        // tap and not a drag.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    @Test
    fun answeredCallRunsItsTimerAndEndsByItselfAfterAutoCallTime() {
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 10)
        val call = open().get()
        assertEquals(View.VISIBLE, call.binding.loIncomingIos15.visibility)
        assertEquals(View.GONE, call.binding.loCallIos15.visibility)

        // Answering switches the layouts right away, without idling the looper.
        tap(call.binding.btnAnswerIos15)
        assertEquals(View.VISIBLE, call.binding.loCallIos15.visibility)
        assertEquals(View.GONE, call.binding.loIncomingIos15.visibility)
        idleFor(8)
        // After 8 s the duration text shows minutes and seconds, here "00:08".
        assertEquals("00:08", call.binding.tvDurationIos15.text.toString())
        assertFalse(call.isFinishing)

        // Two more seconds reach the 10 s limit, so the call ends.
        idleFor(2)
        assertTrue(call.isFinishing)
        assertEquals(NTDServiceFakeVoiceService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        val entry = history().single()
        assertEquals("Anna", entry.name)
        assertEquals("0", entry.type)
    }

    @Test
    fun answeredCallGoesOnWhenTheUserComesBackFromAnotherApp() {
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 10)
        val screen = open()
        tap(screen.get().binding.btnAnswerIos15)
        idleFor(4)
        screen.pause().stop()
        // These 3 s in the background are not counted. 4 + 4 gives the "00:08" shown, and 2 more
        // seconds reach the 10 s limit.
        idleFor(3)
        screen.restart().start().resume()
        idleFor(4)
        assertEquals("00:08", screen.get().binding.tvDurationIos15.text.toString())
        idleFor(2)
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun autoCallTimeOfAMinuteOrMoreCountsWholeMinutes() {
        // A 60 s limit on the iOS 17 skin: the call is still on at 50 s and over at 60 s.
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 60)
        AppCache.putDefaultPref(app, "THEME", app.getString(R.string.ios17))
        val call = open().get()
        call.binding.btnAnswerIos17.performClick()

        idleFor(50)
        assertFalse(call.isFinishing)
        idleFor(10)
        assertTrue(call.isFinishing)
    }

    @Test
    fun declineOrBackTellsTheServiceStopsItAndFreesScheduling() {
        val actions = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                actions.add(intent.getStringExtra("ACTION_FAKE_VOICE"))
            }
        }, IntentFilter("TAG_FAKE_VOICE"))
        // Two ways out, the decline click and the back press, each on a fresh screen.
        val exits = listOf<(NTDViewMyVoiceCallActivity) -> Unit>({ it.binding.imgDeclineIos15.performClick() }, { it.onBackPressed() })
        for (exit in exits) {
            actions.clear()
            // The getter below defaults to true, so the assert passes only if the screen writes
            // false, not if it removes the key.
            AppUtils.putBooleanPref(app, "CALLING_CALLING", true)
            val call = open()

            exit(call.get())
            shadowOf(Looper.getMainLooper()).idle()
            // Destroys the activity so that any clean-up on close has run before the checks.
            call.pause().stop().destroy()

            assertEquals(listOf("ACTION_FAKE_VOICE_DECLINE"), actions)
            assertEquals(NTDServiceFakeVoiceService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            assertFalse(AppUtils.getBooleanPref(app, "CALLING_CALLING", true))
            assertTrue(call.get().isFinishing)
        }
    }

    @Test
    fun outgoingCallOpensInTheCallViewOfTheChosenSkin() {
        // With the model's last field set to 1, the screen opens straight in the call layout, and
        // the duration counts from opening: "00:03" after 3 s.
        AppCache.putVoiceModel("FAKE_VOICE", VoiceModel("Ben", "content://media/external/images/8", 0L, 1))
        AppCache.putDefaultPref(app, "THEME", app.getString(R.string.whatsapp))
        val call = open().get()

        assertEquals(View.VISIBLE, call.binding.loWhatsapp.visibility)
        assertEquals(View.GONE, call.binding.loIos15.visibility)
        assertEquals(View.VISIBLE, call.binding.loCallWhatsapp.visibility)
        assertEquals(View.GONE, call.binding.loIncomingWhatsapp.visibility)
        assertEquals("Ben", call.binding.tvNameWhatsappCall.text.toString())
        idleFor(3)
        assertEquals("00:03", call.binding.tvDurationWhatsapp.text.toString())
    }

    @Test
    fun callWithOtherSchedulesACallFromARandomCelebrity() {
        val call = open().get()
        call.binding.imgCallOtherIos15.performClick()
        assertEquals(View.VISIBLE, call.binding.loOption.visibility)
        assertEquals(View.GONE, call.binding.loIos15.visibility)
        // `single` requires exactly one celebrity whose name matches the label, which joins the
        // text and the name with two spaces.
        val celebrity = InterviewQuestions.getCallListNoAds(app).single {
            call.binding.tvCallWithOther.text.toString() == app.getString(R.string.call_with_other) + "  " + it.name
        }

        val before = System.currentTimeMillis()
        call.binding.tvCallWithOther.performClick()

        val scheduled = AppCache.getVoiceCallList("LIST_FAKE_VOICE").single()!!
        assertEquals(celebrity.name, scheduled.name)
        assertEquals(celebrity.avatar, scheduled.uriImage)
        assertEquals(0, scheduled.type)
        // The celebrity call is scheduled 1 to 2 s after the click, with type 0.
        assertTrue(scheduled.timeSchedule - before in 1_000..2_000)
        assertEquals(NTDServiceFakeVoiceService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(call.isFinishing)
    }

    @Test
    fun eachCallIsRecordedOnceAfterTheEarlierOnes() {
        // Seeds an earlier entry, so the new call must be added after it and not replace it.
        AppUtils.putStringPref(app, "LIST_HISTORY", Gson().toJson(listOf(
            HistoryFragment.HistoryItem("", "Earlier", "01/01 10:00 AM", "0", "incoming"))))
        val controller = open()
        // A full pause and restart must not record Anna's call a second time.
        controller.pause().stop().restart().start().resume()

        assertEquals(listOf("Earlier", "Anna"), history().map { it.name })
    }
}
