/*
 * Checks the built-in celebrity data. All four call lists hold the same 23 calls, and the full
 * list has one extra blank entry in front. Every avatar and video address is an android.resource
 * address of this package that opens and yields at least one byte. Each of eight question sets
 * holds ten questions ending in a question mark, with non-blank answers that are never repeated
 * across the sets.
 */
package app.interview

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InterviewQuestionsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyCallListHoldsTheSameCallsAndTheirUrisOpenRawResources() {
        val full = InterviewQuestions.getFullCallList(app)
        val calls = full.drop(1)
        // The full list's leading entry has all four fields empty, and the other lists are
        // compared against the full list with that entry dropped.
        assertEquals("", full[0].name + full[0].avatar + full[0].video + full[0].time)
        assertEquals(23, calls.size)
        assertEquals(calls, InterviewQuestions.getCompactCallList(app))
        assertEquals(calls, InterviewQuestions.getCallListNoAds(app))
        assertEquals(calls, InterviewQuestions.getPlainCallList(app))

        for (call in calls) {
            for (uri in listOf(call.avatar, call.video)) {
                assertTrue(uri, uri.startsWith("android.resource://${app.packageName}/"))
                // Opening through the content resolver shows that the resource exists, and reading
                // one byte shows that it is not empty, since -1 would mean end of stream.
                val stream = app.contentResolver.openInputStream(Uri.parse(uri))
                assertNotNull(uri, stream)
                stream!!.use { assertNotEquals(uri, -1, it.read()) }
            }
        }
    }

    @Test
    fun everyCelebrityHasTenQuestionsWithTheirAnswers() {
        val sets = listOf(
            InterviewQuestions.getModelQuestions(app), InterviewQuestions.getSingerQuestions(app),
            InterviewQuestions.getVigilanteQuestions(app), InterviewQuestions.getGroupQuestions(app),
            InterviewQuestions.getFootballerQuestions(app), InterviewQuestions.getStrikerQuestions(app),
            InterviewQuestions.getHolidayQuestions(app), InterviewQuestions.getPopStarQuestions(app)
        )
        for (set in sets) {
            assertEquals(10, set.size)
            for (pair in set) {
                assertTrue(pair.question, pair.question.endsWith("?"))
                assertTrue(pair.question, pair.answer.isNotBlank() && !pair.answer.endsWith("?"))
            }
        }
        // 8 sets of 10 give 80 answers, so 80 distinct values means no answer appears twice
        // anywhere.
        assertEquals(80, sets.flatten().map { it.answer }.toSet().size)
    }
}
