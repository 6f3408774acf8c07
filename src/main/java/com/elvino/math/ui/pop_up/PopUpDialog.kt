package com.elvino.math.ui.pop_up

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.elvino.math.PopUpAction
import com.elvino.math.R
import com.elvino.math.toText

/**
 * The generic pop-up: shows a [PopUpConfig] (image, title, description, first and optional second
 * option) and hands the user's [PopUpAction] to the fragment that showed it, as the fragment result
 * [TAG] with the action under [ACTION_KEY]. Exactly one action is sent per pop-up.
 */
class PopUpDialog : DialogFragment() {

    private var actionSent = false

    val config: PopUpConfig
        get() = checkNotNull(BundleCompat.getParcelable(requireArguments(), CONFIG_KEY, PopUpConfig::class.java))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_pop_up, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionSent = savedInstanceState?.getBoolean(SENT_KEY) ?: false
        val config = config
        val context = requireContext()
        view.findViewById<ImageView>(R.id.image).setImageResource(config.imageRes)
        view.findViewById<TextView>(R.id.title_text).text = config.title.toText(context)
        view.findViewById<TextView>(R.id.message_text).apply {
            text = config.description?.toText(context)
            visibility = if (config.description == null) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.action_button).apply {
            // Without a text of its own the first option reads "Got it".
            text = config.option1Text?.toText(context) ?: context.getString(R.string.got_it)
            setOnClickListener { send(PopUpAction.Option1) }
        }
        view.findViewById<TextView>(R.id.second_action_button).apply {
            text = config.option2Text?.toText(context)
            visibility = if (config.option2Text == null) View.GONE else View.VISIBLE
            setOnClickListener { send(PopUpAction.Option2) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SENT_KEY, actionSent)
    }

    /** Back or a tap outside closes the pop-up without an option. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        send(PopUpAction.Dismiss)
    }

    private fun send(action: PopUpAction) {
        if (actionSent) return
        actionSent = true
        parentFragmentManager.setFragmentResult(TAG, bundleOf(ACTION_KEY to action))
        if (action != PopUpAction.Dismiss) dismiss()
    }

    companion object {
        /** The tag the pop-up is shown under, and the key of its result. */
        const val TAG = "pop_up_fragment"
        const val ACTION_KEY = "pop_up_click_action_key"
        const val CONFIG_KEY = "pop_up_config"
        private const val SENT_KEY = "pop_up_action_sent"

        fun newInstance(config: PopUpConfig): PopUpDialog =
            PopUpDialog().apply { arguments = bundleOf(CONFIG_KEY to config) }
    }
}
