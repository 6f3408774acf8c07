package com.elvino.math.ui.app_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elvino.math.KtUtils
import com.elvino.math.PlayReviewManager
import com.elvino.math.R
import com.elvino.math.TextData
import kotlinx.coroutines.launch

/**
 * "Rate us", offered after an expert review of four stars or more (argument starsCount): the
 * button marks the system review as shown and asks Google Play for its in-app review, then closes.
 */
class ReviewDialog : DialogFragment() {

    val reviewVmLazy = viewModels<ReviewVM>()
    val viewModel: ReviewVM get() = reviewVmLazy.value

    val reviewManager: PlayReviewManager by lazy { PlayReviewManager(requireActivity()) }

    /** View models come from the app's graph (ViewModelSwitchProvider), with the arguments. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_rate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = viewModel.popUpConfig
        view.findViewById<ImageView>(R.id.image).setImageResource(config.imageRes)
        view.findViewById<TextView>(R.id.title_text).text = config.title.text()
        view.findViewById<TextView>(R.id.message_text).text = config.description?.text()
        val button = view.findViewById<TextView>(R.id.action_button)
        button.text = config.option1Text?.text()
        button.setOnClickListener {
            lifecycleScope.launch {
                // Marked before asking Play, so the offer is not made again whatever Play does.
                viewModel.markSystemInAppShown()
                reviewManager.requestReview()
                dismiss()
            }
        }
    }

    private fun TextData.text(): String = when (this) {
        is TextData.TextRes -> getString(res)
        is TextData.TextResWithArgs -> getString(res, *args.toTypedArray())
        is TextData.TextString -> text
    }
}
