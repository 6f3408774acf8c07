package com.elvino.math.solutions

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.AppModule
import com.elvino.math.OpenSolutionsArgs
import com.elvino.math.SolverResultState
import com.elvino.math.SolverState
import com.elvino.math.TestApp
import com.elvino.math.ViewModelSwitchProvider
import com.elvino.math.ui.input.InputFragmentVM
import com.elvino.math.ui.main_activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The app's solve path for these tests: the input screen's view model, then the solution screen. */
object SolveFlow {
    /** The input screen's view model as the app's factory builds it (ViewModelSwitchProvider case 16). */
    fun inputViewModel(): InputFragmentVM {
        val graph = TestApp.graph()
        return ViewModelSwitchProvider(graph, AppModule(graph, SavedStateHandle()), 16).get() as InputFragmentVM
    }

    /** Submits [latex] as the input screen does and runs until the solver's state is published. */
    fun solve(latex: String): SolverState {
        // The app logs a failed solve (ErrorLogger): show it in the test's output.
        org.robolectric.shadows.ShadowLog.stream = System.out
        val vm = inputViewModel()
        vm.submitLatex(latex)
        // The server answers in real time (the solver's first start takes seconds): wait on the
        // clock while the main looper runs.
        TestApp.until(60) { vm.result.value != null }
        assertTrue("no solver state for $latex", vm.result.value != null)
        return vm.result.value!!
    }

    /** Solves [latex] and opens the solution screen with the result (openSolutions). */
    fun openSolution(activity: MainActivity, latex: String) {
        val state = solve(latex)
        assertTrue("not solved: $latex -> $state", state is SolverResultState)
        TestApp.nav(activity).navigate(OpenSolutionsArgs((state as SolverResultState).result))
    }

    /** The solution screen's list, once the screen shows its rows (a method and a graph at least). */
    fun solutionList(activity: MainActivity): RecyclerView {
        fun list() = (TestApp.screen(activity) as? com.elvino.math.ui.solution.SolutionFragment)?.view
            ?.findViewById<RecyclerView>(com.elvino.math.R.id.recycler_view)
        assertTrue("no solution rows", TestApp.until { (list()?.childCount ?: 0) >= 2 })
        return list()!!
    }

    /** The HTML that a MathView was last given. */
    fun html(view: View): String = shadowOf(view as WebView).lastLoadDataWithBaseURL?.data ?: ""

    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The views of type [T] in [root]'s tree, depth first (a MathView's own web content excluded). */
    inline fun <reified T : View> find(root: View): List<T> = findAll(root, T::class.java)

    fun <T : View> findAll(root: View, type: Class<T>): List<T> {
        val self = if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()
        val below = if (root is ViewGroup && root !is WebView) children(root).flatMap { findAll(it, type) } else emptyList()
        return self + below
    }

    fun children(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }
}
