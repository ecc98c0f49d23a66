/*
 * Builds the permission screen under Robolectric and checks what it shows and starts. Continuing
 * saves PERMISSION and moves on to Main. Each row's icon follows the granted state, read again on
 * resume. A camera denial offers the app's settings page only when the system would no longer show
 * the rationale.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.calmezo.fake.call.prank.fakechat.startedScreens
import com.calmezo.fake.call.prank.fakechat.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class NTDViewPermissionActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(NTDViewPermissionActivity::class.java).setup()

    /**
     * Reads which drawable resource the view's background was made from, so checked and unchecked
     * icons can be compared by id.
     */
    private fun ImageView.shownIcon() = shadowOf(background).createdFromResId

    @Test
    fun continueOpensMain() {
        val activity = open().get()
        // tvGo2 is tapped through the shared tap helper, which clears the debounce stamp first.
        tap(activity.binding.tvGo2)

        assertTrue(AppUtils.getBooleanPref(app, "PERMISSION", false))
        assertEquals(listOf(NTDViewMainActivity::class.java.name), startedScreens())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rowsAreCheckedOnceGrantedAndContinueSaysSo() {
        val controller = open()
        val binding = controller.get().binding
        assertEquals(R.drawable.ic_no_checked_permission, binding.switchCamera.shownIcon())
        assertEquals(app.getString(R.string.continue_without_permission), binding.tvGo.text.toString())

        // All three runtime permissions and the overlay permission are granted before the screen
        // resumes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        // The screen reads the permission state again on resume, so the open screen updates
        // without rebuilding.
        controller.pause().resume()

        assertEquals(R.drawable.ic_checked_permission, binding.switchCamera.shownIcon())
        assertEquals(R.drawable.ic_checked_permission, binding.switchDrawOverlay.shownIcon())
        assertEquals(R.drawable.ic_checked_permission, binding.switchNotification.shownIcon())
        assertEquals(app.getString(R.string._continue), binding.tvGo.text.toString())
    }

    @Test
    fun aLastingDenialOffersTheSettingsPageAndAFirstDenialDoesNot() {
        val activity = open().get()
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        // The click asks for the camera with request code 1111. Robolectric only records the
        // request, so the test delivers the answers itself.
        activity.binding.layoutCamera.performClick()
        assertEquals(1111, shadowOf(activity).lastRequestedPermission.requestCode)
        // With a rationale still allowed, the denial counts as a first one and no dialog appears.
        activity.onRequestPermissionsResult(1111, arrayOf(Manifest.permission.CAMERA), denied)
        assertNull(ShadowDialog.getLatestDialog())

        // Once the system would no longer show a rationale, the same denial counts as lasting.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        activity.onRequestPermissionsResult(1111, arrayOf(Manifest.permission.CAMERA), denied)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the dialog button posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page opens for this app's own package.
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
