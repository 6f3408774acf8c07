/*
 * Walks a fresh install through the onboarding. startApp lets routes to screen classes absent from
 * the build open as empty fragments, so destinations are compared by id. Small MainActivity
 * extensions read the current screen's view, click by id, pick a single-choice row by its string
 * and read the title. Each click and choice then waits two seconds for the next screen. A helper,
 * finishSurveyAs, sets billing state and sends FinishAction straight to the survey's view model,
 * so the opened routes can be compared without answering every question.
 */
package com.elvino.math.onboarding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.elvino.math.FinishAction
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.auth.BillingDataV2
import com.google.gson.Gson
import com.elvino.math.TestApp
import com.elvino.math.ui.main_activity.MainActivity
import com.elvino.math.ui.onboarding.continue_main.ContinueOnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The onboarding as a new user meets it: the intro, then the survey, then the app. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Throws if no screen is current, and requireView also throws while the screen has no view
     * yet.
     */
    private fun MainActivity.view(): View = TestApp.screen(this)!!.requireView()

    private fun MainActivity.click(id: Int) {
        view().findViewById<View>(id).performClick()
        // The condition never holds, so this only waits two seconds for the click's screen change
        // before the caller reads the next screen.
        TestApp.until(2) { false }
    }

    /** Taps the answer row with the text of [textRes] on a single-choice screen. */
    private fun MainActivity.choose(textRes: Int) {
        // Every child is cast to TextView, so a row of another type throws. single() below fails
        // when no row, or more than one row, has the wanted text.
        val content = view().findViewById<LinearLayout>(R.id.onboarding_content)
        // Rows are matched by their localized string, so the test follows the app's current
        // language.
        val wanted = getString(textRes)
        (0 until content.childCount).map { content.getChildAt(it) as TextView }
            .single { it.text.toString() == wanted }.performClick()
        TestApp.until(2) { false }
    }

    private fun MainActivity.title(): String = view().findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun introContinueOpensTheSurvey() {
        val activity = startApp().get()
        assertEquals(R.id.startOnboardingFragment, TestApp.nav(activity).currentDestination?.id)
        // The intro's action button continues into the survey.
        activity.click(R.id.action_button)
        assertEquals(R.id.continueOnboardingFragment, TestApp.nav(activity).currentDestination?.id)
        assertTrue(TestApp.screen(activity) is ContinueOnboardingFragment)
        // The survey opens on the name question.
        assertEquals(activity.getString(R.string.onboarding_name_title), activity.title())
        // The intro is replaced: back from the survey does not return to it.
        assertFalse(TestApp.nav(activity).currentBackStack.value.any { it.destination.id == R.id.startOnboardingFragment })
    }

    @Test
    fun theWholeSurveyRecordsTheAnswersAndOpensTicketsChatAndTheOffer() {
        val controller = startApp()
        val activity = controller.get()
        activity.click(R.id.action_button)

        activity.view().findViewById<EditText>(R.id.onboarding_name_input).setText("Ann")
        activity.click(R.id.action_button)
        assertEquals("What is your gender?", activity.title())
        activity.choose(R.string.onboarding_gender_option_female)
        // Nothing is chosen on the year screen, so the picker's default year is accepted.
        activity.click(R.id.action_button) // the year picker's default year
        assertEquals(activity.getString(R.string.onboarding_role_title), activity.title())
        // A single choice advances by itself, with no action click. Choosing parent makes the next
        // title the parent-specific one.
        activity.choose(R.string.onboarding_role_option_parent)
        assertEquals(activity.getString(R.string.onboarding_help_type_parent_title), activity.title())
        activity.choose(R.string.onboarding_help_type_option_grades)
        activity.choose(R.string.onboarding_grade_level_option_high)
        assertEquals("Which areas does your child study?", activity.title())
        // The areas screen is multi-choice: two CheckBoxes are ticked directly, then the action
        // button moves on.
        val areas = activity.view().findViewById<LinearLayout>(R.id.onboarding_content)
        (areas.getChildAt(1) as CheckBox).isChecked = true
        (areas.getChildAt(3) as CheckBox).isChecked = true
        activity.click(R.id.action_button)
        activity.choose(R.string.onboarding_grades_level_option_b)
        activity.choose(R.string.onboarding_obstacles_option_time)
        // Grades help and a disorganized user: the experts screen lists the disorganized points.
        assertTrue(activity.view().findViewById<LinearLayout>(R.id.onboarding_content).let { c ->
            (c.getChildAt(0) as TextView).text.toString() == activity.getString(R.string.onboarding_experts_disorganized_point_1)
        })
        // Leaving the experts screen starts the loading steps, which advance without input.
        activity.click(R.id.action_button)
        // The loading steps pass by themselves, then the closing screen for a parent with grades help.
        TestApp.until(10) { activity.title() == activity.getString(R.string.onboarding_improving_grades_parent_title) }
        assertEquals(activity.getString(R.string.onboarding_improving_grades_parent_title), activity.title())
        // The closing screen's action ends the onboarding and starts the routing checked below.
        activity.click(R.id.action_button)

        val nav = TestApp.nav(activity)
        TestApp.until(10) { nav.currentDestination?.id == R.id.subscriptionsFragment }
        // R.id.main, the graph's root, is filtered out. For an unsubscribed user the ticket, chat
        // and offer are stacked in that order.
        assertEquals(
            listOf(R.id.ticket_fragment, R.id.chat_fragment_new, R.id.subscriptionsFragment),
            nav.currentBackStack.value.map { it.destination.id }.filter { it != R.id.main },
        )
        val settings = TestApp.settings()
        assertTrue(settings.isBoardingShowed)
        // The name typed on the first survey screen is stored in settings.
        assertEquals("Ann", settings.userName)
        // The parent role chosen earlier is stored as a flag.
        assertTrue(settings.isParentUser)

        // A second start skips the onboarding.
        controller.pause().stop().destroy()
        // The settings survive the restart, so the second start must not route into the
        // onboarding.
        val second = startApp().get()
        assertFalse(TestApp.nav(second).currentDestination?.id in
            listOf(R.id.startOnboardingFragment, R.id.continueOnboardingFragment))
    }

    @Test
    fun anEmptyNameCannotBeSent() {
        val activity = startApp().get()
        activity.click(R.id.action_button)
        val input = activity.view().findViewById<EditText>(R.id.onboarding_name_input)
        val button = activity.view().findViewById<TextView>(R.id.action_button)
        // The button starts disabled while the name field is empty.
        assertFalse(button.isEnabled)
        // A whitespace-only name counts as empty.
        input.setText("   ")
        assertFalse(button.isEnabled)
        // Waiting shows the disabled button cannot have moved the survey on.
        TestApp.until(1) { false }
        assertEquals(activity.getString(R.string.onboarding_name_title), activity.title())
        input.setText("Bo")
        assertTrue(button.isEnabled)
    }

    /** Finishing the survey (the last screen's action) with the given billing state; the routes it opens. */
    private fun finishSurveyAs(setUp: (UserPreferences) -> Unit): List<Int> {
        // Forces the onboarding route. presetSettings returns only once the settings table holds
        // the value the start reloads.
        presetSettings { it.isBoardingShowed = false }
        val activity = startApp().get()
        activity.click(R.id.action_button)
        // The billing state is changed after the survey opens, so finishing reads what this test
        // sets.
        setUp(TestApp.settings())
        (TestApp.screen(activity) as ContinueOnboardingFragment).viewModel.onAction(FinishAction)
        val nav = TestApp.nav(activity)
        // Waits until finishing leaves the survey, then one more second for the screens stacked
        // after it.
        TestApp.until(10) { nav.currentDestination?.id != R.id.continueOnboardingFragment }
        TestApp.until(1) { false }
        // Returns the back stack's ids in order, without the root graph.
        return nav.currentBackStack.value.map { it.destination.id }.filter { it != R.id.main }
    }

    @Test
    fun subscribersSkipTheOfferAndDiscountUsersGetTheDiscountOffer() {
        // Billing data whose global subscription is active, parsed with Gson.
        val subscribed = Gson().fromJson("{\"subscription\":{\"global\":{\"is_active\":true}}}", BillingDataV2::class.java)
        // A subscriber gets only the ticket, with neither the chat nor an offer.
        assertEquals(listOf(R.id.ticket_fragment), finishSurveyAs { it.billingData = subscribed })
        // Without billing data but with the discount flag set, the discount offer takes the place
        // of the standard one.
        assertEquals(
            listOf(R.id.ticket_fragment, R.id.chat_fragment_new, R.id.subscriptionsDiscountFragment),
            finishSurveyAs { it.billingData = null; it.isDiscountSubscription = true },
        )
    }
}
