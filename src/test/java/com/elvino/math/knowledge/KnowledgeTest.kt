package com.elvino.math.knowledge

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.elvino.math.Application
import com.elvino.math.KnowledgeRepository
import com.elvino.math.KnowledgeTask
import com.elvino.math.MainMenuItem
import com.elvino.math.R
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

/** The knowledge base and its quizzes, from the knowledge tab (J12, J13). */
@RunWith(RobolectricTestRunner::class)
class KnowledgeTest {

    /** Starts the app, runs its start-up knowledge sync and opens the knowledge tab (openKnowledge, as the bottom bar does). */
    private fun openKnowledge(sync: Boolean = true): MainActivity {
        val activity = TestApp.start().get()
        if (sync) {
            // The start-up knowledge task, run again until the knowledge base holds the server's content.
            val repository = TestApp.graph().lazyBillingManager.get() as KnowledgeRepository
            assertTrue(waitFor {
                runBlocking { KnowledgeTask((RuntimeEnvironment.getApplication() as Application).configStore).invoke(this) }
                runBlocking { repository.getKnowledgeChildren(null) }.items.isNotEmpty()
            })
        }
        liftIntoRootGraph(TestApp.nav(activity), R.id.knowledgeFragment)
        TestApp.nav(activity).navigate(R.id.openKnowledge)
        assertTrue(waitFor { TestApp.screen(activity) is KnowledgeFragment && vm(activity).state.value.isLoaded })
        return activity
    }

    private fun vm(activity: MainActivity) =
        ViewModelProvider(TestApp.screen(activity) as KnowledgeFragment)[KnowledgeFragmentVM::class.java]

    private fun tap(activity: MainActivity, text: String, thenShows: String) {
        assertTrue("no '$text' to tap in ${ComposeTree.texts(activity)}", waitFor { ComposeTree.click(activity, text) })
        assertTrue("no '$thenShows' in ${ComposeTree.texts(activity)}", waitFor { ComposeTree.shows(activity, thenShows) })
    }

    @Test
    fun withTheServerDownTheSyncFailsAndTheMenuIsEmpty() {
        serverDown(true)
        try {
            val activity = openKnowledge(sync = false)
            val repository = TestApp.graph().lazyBillingManager.get() as KnowledgeRepository
            assertTrue(runBlocking { repository.syncKnowledge() }.isFailure)
            val state = vm(activity).state.value
            assertTrue(state.isLoaded)
            assertTrue((state.screenState as MainMenuItem).list.isEmpty())
            assertTrue(ComposeTree.shows(activity, activity.getString(R.string.menu_knowledge)))
            assertFalse(ComposeTree.shows(activity, "Formula sheets"))
        } finally {
            serverDown(false)
        }
    }
}
