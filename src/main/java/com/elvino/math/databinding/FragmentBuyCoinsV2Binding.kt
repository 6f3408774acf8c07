/*
 * Gives the coins dialog typed access to its views, each looked up once in the constructor. It
 * also holds a view model that the caller must set before anything reads it.
 */
package com.elvino.math.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.elvino.math.R
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM

/** Binding of R.layout.fragment_buy_coins_v2 (the coins dialog). */
class FragmentBuyCoinsV2Binding(root: View) : PaidScreenBinding(root) {
    lateinit var viewModel: BuyCoinsFragmentVM

    /**
     * If an id is missing, findViewById returns null, and these non-null properties then throw
     * while the binding is being constructed.
     */
    val iconView: ImageView = root.findViewById(R.id.icon_view)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val progressView: LottieAnimationView = root.findViewById(R.id.progress_view)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val confirmButton: Button = root.findViewById(R.id.confirm_button)
    val closeButton: Button = root.findViewById(R.id.close_button)
}
