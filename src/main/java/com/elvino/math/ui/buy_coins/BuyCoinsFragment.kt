/*
 * Bottom-sheet screen for buying coin packs. onCreate starts the view model with the navigation
 * source. setupViews then wires the views: the view model's coin items feed a two-column grid, and
 * a tap on the title starts a purchase with the current activity. The fragment collects the
 * purchase state, showing an error as a toast and closing the sheet on success. The icon only
 * shows a "not available" toast.
 */
package com.elvino.math.ui.buy_coins

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.elvino.math.BaseBuyCoinsFragment
import com.elvino.math.BuyCoinsArgs
import com.elvino.math.ErrorResult
import com.elvino.math.Success
import com.elvino.math.continue2
import com.elvino.math.textOf
import com.elvino.math.FragmentBindingBase
import com.elvino.math.R
import com.elvino.math.lazyBy
import com.elvino.math.viewLifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BuyCoinsFragment : BaseBuyCoinsFragment<FragmentBindingBase>() {
    override val layoutId = R.layout.fragment_buy_coins
    val viewModel: BuyCoinsFragmentVM by viewModels()
    // The coin packs' list adapter (CoinPackAdapter.java's item bindings are not in the build)
    private val coinsAdapter : DiscountCoinsAdapter by lazyBy { DiscountCoinsAdapter() }


    private val args : BuyCoinsArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the view is created, so the view model has its source before any
        // flow below is collected.
        viewModel.start(args.source)
    }

    override fun getTheme(): Int = R.style.Theme_BottomSheetDialog

    override fun setupViews() {
        binding.run {
            icon.setOnClickListener {
                showToast(R.string.not_available_feature)
            }
            // The purchase's end as the screen shows it: an error as a message, a purchase by closing
            lifecycleScope.launch { viewModel.purchaseState.collect { state ->
                when (state) {
                    is ErrorResult -> Toast.makeText(requireContext(), state.message?.let { textOf(it) } ?: getString(R.string.error_title), Toast.LENGTH_LONG).show()
                    is Success -> dismiss()
                    else -> Unit
                }
            } }
            recycler.run {
                // Two columns, so packs are laid out in pairs.
                layoutManager = GridLayoutManager(requireContext(),2)
                adapter = coinsAdapter
            }

            // title is btn_continue (FragmentBuyCoinsBinding): the purchase runs in the view model's scope.
            title.setOnClickListener {
                // The activity is read at click time, because requireActivity throws once the
                // fragment is detached.
                val activity = requireActivity()
                // viewModelScope lets the purchase keep running after the view is destroyed, until
                // the view model itself is cleared.
                viewModel.viewModelScope.launch { viewModel.continue2(activity) }
            }

            subtitle.setOnClickListener {

            }

            footer.setOnClickListener {

            }


        }

        // Each emitted list replaces the adapter's list through submitList. Collection runs while
        // the view lifecycle is at least CREATED and ends with viewLifecycleScope.
        viewModel.coinItemsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { coinsAdapter.submitList(it) }
            .launchIn(viewLifecycleScope)
    }
}
