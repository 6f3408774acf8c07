/*
 * Tests the knowledge tab by tapping shown text and reading the fragment's view model state. The
 * openKnowledge helper reruns the start-up knowledge task until the repository has content. It
 * then lifts the knowledge screen into the root graph so the global openKnowledge action resolves,
 * and waits until the view model reports loaded. One test browses to a file, opens it and toggles
 * it as a favorite. Another answers a three-step quiz. The third takes the server down and expects
 * a failed sync and an empty menu.
 */
package com.elvino.math.knowledge

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.elvino.math.Application
import com.elvino.math.KnowledgeRepository
import com.elvino.math.KnowledgeTask
import com.elvino.math.MainMenuItem
import com.elvino.math.R
import com.elvino.math.ComposeTree
import com.elvino.math.TestApp
import com.elvino.math.ui.knowledge.KnowledgeFragment
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import com.elvino.math.ui.knowledge.models.ScreenState
import com.elvino.math.ui.main_activity.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The knowledge base and its quizzes, from the knowledge tab. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {

    /** Starts the app, runs its start-up knowledge sync and opens the knowledge tab (openKnowledge, as the bottom bar does). */
    private fun openKnowledge(sync: Boolean = true): MainActivity {
        val activity = TestApp.start().get()
        if (sync) {
            // The start-up knowledge task, run again until the knowledge base holds the server's content.
            val repository = TestApp.graph().knowledgeRepository.get() as KnowledgeRepository
            // The task is invoked again on each poll, so a first run that races the server does
            // not fail the test; it stops once the repository lists children for null.
            assertTrue(waitFor {
                runBlocking { KnowledgeTask((RuntimeEnvironment.getApplication() as Application).configStore).invoke(this) }
                runBlocking { repository.getKnowledgeChildren(null) }.items.isNotEmpty()
            })
        }
        // Without this, navigating by the global action from the start-up screens finds no
        // destination.
        liftIntoRootGraph(TestApp.nav(activity), R.id.knowledgeFragment)
        TestApp.nav(activity).navigate(R.id.openKnowledge)
        // The screen check comes first because vm() casts the current screen to KnowledgeFragment
        // and would throw otherwise.
        assertTrue(waitFor { TestApp.screen(activity) is KnowledgeFragment && vm(activity).state.value.isLoaded })
        return activity
    }

    /**
     * ViewModelProvider on the fragment returns the instance already held in the fragment's store,
     * so the state read here is the one the screen renders.
     */
    private fun vm(activity: MainActivity) =
        ViewModelProvider(TestApp.screen(activity) as KnowledgeFragment)[KnowledgeFragmentVM::class.java]

    /**
     * Waits for the text to be tappable, then for the expected result; on failure, both messages
     * list every text on screen.
     */
    private fun tap(activity: MainActivity, text: String, thenShows: String) {
        assertTrue("no '$text' to tap in ${ComposeTree.texts(activity)}", waitFor { ComposeTree.clickText(activity, text) })
        assertTrue("no '$thenShows' in ${ComposeTree.texts(activity)}", waitFor { ComposeTree.shows(activity, thenShows) })
    }

    @Test
    fun opensASectionAGroupAndAFileAndMarksAndUnmarksAFavorite() {
        val activity = openKnowledge()
        tap(activity, "Formula sheets", "2 formula sheets")
        tap(activity, "Algebra", "1. Square of a sum")
        tap(activity, "Square of a sum", "Add to favorites")

        // Open: the file is copied into the app's cache and offered to a viewer through the FileProvider.
        assertTrue(ComposeTree.clickText(activity, "Open"))
        var started: Intent? = null
        // nextStartedActivity hands each started intent out once, so it is kept in started as soon
        // as it appears.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        // The chooser wraps the actual view intent in EXTRA_INTENT; its URI and type are what the
        // viewer receives.
        val view = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri: Uri = view.data!!
        assertEquals("content", uri.scheme)
        assertEquals("com.elvino.math.provider", uri.authority)
        assertEquals("image/*", view.type)
        // The cached copy is named after the file's title, and only its first four bytes are
        // compared with the expected header.
        val copy = File(activity.cacheDir, "Square of a sum")
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), copy.readBytes().copyOf(4))

        // Marked, it is listed under its section and group in the favorites; unmarked there, it is gone.
        tap(activity, "Add to favorites", "Remove from favorites")
        // In favorites, the row's subtitle joins the file's section and group.
        tap(activity, "Favorites", "Formula sheets · Algebra")
        tap(activity, "Square of a sum", "Remove from favorites")
        tap(activity, "Remove from favorites", "Add to favorites")
        activity.onBackPressedDispatcher.onBackPressed()
        // Two back presses return from the file and the favorites list to the main menu, whose
        // state must be MainMenuItem before Favorites is tapped again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { vm(activity).state.value.screenState is MainMenuItem })
        tap(activity, "Favorites", activity.getString(R.string.knowledge_favorites_empty))
    }

    @Test
    fun finishesAQuizWithItsScore() {
        val activity = openKnowledge()
        tap(activity, "Quiz", "Algebra basics")
        tap(activity, "Algebra basics", activity.getString(R.string.quiz_step_title) + " 1/3")
        // Right, wrong, right.
        for ((step, right) in listOf(true, false, true).withIndex()) {
            val quiz = vm(activity).state.value.screenState as ScreenState.Quiz
            assertEquals(step, quiz.currentItemIndex)
            // The option picked is the first whose rightAnswer matches the intended outcome for
            // this step.
            val answer = quiz.list[step].options.first { it.rightAnswer == right }.answer
            assertTrue(waitFor { ComposeTree.clickText(activity, answer) })
            // After the last answer the index may stay put, so a finished quiz also ends the wait.
            assertTrue(waitFor { (vm(activity).state.value.screenState as ScreenState.Quiz).let { it.isFinished || it.currentItemIndex == step + 1 } })
        }
        assertTrue(waitFor { ComposeTree.shows(activity, "You answered 2 questions right") })
        assertTrue(ComposeTree.shows(activity, "Your result: Not bad"))
        val quiz = vm(activity).state.value.screenState as ScreenState.Quiz
        assertTrue(quiz.isFinished)
        assertEquals(2, quiz.rightAnswersCount)
        // Finish leads back to the quizzes.
        tap(activity, activity.getString(R.string.action_finish), "Geometry basics")
    }

    @Test
    fun withTheServerDownTheSyncFailsAndTheMenuIsEmpty() {
        serverDown(true)
        try {
            // Syncing is skipped here because the retry loop could never succeed with the server
            // down.
            val activity = openKnowledge(sync = false)
            val repository = TestApp.graph().knowledgeRepository.get() as KnowledgeRepository
            // A direct sync must return a failed Result while the server answers 503.
            assertTrue(runBlocking { repository.syncKnowledge() }.isFailure)
            val state = vm(activity).state.value
            assertTrue(state.isLoaded)
            // The menu still loads, but with no sections, while its title is shown.
            assertTrue((state.screenState as MainMenuItem).list.isEmpty())
            assertTrue(ComposeTree.shows(activity, activity.getString(R.string.menu_knowledge)))
            assertFalse(ComposeTree.shows(activity, "Formula sheets"))
        } finally {
            // The server is brought back even if an assertion fails, so later tests find it up.
            serverDown(false)
        }
    }
}
