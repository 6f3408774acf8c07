package com.elvino.math

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * What a user sees and taps on the Compose screens of an activity (its window, its dialog fragments'
 * and shown dialogs' windows), read from their semantics trees: texts, test tags and actions.
 */
object ComposeTree {
    private fun windows(activity: Activity): List<View> {
        val views = mutableListOf<View>(activity.window.decorView)
        fun visit(fm: FragmentManager) {
            for (f in fm.fragments) {
                (f as? DialogFragment)?.dialog?.window?.decorView?.let(views::add)
                if (f.isAdded) visit(f.childFragmentManager)
            }
        }
        (activity as? FragmentActivity)?.let { visit(it.supportFragmentManager) }
        for (dialog in org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing) dialog.window?.decorView?.let(views::add)
        }
        return views.distinct()
    }

    private fun roots(view: View, into: MutableList<ViewRootForTest>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) roots(view.getChildAt(i), into)
    }

    /** Every node on screen; [merged] as a tap sees them (a button with its texts), else one per modifier chain. */
    fun nodes(activity: Activity, merged: Boolean = false): List<SemanticsNode> {
        val found = mutableListOf<ViewRootForTest>()
        windows(activity).forEach { roots(it, found) }
        return found.flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }
    }

    /** Every text shown, one entry per Text. */
    fun texts(activity: Activity): List<String> = nodes(activity)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Whether a text or a content description on screen holds [text]. */
    fun shows(activity: Activity, text: String): Boolean = nodes(activity).any { text in label(it) }

    /** The tagged node as a tap sees it (a button with its texts), or as tagged inside a merged one. */
    fun tagged(activity: Activity, tag: String): SemanticsNode? =
        nodes(activity, merged = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?: nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun hasTagPrefix(activity: Activity, prefix: String) =
        nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true }

    fun isEnabled(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Disabled) == null

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun type(node: SemanticsNode, text: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Waits (up to a minute) for the tagged node, then clicks it as a tap would. */
    fun click(activity: Activity, tag: String) {
        check(TestApp.until(60) { tagged(activity, tag)?.config?.getOrNull(SemanticsActions.OnClick) != null }) { "no $tag" }
        click(tagged(activity, tag)!!)
        TestApp.until(1) { false }
    }

    /** Waits (up to a minute) for the tagged field, then types [text] into it. */
    fun type(activity: Activity, tag: String, text: String) {
        check(TestApp.until(60) { tagged(activity, tag) != null }) { "no $tag" }
        type(tagged(activity, tag)!!, text)
        TestApp.until(1) { false }
    }

    /** The texts and content descriptions of a node as a tap sees it. */
    fun label(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
    ).joinToString(" ")

    /** Taps the first tappable node whose texts contain [text]; false when there is none. */
    fun clickText(activity: Activity, text: String): Boolean {
        val node = nodes(activity, merged = true).firstOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && label(it).contains(text)
        } ?: return false
        return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /** Types [value] into the first text field whose texts contain [label]; false when there is none. */
    fun setText(activity: Activity, label: String, value: String): Boolean {
        val node = nodes(activity, merged = true).firstOrNull {
            it.config.getOrNull(SemanticsActions.SetText) != null && label(it).contains(label)
        } ?: return false
        return node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) ?: false
    }
}
