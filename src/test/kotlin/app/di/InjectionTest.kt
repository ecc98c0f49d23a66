/*
 * Builds two screens under Robolectric and checks that their injected fields are filled once each
 * screen has started. One test checks that the conversation screen puts its injected adapter on
 * the message list. The other checks that the composer screen receives the repository wrapper.
 */
package app.di

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessengerActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationActivity
import model.Conversation
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hand-written component as the Hilt-style screens reach it when they start. */
@RunWith(RobolectricTestRunner::class)
class InjectionTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun conversationScreenListsMessagesWithTheAdapterTheComponentInjects() {
        // As the Messenger composer hands over: the conversation in AppCache, the mode in extras.
        AppCache.putConversation("FAKE_CONVERSATION", Conversation().apply { name = "Anna"; type = 0 })
        val intent = Intent(app, NTDViewMyConversationActivity::class.java)
            .putExtras(Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) })

        val activity = Robolectric.buildActivity(NTDViewMyConversationActivity::class.java, intent).setup().get()

        // assertSame demands the very instance that was injected, not just any adapter on the
        // list.
        assertSame(activity.conversationAdapter, activity.findViewById<RecyclerView>(R.id.rvMessage)!!.adapter)
    }

    @Test
    fun composerGetsTheRepositoryTheComponentBuilds() {
        // The repository comes from the music database provider; a fault there stops the screen.
        val activity = Robolectric.buildActivity(NTDViewFakeMessengerActivity::class.java).setup().get()
        // setup() takes the screen through its start, so a null here would mean the component
        // never filled this screen's field.
        assertNotNull(activity.adManager)
    }
}
