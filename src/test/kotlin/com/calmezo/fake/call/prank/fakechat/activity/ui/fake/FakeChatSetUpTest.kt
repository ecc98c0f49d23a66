/*
 * Opens each chat set-up screen under Robolectric and checks the order of the send button's
 * checks. An avatar is asked for first, then a name, and on NTDViewFakeInstagramActivity a
 * username. Nothing is saved or started while one is missing. A completed set-up on
 * NTDViewFakeMessengerActivity's Famous tab saves the conversation and opens a chat that shows the
 * verified badge.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.cache.AppCache
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.answerPicker
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.launchIntent
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.pictureUri
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.start
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.tap
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The set-up screens of the chats. */
@RunWith(RobolectricTestRunner::class)
class FakeChatSetUpTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Starts the given screen with the launch intent built for it.
     */
    private fun <T : Activity> open(screen: Class<T>) = start(screen, launchIntent(screen))

    /**
     * Taps send and expects the given warning toast and no screen started. Reading
     * nextStartedActivity also takes any started screen off the queue.
     */
    private fun sendAndExpect(setUp: Activity, toast: Int) {
        setUp.view<View>(R.id.tvSend).tap()
        assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun eachSetUpAsksForTheAvatarFirstAndThenForTheName() {
        val picture = pictureUri()
        // The nine set-up screens share the same checks and view ids.
        for (screen in listOf(NTDViewFakeMessengerActivity::class.java, NTDViewFakeWhatsAppActivity::class.java,
            NTDViewFakeTelegramActivity::class.java, NTDViewFakeInstagramActivity::class.java, NTDViewFakeSkypeActivity::class.java,
            NTDViewFakeTiktokActivity::class.java, NTDViewFakeTwitterActivity::class.java,
            NTDViewFakeAndroidMessageActivity::class.java, NTDViewFakeIphoneMessageActivity::class.java)) {
            val setUp = open(screen)
            // Before any avatar is chosen, the warning is about the avatar, even though the name
            // is empty too.
            sendAndExpect(setUp, R.string.please_select_avatar)
            setUp.view<View>(R.id.ivPic).tap()
            // The picture is chosen through the screen's picker before send is tried again.
            answerPicker(setUp, picture)
            // With an avatar but no name, the warning moves on to the name.
            sendAndExpect(setUp, R.string.please_enter_name)
        }
        // No failed send saved a conversation.
        assertNull(AppCache.getConversation("FAKE_CONVERSATION"))
    }

    @Test
    fun instagramAlsoAsksForTheUsername() {
        val setUp = open(NTDViewFakeInstagramActivity::class.java)
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, pictureUri())
        // Avatar and name are filled, so only the username is left missing.
        setUp.view<EditText>(R.id.edtName).setText("Anna")
        sendAndExpect(setUp, R.string.please_enter_username)
    }

    @Test
    fun messengersFamousTabMakesAVerifiedChat() {
        val setUp = open(NTDViewFakeMessengerActivity::class.java)
        // Choosing the Famous tab shows its ivFamous mark.
        setUp.view<View>(R.id.rlFamous).tap()
        assertTrue(setUp.view<View>(R.id.ivFamous).isShown)
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, pictureUri())
        setUp.view<EditText>(R.id.edtName).setText("Anna")
        setUp.view<View>(R.id.tvSend).tap()

        // After a send from the Famous tab, the saved conversation has type 1.
        assertEquals(1, AppCache.getConversation("FAKE_CONVERSATION")!!.type)
        // The chat is opened with the intent that send started.
        val chat = start(NTDViewMyConversationActivity::class.java, shadowOf(app).nextStartedActivity)
        assertTrue(chat.view<View>(R.id.ivVerified).isShown)
    }
}
