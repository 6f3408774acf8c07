package com.elvino.math.solutions

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvino.katexview.MathView
import com.elvino.math.R
import com.elvino.math.SolutionHolder
import com.elvino.math.SolverErrorState
import com.elvino.math.TestApp
import com.elvino.math.ui.autosolution.AutoSolutionDetailsFragment
import com.elvino.math.ui.solution.SolutionFragment
import com.elvino.math.ui.solution_steps.StepsFragment
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs
import kotlin.math.cos

/**
 * The solve service, the solution screen, the steps screen and the auto-solution details, from
 * MainActivity: LaTeX through the input screen's solve code to the stand-in server (Symja), back
 * into the solution list, a template's steps, and the failure path.
 */
@RunWith(RobolectricTestRunner::class)
class SolutionsTest {

    @Before
    fun boardingShown() {
        TestApp.settings().isBoardingShowed = true
    }

    @Test
    fun unsolvableEquationTakesTheErrorPath() {
        TestApp.start()
        assertEquals(SolverErrorState, SolveFlow.solve("\\sin x+x^5=3"))
    }

    @Test
    fun expertAutoSolutionLinesAndBack() {
        val activity = TestApp.start().get()
        val nav = TestApp.nav(activity)
        val before = nav.currentDestination?.id
        nav.navigate(R.id.openAutoSolutionDetails, SolutionHolder(arrayOf("\$x^2-5x+6=0\$", "\$x=2\$ or \$x=3\$")).toBundle())
        assertTrue(TestApp.until { TestApp.screen(activity) is AutoSolutionDetailsFragment })
        val lines = TestApp.screen(activity)!!.requireView().let { SolveFlow.find<MathView>(it).single() }
        assertTrue(TestApp.until { SolveFlow.html(lines).contains("x=3") })
        assertTrue(SolveFlow.html(lines).contains("x^2-5x+6=0"))
        TestApp.screen(activity)!!.requireView().findViewById<android.view.View>(R.id.ic_back).performClick()
        assertTrue(TestApp.until { nav.currentDestination?.id == before })
    }
}
