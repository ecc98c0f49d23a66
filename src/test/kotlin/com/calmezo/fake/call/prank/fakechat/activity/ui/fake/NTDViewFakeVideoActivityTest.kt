/*
 * Covers the video call setup screen. The tests choose a caller picture and video through the
 * document picker, pick a delay and a ringtone in dialogs, and check each refusal of call now, the
 * permission walkthrough and famous mode. Each test builds the activity fresh with open, answers
 * the pickers it starts through the activity shadow, and reads results from AppCache, preferences,
 * the latest toast and the application's started-service queue. Setup clears the service's running
 * flag and grants the camera and overlay rights so the default path shows no prompt. Teardown
 * resets Glide, which the famous-mode test sets up with its own executors.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.interview.InterviewQuestions
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVideoCallActivity
import com.calmezo.fake.call.prank.fakechat.runWhenFirstCallIsDue
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoService
import com.calmezo.fake.call.prank.fakechat.startHoldingTick
import org.junit.After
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NTDViewFakeVideoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use fetches a fresh shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** The media store as the document picker's content URIs reach it: only a display name. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf("beach.mp4")) }
        // The screen only queries, so type, insert, delete and update are inert.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun grantPermissions() {
        // The running flag is process-wide, so a flag left set by an earlier test would change how
        // scheduling behaves here.
        NTDServiceFakeVideoService.setRunning(false)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // With camera and overlay already allowed, call now schedules at once instead of opening
        // the permission sheet.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun releaseGlide() {
        // Clears the Glide singleton so the executors one test installs do not carry over into the
        // next.
        Glide.tearDown()
    }

    /**
     * The default extras put the screen in normal mode, where both pickers are active.
     */
    private fun open(extras: Bundle = Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }): NTDViewFakeVideoActivity {
        val intent = Intent(app, NTDViewFakeVideoActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(NTDViewFakeVideoActivity::class.java, intent).setup().get()
    }

    /** The document picker the screen opened answers with [uri]. */
    private fun pick(screen: Activity, uri: Uri) {
        // Pops the next for-result start and requires it to be a document-open request, which
        // fails the test if the tap opened nothing else.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // Delivers the chosen URI to the screen's result handler; the idle then runs any work it
        // posted, such as reading the title.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        looper.idle()
    }

    /**
     * Dialog lists are never laid out in Robolectric, so the measure and a fixed 1000 by 2000
     * layout create the view holders; position is an adapter position. The row is clicked before
     * save, so save stores that row.
     */
    private fun chooseRow(listId: Int, position: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(listId)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.btnSave)!!.performClick()
    }

    @Test
    fun videoCallSetUpWithDelayIsStoredAndItsServiceOpensTheCallScreen() {
        Robolectric.buildContentProvider(MediaProvider::class.java).create("media")
        val video = Uri.parse("content://media/external/video/media/7")
        // MediaInfo(95000, 0) gives the player a 95 000 ms duration; 95 s is 1 min 35 s, shown
        // below as "01:35".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), ShadowMediaPlayer.MediaInfo(95000, 0))
        val screen = open()

        screen.binding.ivHolderPic.performClick()
        // The picture is answered first because the tap on ivHolderPic queued the first for-result
        // request.
        pick(screen, Uri.parse("content://media/external/images/media/3"))
        screen.binding.ctlVideo.performClick()
        pick(screen, video)
        assertEquals("beach.mp4", screen.binding.tvTitleVideo.text.toString())
        assertEquals("01:35", screen.binding.tvDuration.text.toString())
        screen.binding.edtName.setText("Bob")
        screen.binding.clSchedule.performClick()
        // Row 1 of the delay list is the ten-second delay.
        chooseRow(R.id.rvCall, 1)
        assertEquals(app.getString(R.string.ten_seconds), screen.binding.tvTimeSchedule.text.toString())
        screen.binding.clRingtone.performClick()
        // Row 2 is stored as "ringtone3", so the stored names count from 1 while positions count
        // from 0.
        chooseRow(R.id.rvRingtone, 2)
        // Read before the tap, so the due time must fall 10 to 11 s later; the extra second covers
        // the click's own work.
        val tappedAt = System.currentTimeMillis()
        screen.binding.tvCallNow.performClick()

        // single() fails unless exactly one call was stored.
        val call = AppCache.getVideoList("LIST_FAKE_VIDEO").single()!!
        assertEquals("Bob", call.name)
        assertEquals("content://media/external/images/media/3", call.uriImage)
        assertEquals(video.toString(), call.uriVideo)
        assertTrue(call.timeSchedule - tappedAt in 10_000L..11_000L)
        assertEquals("ringtone3", AppUtils.getStringPref(app, "RINGTONE", ""))
        assertTrue(screen.isFinishing)
        // Scheduling starts the video service, which owns the due check from here on.
        assertEquals(NTDServiceFakeVideoService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Ten seconds later the service's check opens the call screen, and the call is used up.
        Robolectric.buildService(NTDServiceFakeVideoService::class.java).create().startHoldingTick().runWhenFirstCallIsDue()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NTDViewMyVideoCallActivity::class.java.name, opened.component!!.className)
        // Opening the call also removes it from the list, so it cannot ring twice.
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
        val callScreen = Robolectric.buildActivity(NTDViewMyVideoCallActivity::class.java, opened).setup().get()
        assertEquals("Bob", callScreen.binding.tvNameIos15.text.toString())
    }

    @Test
    fun famousModePresetsTheCelebrityAndLocksThePickers() {
        // Glide decodes on the calling thread, so its callbacks arrive with the main looper.
        val direct = object : AbstractExecutorService() {
            override fun execute(command: Runnable) = command.run()
            override fun shutdown() {}
            override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
            override fun isShutdown() = false
            override fun isTerminated() = false
            override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
        }
        // The GlideExecutor constructor that wraps an ExecutorService is not public, so reflection
        // makes it accessible in order to wrap the direct executor.
        val executor = GlideExecutor::class.java.getDeclaredConstructor(java.util.concurrent.ExecutorService::class.java)
            .apply { isAccessible = true }.newInstance(direct)
        // Source, disk-cache and animation work all use the direct executor, so loads finish
        // inside init and open instead of on background threads.
        Glide.init(app, GlideBuilder().setSourceExecutor(executor).setDiskCacheExecutor(executor).setAnimationExecutor(executor))
        // first throws if no entry in the no-ads list has that name, so the test fails early
        // rather than opening with null extras.
        val lisa = InterviewQuestions.getCallListNoAds(app).first { it.name == "Lisa" }
        val screen = open(Bundle().apply {
            putBoolean("NORMAL_OR_FAMOUS", true)
            putString("STR_IMAGE_PERSON_FAMOUS", lisa.avatar)
            putString("STR_VIDEO_PERSON_FAMOUS", lisa.video)
            putString("STR_NAME_PERSON_FAMOUS", lisa.name)
            putString("STR_TIME_PERSON_FAMOUS", lisa.time)
        })
        // Runs the callbacks posted to the main looper; after them the loading overlay must be
        // gone.
        looper.idle()

        assertEquals(View.GONE, screen.binding.frLoading.visibility)
        assertEquals("Lisa", screen.binding.edtName.text.toString())
        assertEquals("Lisa", screen.binding.tvTitleVideo.text.toString())
        assertEquals("00:14", screen.binding.tvDuration.text.toString())
        screen.binding.ctlVideo.performClick()
        screen.binding.ivHolderPic.performClick()
        screen.binding.ivDelete.performClick()
        // In famous mode none of the three taps starts a picker, so the queue stays empty and the
        // preset picture and video remain.
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        assertEquals(View.VISIBLE, screen.binding.loAfterUpload.visibility)

        screen.binding.tvCallNow.performClick()
        val call = AppCache.getVideoList("LIST_FAKE_VIDEO").single()!!
        // Type 1 marks a famous-mode call; the stored picture and video are the celebrity's extras
        // unchanged.
        assertEquals(listOf("Lisa", lisa.avatar, lisa.video, 1), listOf(call.name, call.uriImage, call.uriVideo, call.type))
        // No delay was chosen: the call comes now, and the toast says so.
        assertEquals(app.getString(R.string.des_voice) + " 0 seconds", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun callNowReportsTheFirstMissingFieldAndRefusesASecondSchedule() {
        val video = Uri.parse("content://media/external/video/media/8")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), ShadowMediaPlayer.MediaInfo(5000, 0))
        val screen = open()
        screen.binding.edtName.setText("Bob")

        // The checks run in a fixed order: the picture first, then the video, then the name.
        screen.binding.tvCallNow.performClick()
        assertEquals(app.getString(R.string.please_select_avatar), ShadowToast.getTextOfLatestToast())
        screen.binding.ivHolderPic.performClick()
        pick(screen, Uri.parse("content://media/external/images/media/3"))
        screen.binding.tvCallNow.performClick()
        assertEquals(app.getString(R.string.please_select_video), ShadowToast.getTextOfLatestToast())
        screen.binding.ctlVideo.performClick()
        pick(screen, video)
        // Deleting the chosen video brings back the video message even though a video was picked
        // before.
        screen.binding.ivDelete.performClick()
        screen.binding.tvCallNow.performClick()
        assertEquals(app.getString(R.string.please_select_video), ShadowToast.getTextOfLatestToast())
        screen.binding.ctlVideo.performClick()
        pick(screen, video)
        screen.binding.edtName.setText("")
        screen.binding.tvCallNow.performClick()
        assertEquals(app.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast())

        // With the pending-call flag already set, a fully filled form is still refused.
        AppUtils.putBooleanPref(app, "CALLING_CALLING", true)
        screen.binding.edtName.setText("Bob")
        screen.binding.tvCallNow.performClick()
        assertEquals(app.getString(R.string.you_are_scheduling), ShadowToast.getTextOfLatestToast())
        // The refusal stores nothing and keeps the screen open.
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun chosenDelayAndRingtoneAreShownAgainWhenTheScreenReopens() {
        val first = open()
        first.binding.clSchedule.performClick()
        // Row 4 of each list is what the reopened screen must show: the five-minute delay and the
        // fifth ringtone.
        chooseRow(R.id.rvCall, 4)
        first.binding.clRingtone.performClick()
        chooseRow(R.id.rvRingtone, 4)

        // A second activity built from scratch can only show those choices by reading them back
        // from storage.
        val again = open()
        assertEquals(app.getString(R.string.five_minute), again.binding.tvTimeSchedule.text.toString())
        assertEquals(app.getString(R.string.ringtone5), again.binding.tvNameRingtone.text.toString())

        // Saved without a tap, each picker keeps the row that it highlights.
        for (row in listOf(again.binding.clSchedule, again.binding.clRingtone)) {
            row.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSave)!!.performClick()
        }
        assertEquals(app.getString(R.string.five_minute), again.binding.tvTimeSchedule.text.toString())
        assertEquals(app.getString(R.string.ringtone5), again.binding.tvNameRingtone.text.toString())
    }

    @Test
    fun withoutPermissionsCallNowWalksThroughCameraThenOverlay() {
        // With camera denied and overlays off, the button shows the activation text instead of
        // scheduling.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        ShadowSettings.setCanDrawOverlays(false)
        val screen = open()
        assertEquals(app.getString(R.string.active_permission), screen.binding.tvCallNow.text.toString())

        screen.binding.tvCallNow.performClick()
        // The tap opens the permission sheet instead of scheduling.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.btnOk)!!.performClick()
        // Only the camera is asked for in this first step.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Request code 1111 with result 0, the granted value, reports the camera grant as the
        // system would.
        screen.onRequestPermissionsResult(1111, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        shadowOf(screen).nextStartedActivityForResult // the system's permission prompt
        // The sheet's second step opens the system overlay settings screen for a result.
        sheet.findViewById<View>(R.id.tvStep2)!!.performClick()
        val overlay = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)

        ShadowSettings.setCanDrawOverlays(true)
        // The result code is canceled, yet the sheet closes because overlays are now allowed; no
        // call is scheduled along the way.
        shadowOf(screen).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null)
        assertFalse(sheet.isShowing)
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
    }

    @Test
    fun lastingCameraDenialOffersTheAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val screen = open()
        screen.binding.tvCallNow.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btnOk)!!.performClick()
        shadowOf(screen).nextStartedActivity // the system's permission prompt

        // Denied with "don't ask again": no rationale may be shown any more.
        screen.onRequestPermissionsResult(1111, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        // The denial shows an alert dialog whose positive button leads to the app's settings.
        val goToSetting = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(goToSetting.isShowing)
        goToSetting.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the button click before the started intent is read.
        looper.idle()

        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The package: data URI aims the settings screen at this app's details page.
        assertEquals("package:" + app.packageName, settings.dataString)
        // Sending the user to settings also dismisses the permission sheet.
        assertFalse(sheet.isShowing)
    }
}
