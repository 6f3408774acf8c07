/*
 * A screen where a formula is typed into an editable MathView placed in the input container. On
 * send, the text either goes to a confirmation dialog, whose result the view model solves, or, in
 * pick mode, to the action handler. Solver results arrive through the view model's LiveData. Each
 * result is reset to null before navigating, so re-observing does not repeat the navigation. The
 * pick mode read from the arguments decides both the send route and a binding flag.
 */
package com.elvino.math.ui.input

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvino.katexview.MathView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elvino.math.BaseInputFragment
import com.elvino.math.FragmentActionHandler
import com.elvino.math.FragmentInputBinding
import com.elvino.math.FragmentInputBindingImpl
import com.elvino.math.InputController
import com.elvino.math.InputFragmentCallback
import com.elvino.math.InputFragmentTask
import com.elvino.math.KtUtils
import com.elvino.math.MathViewKeyListener
import com.elvino.math.NavActionWithId
import com.elvino.math.OpenSolutionsArgs
import com.elvino.math.R
import com.elvino.math.SolverErrorState
import com.elvino.math.SolverResultState
import com.elvino.math.applySystemInsets
import com.elvino.math.autoCleared
import com.elvino.math.navigate
import com.elvino.math.viewBinding
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.elvino.math.ui.ticket.model.NoPick
import com.elvino.math.ui.ticket.model.Pick
import com.elvino.math.ui.ticket.model.PickMode

class InputFragment : BaseInputFragment() {

    lateinit var inputController: InputController

    // The view model comes from the graph's factory (see defaultViewModelProviderFactory).
    val viewModel: InputFragmentVM by viewModels()

    /**
     * Wraps the default factory, so view models built with the graph's dependencies are used.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Stays NoPick when there are no arguments or the "pickMode" value cannot be read.
     */
    var pickMode: PickMode = NoPick

    val binding: FragmentInputBinding by viewBinding()

    /** The editable formula field, one per view, in edit mode from the start. */
    val inputView: MathView by autoCleared {
        MathView(requireContext(), null).apply { setEditableText(null) }
    }

    val actionHandler = FragmentActionHandler(
        InputFragmentCallback(this, 0),
        InputFragmentTask(this, null),
        InputFragmentCallback(this, 2),
        this,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            val mode = try {
                // From API 33 the typed getParcelable is used; older versions use the untyped
                // call.
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable("pickMode", PickMode::class.java)
                } else {
                    arguments.getParcelable<PickMode>("pickMode")
                }
            } catch (e: Throwable) {
                null
            } as PickMode?
            if (mode != null) {
                pickMode = mode
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding.inputContainer.apply {

            // inputView is cleared with each view, so every new view hierarchy gets a fresh field
            // added here.
            addView(inputView)
        }

        binding.root.applySystemInsets(applyTop = true, applyBottom = true)

        // Forces the binding and the view model to be created
        binding
        viewModel

        // After setting the flag, the binding is marked dirty and asked to rebind, so the layout
        // picks up the new value.
        val bindingImpl = binding as FragmentInputBindingImpl
        bindingImpl.isOneQuestion = pickMode is Pick
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.notifyPropertyChanged(21)
        bindingImpl.requestRebind()

        // Without a lifecycle owner, LiveData used in the layout would not update it.
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { findNavController().popBackStack() }

        binding.inputField.setOnSendListener { onSend() }

        binding.inputField.setOnKeyListener(MathViewKeyListener(inputView))

        viewModel.result.observe(viewLifecycleOwner, Observer { state -> onSolverState(state) })
        // The formula confirmed in the success dialog is solved (InputFragmentVM.submitLatex).
        RecognizeSuccessDialog.listen(this) { latex -> viewModel.submitLatex(latex) }
    }

    override fun onViewStateRestored(
        savedInstanceState: Bundle?,
    ) {

        super.onViewStateRestored(
            savedInstanceState,
        )

        // After state restore the field may have left edit mode; this puts it back so typing keeps
        // working.
        if (!inputView.inputMode) {

            inputView.setEditableText(null)
        }
    }

    /**
     * Send: nothing typed does nothing. Without a pick the formula goes to the success dialog, whose
     * "Solve" goes on to solving; in pick mode it goes back to the question as a picture of the
     * formula (CaptureGalleryAction).
     */
    fun onSend() {
        // Trimming makes input of only whitespace count as empty.
        val latex = inputView.typedLatex.trim()
        if (latex.isEmpty()) return
        val mode = pickMode
        if (mode is Pick) {
            actionHandler.handle(null)
        } else {
            RecognizeSuccessDialog.show(this, latex)
        }
    }

    /** Solved: the solutions screen; failed: the failure sheet. */
    private fun onSolverState(state: com.elvino.math.SolverState?) {
        when (state) {
            is SolverResultState -> {
                // The result is cleared first, so coming back to this screen does not navigate
                // again.
                viewModel.result.value = null
                navigate(OpenSolutionsArgs(state.result))
            }
            SolverErrorState -> {
                viewModel.result.value = null
                navigate(NavActionWithId(R.id.openRecognizeFailedDialog))
            }
            null -> Unit
        }
    }

    /** The formula field drawn on white into a PNG in the cache, by its file Uri. */
    suspend fun saveFormulaPicture(): android.net.Uri {
        val view = inputView
        // Width and height are raised to at least 1, because createBitmap throws on zero, as with
        // a view not yet laid out.
        val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        android.graphics.Canvas(bitmap).apply {
            // Filled white first so transparent parts of the formula do not stay transparent in
            // the PNG.
            drawColor(android.graphics.Color.WHITE)
            view.draw(this)
        }
        // The view is drawn on the calling thread; only the file writing moves to the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            // createTempFile adds a unique part to the name, so each call writes a new file; PNG
            // is lossless, so the quality value 100 has no effect.
            val file = java.io.File.createTempFile("formula", ".png", requireContext().cacheDir)
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            android.net.Uri.fromFile(file)
        }
    }
}
