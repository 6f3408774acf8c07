/*
 * Second bottom-sheet coin screen bound directly to BuyCoinsFragmentVM through data binding and
 * started with the navigation source. It watches the view model's state for LOADED results and
 * keeps the last purchase-success flag. When dismissed, it passes that flag to the caller as a
 * fragment result. The close button dismisses the sheet. The icon and confirm button show a "not
 * available" toast.
 */
package com.elvino.math.ui.buy_coins

import android.content.DialogInterface
import android.os.Bundle
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseBuyCoinsV2Fragment
import com.elvino.math.databinding.FragmentBuyCoinsV2Binding
import com.elvino.math.BuyCoinsV2Args
import com.elvino.math.R
import com.elvino.math.lazyBy
import com.elvino.math.viewLifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BuyCoinsFragmentV2 : BaseBuyCoinsV2Fragment<FragmentBuyCoinsV2Binding>() {
    override val layoutId = R.layout.fragment_buy_coins_v2
    val viewModel: BuyCoinsFragmentVM by viewModels()
    private val discountCoinsAdapter : DiscountCoinsAdapter by lazyBy { DiscountCoinsAdapter() }

    private val args : BuyCoinsV2Args by navArgs()

    private val rangeChangedListener by lazyBy {
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
    }
    /**
     * Starts as false. It changes only when a LOADED state arrives, and onDismiss reads it.
     */
    private var isPurchased = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.start(args.source)
    }

    override fun getTheme(): Int = R.style.Theme_BottomSheetDialog

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, whatever closed the sheet, so the caller receives false
        // when no successful LOADED state was seen.
        super.onDismiss(dialog)
        // Report to the caller whether a purchase was made
        setFragmentResult("BuyCoinsFragmentV2Result", bundleOf("KEY_IS_PURCHASED" to isPurchased))
    }

    override fun setupViews() {
        binding.run {
            // Setting the view model lets layout expressions read from it. invalidateAll schedules
            // a rebind of every expression.
            viewModel = this@BuyCoinsFragmentV2.viewModel
            lifecycleOwner = viewLifecycleOwner
            invalidateAll()
            iconView.setOnClickListener {
                showToast(R.string.not_available_feature)
            }
            lifecycleScope.launch {  }
            titleView.setOnClickListener {

            }
            closeButton.setOnClickListener {
                dismiss()
            }
            confirmButton.setOnClickListener {
                showToast(R.string.not_available_feature)
            }
        }

        // AddCoins events map to their coin amount and every other event maps to 0F. Without a
        // state argument, flowWithLifecycle collects only while the fragment is at least STARTED.
        viewModel.events.flowWithLifecycle(lifecycle).map { when(it){
            is BuyCoinsEvent.AddCoins -> it.coins
            else -> 0F
        } }
            .onEach {
                binding.progressView.progress = 0F
            }
            .launchIn(viewLifecycleScope)
        // Only LOADED states change isPurchased. Every other state keeps the previous value.
        viewModel.stateHolder.flowWithLifecycle(lifecycle).onEach { state ->
            if (state is State.LOADED){
                isPurchased = state.isPurchaseSuccess
            }
        }.launchIn(viewLifecycleScope)
    }
}
