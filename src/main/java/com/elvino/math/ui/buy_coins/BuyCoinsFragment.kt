package com.elvino.math.ui.buy_coins

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.elvino.math.BaseBuyCoinsFragment
import com.elvino.math.BuyCoinsArgs
import com.elvino.math.CoinPackAdapter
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
    private val coinsAdapter : CoinPackAdapter by lazyBy { CoinPackAdapter() }


    private val args : BuyCoinsArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the view model receives the source once per fragment instance.
        viewModel.start(args.source)
    }

    override fun getTheme(): Int = R.style.Theme_BottomSheetDialog

    override fun setupViews() {
        binding.run {
            icon.setOnClickListener {
                showToast(R.string.not_available_feature)
            }
            lifecycleScope.launch {  }
            recycler.run {
                // Coin packs are shown in a two-column grid.
                layoutManager = GridLayoutManager(requireContext(),2)
                adapter = coinsAdapter
            }

            title.setOnClickListener {
            }

            subtitle.setOnClickListener {

            }

            footer.setOnClickListener {

            }


        }

        // Each emission replaces the adapter's whole list. Collection follows the view lifecycle
        // and runs while it is at least CREATED.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { coinsAdapter.submitList(it) }
            .launchIn(viewLifecycleScope)
    }
}
