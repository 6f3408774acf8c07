package com.elvino.math

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the coins sheet (V1): a bottom sheet showing [layoutId] bound to its data binding class [B]
 * (the class the layout's `layout/<name>_0` tag names, as the data binding mapper finds it); once the view
 * exists the views are set up ([setupViews]). The view model comes from the graph's factory. [behavior] and
 * [sheetView] are the dialog's sheet, for expanding it.
 */
abstract class BaseBuyCoinsFragment<B : ViewDataBinding> : BottomSheetDialogFragment() {

    abstract val layoutId: Int

    private var _binding: B? = null
    val binding: B get() = checkNotNull(_binding) { "${javaClass.simpleName} has no view" }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId, container, false)
        @Suppress("UNCHECKED_CAST")
        _binding = bindLayout(view) as B
        _binding!!.lifecycleOwner = viewLifecycleOwner
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun setupViews() {}

    /** The sheet view of the dialog (Material's design_bottom_sheet). */
    val sheetView: View
        get() = requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet)

    val behavior: BottomSheetBehavior<View>
        get() = BottomSheetBehavior.from(sheetView)

    fun showToast(@StringRes text: Int) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    private fun bindLayout(view: View): ViewDataBinding {
        // "layout/fragment_buy_coins_0" -> com.elvino.math.FragmentBuyCoinsBinding
        val name = (view.tag as String).removePrefix("layout/").substringBeforeLast('_')
            .split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        return Class.forName("com.elvino.math.$name").getConstructor(View::class.java).newInstance(view) as ViewDataBinding
    }
}
