/*
 * Checks the avatar-and-name step that follows onboarding. pickAvatar taps the avatar and answers
 * the open-document request with a content URI carrying read and persistable grant flags; the
 * tests then press send or skip. A complete send must save a conversation under FAKE_CONVERSATION
 * with the typed name and the URI's string as avatar, set IS_FIRST_TIME_SET_AVATAR and open the
 * permission screen. A send missing either field must only toast, saving and starting nothing, and
 * skip must set the flag and open the permission screen without saving a conversation.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.set_information

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.cache.AppCache
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.NTDViewPermissionActivity
import com.calmezo.fake.call.prank.fakechat.startedScreens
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NTDViewSetAvatarTest {
    private val app = RuntimeEnvironment.getApplication()
    private val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")

    private fun open() = Robolectric.buildActivity(NTDViewSetAvatar::class.java).setup().get()

    /** Taps the avatar and answers the document picker with an image. */
    private fun pickAvatar(activity: NTDViewSetAvatar) {
        activity.binding.imgAvatar.performClick()
        // The picker must have been started for a result, since receiveResult below answers that
        // exact request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The URI travels as the result's data; the saved avatar must equal its string form
        // exactly.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION))
    }

    @Test
    fun avatarAndNameAreSavedAndPermissionOpens() {
        val activity = open()
        pickAvatar(activity)
        activity.binding.edtName.setText("Mia")
        activity.binding.tvSend.performClick()

        val saved = AppCache.getConversation("FAKE_CONVERSATION")!!
        assertEquals("Mia", saved.name)
        assertEquals(picked.toString(), saved.avatar)
        // The default passed here is false, so only a true written by the activity passes.
        assertTrue(AppUtils.getBooleanPref(app, "IS_FIRST_TIME_SET_AVATAR", false))
        assertEquals(listOf(NTDViewPermissionActivity::class.java.name), startedScreens())
    }

    @Test
    fun sendWithoutAvatarOrWithoutNameOnlyToasts() {
        val activity = open()
        activity.binding.edtName.setText("Mia")
        activity.binding.tvSend.performClick()
        // Tried first with a name but no avatar, so the avatar message must come first; the
        // empty-name case follows once an avatar is picked.
        assertEquals(activity.getString(R.string.please_select_avatar), ShadowToast.getTextOfLatestToast())

        pickAvatar(activity)
        activity.binding.edtName.setText("")
        activity.binding.tvSend.performClick()
        assertEquals(activity.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast())

        // Neither failed send may write the conversation or start a screen, and the activity must
        // stay open for another try.
        assertNull(AppCache.getConversation("FAKE_CONVERSATION"))
        assertTrue(startedScreens().isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun skipOpensPermissionWithoutSaving() {
        val activity = open()
        activity.binding.tvSkip.performClick()

        assertTrue(AppUtils.getBooleanPref(app, "IS_FIRST_TIME_SET_AVATAR", false))
        assertNull(AppCache.getConversation("FAKE_CONVERSATION"))
        assertEquals(listOf(NTDViewPermissionActivity::class.java.name), startedScreens())
    }
}
