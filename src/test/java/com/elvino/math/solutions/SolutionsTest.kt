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
    fun quadraticShowsRootsAndGraphThenItsSteps() {
        val activity = TestApp.start().get()
        SolveFlow.openSolution(activity, "x^2-5x+6=0")
        val list = SolveFlow.solutionList(activity)

        // The method: "Solve for x" with the roots 2 and 3.
        val action = SolveFlow.rows(list)[0]
        assertEquals("Solve for x", SolveFlow.find<TextView>(action)[0].text.toString())
        val solution = SolveFlow.html(SolveFlow.find<MathView>(action)[0])
        assertTrue(solution, solution.contains("x=2") && solution.contains("x=3"))

        // The graph: y = x^2-5x+6 drawn through (2, 0) and (3, 0).
        val chart = SolveFlow.find<LineChart>(SolveFlow.rows(list)[1]).single()
        val points = chart.data.dataSets.single().values
        assertTrue(points.size > 10)
        for (root in listOf(2f, 3f)) assertEquals(0f, points.first { abs(it.x - root) < 1e-4 }.y, 1e-4f)
        // The display range's x bounds (a root less 3 to a root plus 3) go on the x axis.
        assertEquals(-1f to 6f, chart.xAxis.axisMinimum to chart.xAxis.axisMaximum)

        // A template of the method opens its steps.
        val templates = SolveFlow.find<RecyclerView>(action).single()
        assertEquals("Solve by factoring", SolveFlow.find<TextView>(templates.getChildAt(0))[0].text.toString())
        templates.getChildAt(0).performClick()
        assertTrue(TestApp.until { TestApp.screen(activity) is StepsFragment && TestApp.screen(activity)?.view != null })
        val steps = TestApp.screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.steps_list)
        assertTrue(TestApp.until { steps.childCount == 4 })
        val texts = SolveFlow.rows(steps).map { row -> SolveFlow.find<TextView>(row).joinToString(" ") { it.text } }
        assertTrue(texts[2], texts[2].contains("Set each factor equal to zero"))
        assertTrue(SolveFlow.html(SolveFlow.find<MathView>(SolveFlow.rows(steps)[3])[0]).contains("x_{2}=3"))
        TestApp.screen(activity)!!.requireView().findViewById<android.view.View>(R.id.ic_back).performClick()
        assertTrue(TestApp.until { TestApp.screen(activity) is SolutionFragment })
    }

    @Test
    fun derivativeShowsItsOwnResultAndBothCurves() {
        val activity = TestApp.start().get()
        SolveFlow.openSolution(activity, "\\frac{d}{dx}\\left(x^3+\\sin x\\right)")
        val list = SolveFlow.solutionList(activity)

        val action = SolveFlow.rows(list)[0]
        assertEquals("Differentiate w.r.t. x", SolveFlow.find<TextView>(action)[0].text.toString())
        assertTrue(SolveFlow.html(SolveFlow.find<MathView>(action)[0]).contains("3 \\cdot {x}^{2} + \\cos (x)"))
        // The function and its derivative: at x = 1 they are 1 + sin 1 and 3 + cos 1.
        val sets = SolveFlow.find<LineChart>(SolveFlow.rows(list)[1]).single().data.dataSets
        assertEquals(2, sets.size)
        val derivativeAtOne = sets[1].values.first { abs(it.x - 1f) < 1e-4 }.y
        assertEquals(3f + cos(1.0).toFloat(), derivativeAtOne, 1e-4f)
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
        // Each "$" pair opens and closes its own field, so the plain text between stays outside.
        assertTrue(SolveFlow.html(lines).contains("x=2</math-field> or "))
        TestApp.screen(activity)!!.requireView().findViewById<android.view.View>(R.id.ic_back).performClick()
        assertTrue(TestApp.until { nav.currentDestination?.id == before })
    }
}
