/*
 * Exercises the voice call setup screen: scheduling with a delay, then checking the stored call,
 * the pending flag, the toast and the service that later opens the call screen. It also covers a
 * missing name, the overlay permission, famous mode, a pending call and the ringtone choice.
 * Results are read from AppCache's LIST_FAKE_VOICE list, the CALLING_CALLING and RINGTONE
 * preferences, the latest toast and the application shadow's queues. The service checks on its own
 * timer thread, so the first test moves the stored due time back and spins until the list empties.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.sheet.PermissionSheetDialog
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVoiceCallActivity
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVoiceService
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NTDViewFakeVoiceActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The service's running flag is process-wide and outlives a test.
        NTDServiceFakeVoiceService.setRunning(false)
        // Overlays allowed by default, so call now schedules instead of opening the explainer
        // sheet.
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * A null intent gives the activity's default launch intent, which is normal mode.
     */
    private fun open(intent: Intent? = null) =
        Robolectric.buildActivity(NTDViewFakeVoiceActivity::class.java, intent).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Answers the document picker the avatar button opens. */
    private fun pickAvatar(activity: NTDViewFakeVoiceActivity, uri: String) {
        activity.binding.btnAvatar.performClick()
        // Fails the test unless the avatar button queued a document-open request.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        idle()
    }

    /** Taps a row of the dialog now showing and its save button. */
    private fun pickInDialog(listId: Int, position: Int, saveId: Int) {
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RecyclerView>(listId)!!.getChildAt(position).performClick()
        dialog.findViewById<View>(saveId)!!.performClick()
    }

    @Test
    fun callSetUpWithTenSecondsIsStoredAndRingsWithItsNameWhenDue() {
        val activity = open()
        pickAvatar(activity, "content://media/external/images/7")
        activity.binding.btnCallTime.performClick()
        // Row 1 of the delay list is the ten-second delay shown on the next line.
        pickInDialog(R.id.rvCall, 1, R.id.btnSave)
        assertEquals("10 seconds", activity.binding.tvCallTime.text.toString())
        activity.binding.edtName.setText("Anna")

        // before and after bracket the tap, so the due time must be 10 s after some instant inside
        // that window.
        val before = System.currentTimeMillis()
        activity.binding.btnCallNow.performClick()
        val after = System.currentTimeMillis()

        val stored = AppCache.getVoiceCallList("LIST_FAKE_VOICE").single()!!
        assertEquals("Anna", stored.name)
        assertEquals("content://media/external/images/7", stored.uriImage)
        // Type 0 marks a normal-mode call; famous mode stores 1.
        assertEquals(0, stored.type)
        assertTrue(stored.timeSchedule in before + 10_000..after + 10_000)
        // Scheduling raises the pending flag that blocks a second call.
        assertTrue(AppUtils.getBooleanPref(app, "CALLING_CALLING", false))
        assertEquals("You will receive a call in 10 seconds", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(NTDServiceFakeVoiceService::class.java.name, serviceIntent.component!!.className)

        // The service compares with the wall clock, which Robolectric does not move: the 10 s pass
        // by moving the stored due time back instead.
        AppCache.putVoiceCallList("LIST_FAKE_VOICE", listOf(stored.copy(timeSchedule = stored.timeSchedule - 10_000)))
        // startCommand(0, 1) passes flags 0 and start id 1, as for a first plain start.
        val service = Robolectric.buildService(NTDServiceFakeVoiceService::class.java, serviceIntent).create().startCommand(0, 1)
        try {
            val callIntent = awaitCallStarted()
            assertEquals(NTDViewMyVoiceCallActivity::class.java.name, callIntent.component!!.className)
            val call = Robolectric.buildActivity(NTDViewMyVoiceCallActivity::class.java, callIntent).setup().get()
            assertEquals("Anna", call.binding.tvNameIos15.text.toString())
        } finally {
            // Destroyed in finally so the service is shut down even when an assertion fails.
            service.destroy()
        }
    }

    /**
     * The service checks on its own timer thread, whose first check runs at once; it takes the due
     * call off the list right after starting the call screen. Waits for that, at most 5 s.
     */
    private fun awaitCallStarted(): Intent {
        // Five seconds expressed in nanoseconds, measured with nanoTime so wall-clock changes
        // cannot affect it.
        val deadline = System.nanoTime() + 5_000_000_000
        // On timeout the loop just ends; if no call screen was started by then, the null intent
        // fails the component check.
        while (AppCache.getVoiceCallList("LIST_FAKE_VOICE").isNotEmpty() && System.nanoTime() < deadline) {
            Thread.onSpinWait()
        }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun missingNameShowsItsToastAndSchedulesNothing() {
        val activity = open()
        pickAvatar(activity, "content://media/external/images/7")

        activity.binding.btnCallNow.performClick()

        assertEquals(app.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast())
        assertTrue(AppCache.getVoiceCallList("LIST_FAKE_VOICE").isEmpty())
        // A refused form leaves the pending flag unset.
        assertFalse(AppUtils.getBooleanPref(app, "CALLING_CALLING", false))
        // Nothing was scheduled, so no service was started.
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutDrawOverPermissionTheExplainerAsksForItAndClosesOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = open()
        assertEquals(app.getString(R.string.active_permission), activity.binding.btnCallNow.text.toString())

        activity.binding.btnCallNow.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as PermissionSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.btnOk)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        // The overlay request is tagged with request code 1555.
        assertEquals(1555, request.requestCode)
        assertTrue(AppCache.getVoiceCallList("LIST_FAKE_VOICE").isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // The sheet closes once the result arrives and overlays are allowed.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun famousPersonCallKeepsItsPictureAndCallsOutNow() {
        val intent = Intent(app, NTDViewFakeVoiceActivity::class.java)
            .putExtra("NORMAL_OR_FAMOUS", true)
            .putExtra("STR_NAME_PERSON_FAMOUS", "Messi")
            .putExtra("STR_IMAGE_PERSON_FAMOUS", "android.resource://${app.packageName}/2131886104")
        val activity = open(intent)
        assertEquals("Messi", activity.binding.edtName.text.toString())

        activity.binding.btnAvatar.performClick()
        // In famous mode the avatar button opens no picker, so the preset picture stays.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        activity.binding.btnCalling.performClick()
        // After btnCalling is tapped, the theme row is gone.
        assertEquals(View.GONE, activity.binding.clTheme.visibility)
        val before = System.currentTimeMillis()
        activity.binding.btnCallNow.performClick()

        val stored = AppCache.getVoiceCallList("LIST_FAKE_VOICE").single()!!
        assertEquals("Messi", stored.name)
        assertEquals("android.resource://${app.packageName}/2131886104", stored.uriImage)
        assertEquals(1, stored.type)
        // Famous mode sets no delay, yet the due time lands 1 to 2 s after the tap while the toast
        // says 0 seconds.
        assertTrue(stored.timeSchedule - before in 1_000..2_000)
        assertEquals("You will receive a call in 0 seconds", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPendingCallBlocksAnother() {
        // Preset as if a call were already scheduled.
        AppUtils.putBooleanPref(app, "CALLING_CALLING", true)
        val activity = open()
        pickAvatar(activity, "content://media/external/images/7")
        activity.binding.edtName.setText("Anna")

        activity.binding.btnCallNow.performClick()

        assertEquals(app.getString(R.string.you_are_scheduling), ShadowToast.getTextOfLatestToast())
        assertTrue(AppCache.getVoiceCallList("LIST_FAKE_VOICE").isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun chosenRingtoneIsKeptForTheCallScreen() {
        val controller = Robolectric.buildActivity(NTDViewFakeVoiceActivity::class.java).setup()
        controller.get().binding.clRingTone.performClick()
        // Row 2 is saved as "ringtone3", the stored names counting from 1.
        pickInDialog(R.id.rvRingtone, 2, R.id.btnSave)

        assertEquals("ringtone3", AppUtils.getStringPref(app, "RINGTONE", ""))
        // Pause and resume make the screen read the saved ringtone again for its label.
        controller.pause().resume()
        assertEquals(app.getString(R.string.ringtone3), controller.get().binding.tvRingtone.text.toString())
    }
}
