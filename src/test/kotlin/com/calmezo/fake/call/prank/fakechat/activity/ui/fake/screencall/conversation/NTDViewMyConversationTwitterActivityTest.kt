/*
 * Tests a chat style whose setup also asks for a username, shown with an @ in the chat header. A
 * plain setup sends a text, a captioned picture and a voice clip, and each row's side is checked.
 * The validation test shows the order of the setup checks: the avatar first, then the username,
 * and no launch until both pass. In celebrity mode the username is built from the prefilled name,
 * and tapping a suggested question moves it into the message list with its answer. The send button
 * is looked up inside the bottom bar, because message rows reuse the same id.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.interview.InterviewQuestions
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTwitterActivity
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
class NTDViewMyConversationTwitterActivityTest {

    /**
     * The application object is used for launched intents, toasts and strings.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    // As the message hub opens it: NORMAL_OR_FAMOUS, and the celebrity's strings in famous mode.
    private fun setUpScreen(extras: Bundle = Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }) =
        start(NTDViewFakeTwitterActivity::class.java, launchIntent(NTDViewFakeTwitterActivity::class.java, extras))

    @Test
    fun theSetUpOpensTheChatWhereATextAPictureWithACaptionAndAVoiceGoIn() {
        val picture = pictureUri()
        val setUp = setUpScreen()
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, picture)
        setUp.view<EditText>(R.id.edtName).setText("Jack")
        setUp.view<EditText>(R.id.edtNameUsername).setText("jack")
        setUp.view<View>(R.id.tvSend).tap()

        // The username is stored without the @ prefix.
        assertEquals("jack", AppCache.getConversation("FAKE_CONVERSATION")!!.username)
        val chat = start(NTDViewMyConversationTwitterActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Jack", chat.view<TextView>(R.id.tvName).text.toString())
        // The header adds the @ to the stored username, so "jack" is shown as "@jack".
        assertEquals("@jack", chat.view<TextView>(R.id.tvUsername).text.toString())

        // The rows have their own ivSent (the picture), so the bar's send button is looked up in the bar.
        val sendButton = chat.view<View>(R.id.ctlBot).child<View>(R.id.ivSent)
        // Picking and then removing a picture first means the first text row must carry no
        // picture.
        pickThenRemovePicture(chat, R.id.ivAlbum)
        chat.view<EditText>(R.id.edtMessage).setText("Hello")
        sendButton.tap()
        chat.view<View>(R.id.loSend).tap()
        chat.view<View>(R.id.ivAlbum).tap()
        answerPicker(chat, picture)
        chat.view<EditText>(R.id.edtMessage).setText("Look")
        sendButton.tap()
        // cvTypeSend is showing after a send tap, before a side is picked with loSend or
        // loReceive.
        assertTrue(chat.view<View>(R.id.cvTypeSend).isShown)
        chat.view<View>(R.id.loReceive).tap()
        chat.view<View>(R.id.ivMicTwitter).tap()
        // 75 seconds are shown as "01:15". Choosing loReceive makes the voice row RECEIVED, unlike
        // the sent voice clip in some other chat styles.
        assertEquals("01:15", answerVoiceDialog(75, R.id.loReceive))

        val list = chat.view<RecyclerView>(R.id.rcvMessage)
        val (text, image, voice) = rows(list)
        // The text is SENT, while the captioned picture and the voice clip are both RECEIVED, each
        // matching the panel tapped after it.
        assertEquals(listOf(SENT, RECEIVED, RECEIVED), (0..2).map { list.adapter!!.getItemViewType(it) })
        assertEquals("Hello", text.child<TextView>(R.id.tvMessage).text.toString())
        assertFalse(text.child<View>(R.id.ivSent).isShown)
        assertEquals("Look", image.child<TextView>(R.id.tvMessage).text.toString())
        assertEquals(40, shownWidth(image.child<ImageView>(R.id.ivSent)))
        assertTrue(voice.child<View>(R.id.ctlRecord).isShown)
        assertEquals("01:15", voice.child<TextView>(R.id.tvDuration).text.toString())
    }

    @Test
    fun theSetUpAsksForTheAvatarAndThenForTheUsername() {
        val setUp = setUpScreen()
        setUp.view<EditText>(R.id.edtName).setText("Jack")
        setUp.view<View>(R.id.tvSend).tap()
        // The avatar is checked before the username, so the first toast asks for the avatar.
        assertEquals(app.getString(R.string.please_select_avatar), ShadowToast.getTextOfLatestToast())

        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, pictureUri())
        setUp.view<View>(R.id.tvSend).tap()
        // With an avatar picked but no username, the second toast asks for the username.
        assertEquals(app.getString(R.string.please_enter_username), ShadowToast.getTextOfLatestToast())
        // Neither failed send launches the chat.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aCelebrityChatAnswersTheSuggestedQuestions() {
        val setUp = setUpScreen(famousExtras("Cristiano Ronaldo"))
        // The handle is made from the name.
        assertEquals("cristianoronaldo", setUp.view<EditText>(R.id.edtNameUsername).text.toString())
        editPrefilledName(setUp)
        setUp.view<View>(R.id.tvSend).tap()
        val chat = start(NTDViewMyConversationTwitterActivity::class.java, shadowOf(app).nextStartedActivity)

        val questions = InterviewQuestions.getStrikerQuestions(app)
        val suggestions = chat.view<RecyclerView>(R.id.famousList)
        // The suggestion at position 2 is tapped, which is the third question in the set.
        suggestions.findViewHolderForAdapterPosition(2)!!.itemView.tap()
        // The tapped question is removed from the suggestions, leaving one fewer.
        assertEquals(questions.size - 1, suggestions.adapter!!.itemCount)
        // The message list then holds just two rows, the question followed by its answer.
        assertEquals(listOf(questions[2].question, questions[2].answer), texts(chat.view(R.id.rcvMessage), R.id.tvMessage))
    }

    @Test
    fun backAsksForARatingOnTheFirstThirdAndFifthBack() {
        storeConversation()
        // The chat opens from a stored conversation, without extras.
        assertBackAsksForARating {
            start(NTDViewMyConversationTwitterActivity::class.java, launchIntent(NTDViewMyConversationTwitterActivity::class.java))
        }
    }
}
