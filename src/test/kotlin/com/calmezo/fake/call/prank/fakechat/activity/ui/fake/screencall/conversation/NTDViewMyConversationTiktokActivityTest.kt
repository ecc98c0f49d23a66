/*
 * Tests the setup and chat screens of a chat style that has no voice messages, so only texts and
 * captioned pictures are sent. The setup screen is always opened with a NORMAL_OR_FAMOUS flag,
 * because the chat launched after it reads that flag back. One test checks the avatar rule: plain
 * mode refuses to continue without a picked avatar, while celebrity mode brings its own avatar and
 * disables the picker. The back test reuses the shared rating check on a chat opened in plain
 * mode.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTiktokActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NTDViewMyConversationTiktokActivityTest {

    /**
     * This application object is used to read launched intents, toasts and string resources.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    // As the message hub opens it: NORMAL_OR_FAMOUS, and the celebrity's strings in famous mode.
    private fun setUpScreen(extras: Bundle) =
        start(NTDViewFakeTiktokActivity::class.java, launchIntent(NTDViewFakeTiktokActivity::class.java, extras))

    /**
     * This is the plain-mode bundle: NORMAL_OR_FAMOUS set to false.
     */
    private fun normal() = Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }

    @Test
    fun theSetUpOpensTheChatWhereATextAndAPictureWithACaptionGoIn() {
        val picture = pictureUri()
        val setUp = setUpScreen(normal())
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, picture)
        setUp.view<EditText>(R.id.edtName).setText("Anna")
        setUp.view<View>(R.id.tvSend).tap()

        assertEquals(picture.toString(), AppCache.getConversation("FAKE_CONVERSATION")!!.avatar)
        // The chat is started from the intent popped off the queue, so it gets whatever setup put
        // in it.
        val chat = start(NTDViewMyConversationTiktokActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Anna", chat.view<TextView>(R.id.tvName).text.toString())
        assertEquals(480, shownWidth(chat.view(R.id.ivProfile)))

        // ivPictureTiktok is this layout's picture button. Picking and then removing a picture
        // leaves the first text row with ivSent hidden.
        pickThenRemovePicture(chat, R.id.ivPictureTiktok)
        chat.view<EditText>(R.id.edtMessage).setText("Hello")
        chat.view<View>(R.id.ivLike).tap()
        chat.view<View>(R.id.loSend).tap()
        chat.view<View>(R.id.ivPictureTiktok).tap()
        answerPicker(chat, picture)
        chat.view<EditText>(R.id.edtMessage).setText("Look")
        chat.view<View>(R.id.ivLike).tap()
        chat.view<View>(R.id.loReceive).tap()

        val list = chat.view<RecyclerView>(R.id.rcvMessage)
        // Only two rows are expected here, because this style has no voice step.
        val (text, image) = rows(list)
        assertEquals(listOf(SENT, RECEIVED), (0..1).map { list.adapter!!.getItemViewType(it) })
        assertEquals("Hello", text.child<TextView>(R.id.tvMessage).text.toString())
        assertFalse(text.child<View>(R.id.ivSent).isShown)
        // A picture with a caption is a TYPE_MESSAGE_TEXT_IMAGE message: its row shows both.
        assertTrue(image.child<View>(R.id.tvMessage).isShown)
        assertEquals("Look", image.child<TextView>(R.id.tvMessage).text.toString())
        assertEquals(40, shownWidth(image.child<ImageView>(R.id.ivSent)))
    }

    @Test
    fun theSetUpWantsAnAvatarUnlessACelebrityBringsOne() {
        // In plain mode a name alone is not enough to continue.
        val plain = setUpScreen(normal())
        plain.view<EditText>(R.id.edtName).setText("Anna")
        plain.view<View>(R.id.tvSend).tap()
        assertEquals(app.getString(R.string.please_select_avatar), ShadowToast.getTextOfLatestToast())
        // The missing-avatar toast blocks the launch, so nothing is queued.
        assertNull(shadowOf(app).nextStartedActivity)

        val famous = setUpScreen(famousExtras("Messi"))
        assertEquals("Messi", famous.view<EditText>(R.id.edtName).text.toString())
        famous.view<View>(R.id.ivPic).tap()
        // In celebrity mode, tapping the picture starts no picker, because the avatar comes from
        // the extras.
        assertNull(shadowOf(famous).nextStartedActivityForResult)
        famous.view<View>(R.id.tvSend).tap()
        // The chat intent carries NORMAL_OR_FAMOUS as true, so the chat opens in celebrity mode.
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("NORMAL_OR_FAMOUS", false))
        // The avatar is stored exactly as the STR_IMAGE_PERSON_FAMOUS string from the extras.
        assertEquals(famousExtras("Messi").getString("STR_IMAGE_PERSON_FAMOUS"), AppCache.getConversation("FAKE_CONVERSATION")!!.avatar)
    }

    @Test
    fun backAsksForARatingOnTheFirstThirdAndFifthBack() {
        storeConversation()
        assertBackAsksForARating {
            // This chat is launched with the plain-mode bundle, like its setup screen.
            start(NTDViewMyConversationTiktokActivity::class.java, launchIntent(NTDViewMyConversationTiktokActivity::class.java, normal()))
        }
    }
}
