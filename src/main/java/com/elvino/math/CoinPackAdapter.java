/*
 * RecyclerView adapter for coin pack offers, working from two lists. sourceItems holds
 * CoinPackModel entries and only decides the view type. displayItems holds CoinOfferUiModel
 * entries built by itemsProvider; it drives the item count and the binding. Each view type is a
 * layout resource that onCreateViewHolder inflates through BindingInflater. A bind with a
 * non-empty payload only swaps the card background to show the selection.
 */
package com.elvino.math;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

public final class CoinPackAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Function1 clickListener;
    public List sourceItems;
    public final BindingFactory itemsProvider;
    public List displayItems;

    public CoinPackAdapter(Context context, SelectItemFunction selectItemFunction) {
        this.context = context;
        this.clickListener = selectItemFunction;
        // sourceItems is set before itemsProvider is built and invoked on the next lines.
        this.sourceItems = EmptyList.INSTANCE;
        this.itemsProvider = new BindingFactory(this, 17);
        // displayItems is computed once here; getItemCount and both bind methods read it.
        this.displayItems = (List) this.itemsProvider.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.displayItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // The view type indexes sourceItems while the count comes from displayItems, so the two
        // lists must have the same length and order.
        int i2 = ((CoinPackModel) this.sourceItems.get(i)).coinCount;
        // A count of 1 gives item_1_coin and 3 gives item_3_coins. Counts from 4 up to the span's
        // end give item_5_coins, and everything else, such as 0, 2 or a large pack, gives
        // item_more_coins.
        return i2 == 1 ? R.layout.item_1_coin : i2 == 3 ? R.layout.item_3_coins : i2 <= new IntSpan(4, 11).end && 4 <= i2 ? R.layout.item_5_coins : R.layout.item_more_coins;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CoinPackViewHolder coinPackViewHolder = (CoinPackViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(coinPackViewHolder, "holder");
        CoinOfferUiModel coinOfferUiModel = (CoinOfferUiModel) this.displayItems.get(i);
        Intrinsics.checkNotNullParameter(coinOfferUiModel, "itemModel");
        ViewDataBinding binding = coinPackViewHolder.binding;
        // The listener captures the position i as it is at bind time.
        binding.e.setOnClickListener(new CoinPackClickListener(coinPackViewHolder.adapter, i, 0));
        binding.setVariable(23, coinOfferUiModel);
        // executePendingBindings applies the new model right away rather than on the next frame,
        // so a recycled view does not briefly show the previous item.
        binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is already a layout resource id, so it goes straight to the inflater.
        return new CoinPackViewHolder(this, BindingInflater.inflate(viewGroup, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        CoinPackViewHolder coinPackViewHolder = (CoinPackViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(coinPackViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A non-empty payload means a selection change, and only the background is updated. An
        // empty payload falls back to super, which performs the full bind above.
        if (!((Collection) list).isEmpty()) {
            coinPackViewHolder.binding.e.setBackgroundResource(((CoinOfferUiModel) this.displayItems.get(i)).selected ? R.drawable.purchase_card_selected : R.drawable.purchase_card);
        } else {
            super.onBindViewHolder(coinPackViewHolder, i, list);
        }
    }
}
