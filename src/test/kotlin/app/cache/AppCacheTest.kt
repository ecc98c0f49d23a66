/*
 * Checks that AppCache keeps call lists, a conversation and a single video model under their keys
 * and returns them intact. It also checks that keys never written give an empty list or null. Each
 * test first binds AppCache to this test's application. The missing-key test relies on nothing
 * carrying over from the writes of the other tests.
 */
package app.cache

import org.robolectric.RuntimeEnvironment
import app.model.VideoModel
import app.model.VoiceModel
import model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppCacheTest {

    @Before
    fun setUp() {
        // Run before every test so that each put and get goes through this test's application
        // context.
        AppCache.appCache(RuntimeEnvironment.getApplication())
    }

    @Test
    fun keepsTheCallListsInOrder() {
        // The two entries differ in every field, one with an empty address, so list equality after
        // the read shows that order and every value survived.
        val voice = listOf(VoiceModel("Anna", "content://a", 1000L, 0), VoiceModel("Ben", "", 2000L, 1))
        AppCache.putVoiceCallList("LIST_FAKE_VOICE", voice)
        assertEquals(voice, AppCache.getVoiceCallList("LIST_FAKE_VOICE"))

        val video = listOf(VideoModel("Lisa", "android.resource://x/1", "android.resource://x/2", 5000L, 0))
        AppCache.putVideoList("LIST_FAKE_VIDEO", video)
        assertEquals(video, AppCache.getVideoList("LIST_FAKE_VIDEO"))
    }

    @Test
    fun missingKeysGiveEmptyListsAndNoObject() {
        // Lists come back empty rather than null, while the single-object getters return null.
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
        assertTrue(AppCache.getVoiceCallList("LIST_FAKE_VOICE").isEmpty())
        assertNull(AppCache.getConversation("FAKE_CONVERSATION"))
        assertNull(AppCache.getVoiceModel("FAKE_VOICE"))
    }

    @Test
    fun keepsTheConversationAndTheDueCall() {
        // Conversation is a plain class without equals, so the value read back is compared field
        // by field instead of as a whole object.
        val conversation = Conversation().apply { name = "Messi"; avatar = "content://p"; type = 1 }
        AppCache.putConversation("FAKE_CONVERSATION", conversation)
        val read = AppCache.getConversation("FAKE_CONVERSATION")!!
        assertEquals("Messi", read.name)
        assertEquals("content://p", read.avatar)
        assertEquals(1, read.type)

        val due = VideoModel("Rose", "img", "vid", 42L, 1)
        AppCache.putVideoModel("FAKE_VIDEO", due)
        assertEquals(due, AppCache.getVideoModel("FAKE_VIDEO"))
    }
}
