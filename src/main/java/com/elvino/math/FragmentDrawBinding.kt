/*
 * Wraps the drawing screen's root view and looks up each control once. It wires undo and redo to
 * the view model only when both the view model and the lifecycle owner are set. Each of the two
 * setters calls bindViewModel, so they can be assigned in either order, and the second assignment
 * starts the observers. The caller sets the pick label's visibility directly.
 */
package com.elvino.math

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.elvino.math.ui.components.DrawView
import com.elvino.math.ui.draw.DrawFragmentVM

/**
 * The views of fragment_draw. Undo and redo are enabled from the view model's canUndo/canRedo
 * (observed with [lifecycleOwner]); the pick control shows only when [pickVisible].
 */
class FragmentDrawBinding private constructor(private val rootView: View) : ViewBinding {
    val constraintRoot: ConstraintLayout = rootView.findViewById(R.id.constraint_root)
    val icClose: View = rootView.findViewById(R.id.ic_close)
    val canvas: DrawView = rootView.findViewById(R.id.canvas)
    val guidelineControls: Guideline = rootView.findViewById(R.id.guideline_controls)
    val rubberImg: View = rootView.findViewById(R.id.rubber_img)
    val btnUndo: View = rootView.findViewById(R.id.btn_undo)
    val btnRedo: View = rootView.findViewById(R.id.btn_redo)
    val btnClear: View = rootView.findViewById(R.id.btn_clear)
    val btnDraw: View = rootView.findViewById(R.id.btn_draw)
    val btnEraser: View = rootView.findViewById(R.id.btn_eraser)
    val btnDone: View = rootView.findViewById(R.id.btn_done)
    val pickLabel: View = rootView.findViewById(R.id.pick_label)

    var vm: DrawFragmentVM? = null
        set(value) {
            field = value
            bindViewModel()
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bindViewModel()
        }

    fun setPickVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden label takes no layout space.
        pickLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindViewModel() {
        val model = vm ?: return
        val owner = lifecycleOwner ?: return
        // A null or false value disables the button; only true enables it.
        model.canUndo.observe(owner, Observer { btnUndo.isEnabled = it == true })
        model.canRedo.observe(owner, Observer { btnRedo.isEnabled = it == true })
    }

    override fun getRoot(): View = rootView

    /**
     * The constructor is private, so bind is the only way to create this binding.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentDrawBinding = FragmentDrawBinding(view)
    }
}
