/*
 * Drives the language list, the terms screen and the privacy bottom sheet through the navigation
 * controller of a freshly started MainActivity. Each test navigates by action or destination id,
 * then polls with TestApp.until until the target views exist, and only then reads them by id. The
 * language test checks the app-wide locale that AppCompatDelegate reports. The policy test records
 * the starting destination first, so it can check that each close returns there.
 */
package com.elvino.math.mainnav

import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.elvino.math.R
import com.elvino.math.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The language picker and the terms and privacy screens. */
@RunWith(RobolectricTestRunner::class)
class SmallScreensTest {

    @Test
    fun thePickedLanguageBecomesTheAppsLanguage() {
        val activity = MainNavApp.start().get()
        val nav = TestApp.nav(activity)
        nav.navigate(R.id.openLanguageSelect)
        // The list is filled asynchronously, so the test waits for all six rows to be laid out.
        // Reading names earlier would miss rows, because getChildAt only covers children that are
        // already attached.
        TestApp.until(5) { activity.findViewById<RecyclerView>(R.id.rv_languages)?.childCount == 6 }
        val list = activity.findViewById<RecyclerView>(R.id.rv_languages)
        val names = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.language_name).text.toString()
        }
        // The order matters: index 1 is clicked below as the Spanish row.
        assertEquals(listOf("English", "Español", "Français", "Português", "Türkçe", "Українська"), names)

        // Child 1 is "Español" by the list checked above, which is why the expected locale tag is
        // "es".
        list.getChildAt(1).performClick()
        activity.findViewById<TextView>(R.id.btn_continue).performClick()
        // The condition never holds, so this only lets two seconds pass for the continue button's
        // locale change to apply before it is read.
        TestApp.until(2) { false }
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun theTermsAndThePolicyShowTheirTextsAndClose() {
        val activity = MainNavApp.start().get()
        val nav = TestApp.nav(activity)
        // Captured before any navigation, so both closes are checked against wherever the start
        // itself routed.
        val from = nav.currentDestination?.id

        // The "showTerms" argument picks the text: true gives the terms here, and false below
        // gives the privacy policy.
        nav.navigate(R.id.policyFragment, bundleOf("showTerms" to true))
        TestApp.until(5) { activity.findViewById<TextView>(R.id.content_text) != null }
        assertEquals("Terms of Use", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.content_text).text.contains("Terms of Use"))
        activity.findViewById<android.view.View>(R.id.policy_close_iv).performClick()
        TestApp.until(5) { nav.currentDestination?.id == from }
        assertEquals(from, nav.currentDestination?.id)

        // The bottom-sheet form, on the privacy policy.
        nav.navigate(R.id.policyDialog, bundleOf("showTerms" to false))
        // The dialog is a fragment in the nav host's child manager rather than a view in the
        // activity layout, so it is looked up there.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // Waits until the dialog has created its view, because requireView below throws before
        // then.
        TestApp.until(5) { host.fragments.any { it is com.elvino.math.ui.policy.PolicyDialog && it.view != null } }
        val dialog = host.fragments.first { it is com.elvino.math.ui.policy.PolicyDialog }.requireView()
        assertEquals("Privacy Policy", dialog.findViewById<TextView>(R.id.title_text).text.toString())
        dialog.findViewById<android.view.View>(R.id.policy_close_iv).performClick()
        TestApp.until(5) { nav.currentDestination?.id == from }
        assertEquals(from, nav.currentDestination?.id)
    }
}
