/*
 * Gives a drawing surface whose result is either recognised as a math problem or, in pick mode,
 * returned as an image. The arguments set the pick mode, which also sets whether the pick controls
 * are visible when the view is built. The canvas and its undo, redo, clear, draw and eraser
 * controls are wired in setupListeners. Switching between draw and eraser animates two bottom
 * margins in the constraint root, so either the eraser button or the rubber image sits lowered. On
 * Done, the canvas bitmap is either saved to the cache and returned as a fragment result, or
 * recognised through DrawFragmentVM, with LaTeX that the success dialog confirms then solved.
 */
package com.elvino.math.ui.draw

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import com.elvino.math.BaseFragment
import androidx.transition.ChangeBounds as BoundsChangeTransition
import com.elvino.math.CanvasListener
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSnapshot
import androidx.transition.TransitionManager as DelayedTransitions
import com.elvino.math.DrawFragmentDependency
import com.elvino.math.DrawMode
import com.elvino.math.FragmentDrawBinding
import com.elvino.math.ModeSwitchHelper
import com.elvino.math.ModeTransitionListener
import com.elvino.math.R
import com.elvino.math.viewBinding
import androidx.transition.Transition as ViewTransition
import com.elvino.math.applySystemInsets
import com.elvino.math.dpToPx
import com.elvino.math.ui.ticket.model.NoPick
import com.elvino.math.ui.ticket.model.Pick
import com.elvino.math.ui.ticket.model.PickMode
import java.util.concurrent.atomic.AtomicBoolean
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.elvino.math.NavActionWithId
import com.elvino.math.navigate
import com.elvino.math.resultOf
import com.elvino.math.solveLatex
import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DrawFragment : BaseFragment() {
    lateinit var dependency: DrawFragmentDependency

    override val layoutId = R.layout.fragment_draw
    val viewModel by viewModels<DrawFragmentVM>()

    /**
     * Each viewModels lookup in this fragment, DrawFragmentVM included, uses the factory built
     * from this fragment and the default factory.
     */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = com.elvino.math.KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    val binding: FragmentDrawBinding by viewBinding()

    val inProgress = AtomicBoolean(false)

    /**
     * The callback animates to the requested mode and always returns true.
     */
    val modeSwitchHelper = ModeSwitchHelper(this) { mode ->
        animateModeSwitch(mode)
        true
    }

    /**
     * Stays NoPick unless readArguments finds a readable PickMode under "pickMode".
     */
    private var pickMode: PickMode = NoPick
        private set

    override fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            // From API 33 the typed getParcelable is used, and below it the older form. Any
            // exception while reading counts as no mode and leaves NoPick in place.
            val mode = try {
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelable("pickMode", PickMode::class.java)
                } else {
                    arguments.getParcelable<PickMode>("pickMode")
                }
            } catch (e: Throwable) {
                null
            }
            mode?.let {
                pickMode = it
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.vm = viewModel
        // Visibility is set once from pickMode as it stands when the view is created; a later
        // change to pickMode does not update it.
        binding.setPickVisible(
            pickMode is Pick
        )
        // Lets LiveData used by the binding, such as the view model's flags, follow the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The close button and canvas take the top and side insets, and the controls guideline takes
     * the bottom and side insets.
     */
    override fun setupViews() {
        binding.icClose.applySystemInsets(applyTop = true, applyHorizontal = true)
        binding.canvas.applySystemInsets(applyTop = true, applyHorizontal = true)

        binding.guidelineControls.applySystemInsets(applyBottom = true, applyHorizontal = true)
    }

    override fun setupListeners() {
        binding.canvas.addListener(CanvasListener(this))
        with(binding) {
            // The rubber starts hidden below its place; eraser mode brings it back
            val offset = -32.dpToPx(requireContext())
            (rubberImg.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = offset

            icClose.setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            btnUndo.setOnClickListener { canvas.undo() }
            btnRedo.setOnClickListener { canvas.redo() }
            btnClear.setOnClickListener { canvas.clear() }

            // Handle draw click
            btnDraw.setOnClickListener {
                animateModeSwitch(DrawMode.Draw)
            }

            // Handle eraser click
            btnEraser.setOnClickListener {
                animateModeSwitch(DrawMode.Eraser)
            }

            // Also handle click on rubber image
            rubberImg.setOnClickListener {
                animateModeSwitch(DrawMode.Eraser)
            }
        }
    }

    /**
     * The minus applies to the result of 32.dpToPx, so if that call gives 64 the offset is -64.
     * Eraser mode then sets the eraser button's bottom margin to -64 and the rubber image's to 0,
     * and draw mode does the reverse.
     */
    fun animateModeSwitch(targetMode: DrawMode) {
        val offset = -32.dpToPx(requireContext())

        val constraintSet = ConstraintSnapshot()
        // Cloning the root's current constraints first means that only the two margins set below
        // change when the set is applied.
        constraintSet.clone(binding.constraintRoot)

        if (targetMode == DrawMode.Draw) {
            // Move rubber view down
            constraintSet.setMargin(binding.rubberImg.id, ConstraintSnapshot.BOTTOM, offset)
            // Move eraser button back
            constraintSet.setMargin(binding.btnEraser.id, ConstraintSnapshot.BOTTOM, 0)
        } else {
            // Move eraser button down
            constraintSet.setMargin(binding.btnEraser.id, ConstraintSnapshot.BOTTOM, offset)
            // Move rubber view back
            constraintSet.setMargin(binding.rubberImg.id, ConstraintSnapshot.BOTTOM, 0)
        }

        // Animate the change
        val transition: ViewTransition = BoundsChangeTransition()
        transition.setDuration(300L)
        transition.setInterpolator(LinearInterpolator())
        // The canvas mode is not changed in this method; the listener receives the target mode
        // along with the transition.
        transition.addListener(ModeTransitionListener(this, targetMode))

        // beginDelayedTransition must run before applyTo, so that the margin change is captured
        // and animated over 300 ms rather than applied at once.
        DelayedTransitions.beginDelayedTransition(binding.constraintRoot, transition)
        constraintSet.applyTo(binding.constraintRoot)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // After a restore the canvas can already be in eraser mode while the margins are still in
        // their draw positions. Replaying the eraser switch moves them into line.
        if (binding.canvas.mode == DrawMode.Eraser) {
            animateModeSwitch(DrawMode.Eraser)
        }
    }

    /**
     * "Done": the drawing is the problem. Without a pick it goes to recognition and its LaTeX to
     * the success dialog, whose "Solve" goes on to solving (SwitchLambda's default case); a failed
     * recognition shows the failure sheet. In pick mode the drawing goes back as an image
     * (ScreenCallbacks case 16).
     */
    override fun onViewReady() {
        // Registered when the view is ready, before any Done click, so LaTeX confirmed in the
        // success dialog is solved in this fragment's lifecycle scope.
        RecognizeSuccessDialog.listen(this) { latex ->
            lifecycleScope.launch { solveLatex(LatexResponse(latex)) }
        }
        binding.btnDone.setOnClickListener { onDrawingDone() }
    }

    fun onDrawingDone() {
        // The bitmap and pick mode are read before launching, so the coroutine works with their
        // values at the time of the click.
        val bitmap = binding.canvas.bitmap
        val mode = pickMode
        lifecycleScope.launch {
            if (mode is Pick) {
                // A null canvas bitmap ends a pick with no result and no navigation.
                val uri = bitmap?.let { saveDrawing(it) } ?: return@launch
                setFragmentResult(mode.resultKey, mode.resultOf(uri))
                navigateBack()
                return@launch
            }
            // Outside pick mode a null bitmap is still passed on, and the view model then sends
            // null in place of the Base64 text.
            viewModel.recognizeBitmap(bitmap)
                .onSuccess { response ->
                    val latex = response.latex
                    // Null or blank LaTeX leads to the same failure dialog as a failed request.
                    if (latex.isNullOrBlank()) navigate(NavActionWithId(R.id.openRecognizeFailedDialog))
                    else RecognizeSuccessDialog.show(this@DrawFragment, latex)
                }
                .onFailure { navigate(NavActionWithId(R.id.openRecognizeFailedDialog)) }
        }
    }

    /** The drawing as a PNG in the app's cache, by its file Uri. */
    private suspend fun saveDrawing(bitmap: android.graphics.Bitmap): android.net.Uri =
        withContext(Dispatchers.IO) {
            // createTempFile adds a unique part to the name, so each pick writes a new file in the
            // cache directory.
            val file = java.io.File.createTempFile("drawing", ".png", requireContext().cacheDir)
            // PNG is lossless, so the quality value of 100 has no effect on the result.
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            android.net.Uri.fromFile(file)
        }
}
