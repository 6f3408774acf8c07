/*
 * A RecyclerView adapter showing CoinPackModel discount options from items, with each row bound
 * through a data binding. A full bind sets the item, the selected state, the label and a click
 * listener for the row position. A bind with payloads only refreshes the selected state, so a
 * selection change can skip rebinding the rest of the row.
 */
package com.elvino.math;

import android.view.ViewGroup;

import java.util.List;

public final class DiscountOptionAdapter extends androidx.recyclerview.widget.f {
   public final a93 clickListener;
   /**
    * Replaced wholesale by callers. getItemCount and the binds read it directly, so it must be a
    * List of CoinPackModel.
    */
   public List items;

   public DiscountOptionAdapter(DiscountSelectionCallback callback) {
      this.clickListener = callback;
      this.items = de2.x;
   }

   public final void bindHolder(DiscountOptionViewHolder holder, int position) {
      ls8.F(holder, "holder");
      CoinPackModel item = (CoinPackModel)this.items.get(position);
      ls8.F(item, "item");
      ItemCoinsDiscountOptionBindingBase binding = holder.binding;
      ItemCoinsDiscountOptionBinding bindingImpl = (ItemCoinsDiscountOptionBinding)binding;
      bindingImpl.item = item;
      synchronized(bindingImpl) {
         // Sets the item's dirty bit under the binding's lock before b(22) and o() run on the
         // binding.
         bindingImpl.dirtyFlags |= 1L;
      }

      bindingImpl.b(22);
      bindingImpl.o();
      binding.selectableView.setSelected(item.selected);
      // Captures the position at bind time, so rows must be rebound when positions shift.
      PositionClickListener clickListener = new PositionClickListener(holder.adapter, position, 1);
      binding.e.setOnClickListener(clickListener);
      binding.e();
      binding.labelView.setText(item.getLabel());
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(androidx.recyclerview.widget.n holder, int position) {
      this.bindHolder((DiscountOptionViewHolder)holder, position);
   }

   @Override
   public final androidx.recyclerview.widget.n onCreateViewHolder(ViewGroup parent, int viewType) {
      ls8.F(parent, "parent");
      ItemCoinsDiscountOptionBindingBase binding = (ItemCoinsDiscountOptionBindingBase)CursorColumns.inflateBinding(parent, R.layout.item_coins_discount_option);
      return new DiscountOptionViewHolder(this, binding);
   }

   @Override
   public final void onBindViewHolder(androidx.recyclerview.widget.n holder, int position, List payloads) {
      DiscountOptionViewHolder optionHolder = (DiscountOptionViewHolder)holder;
      ls8.F(optionHolder, "holder");
      ls8.F(payloads, "payloads");
      // Empty payloads mean a full bind. Any payload only refreshes the selection.
      if (payloads.isEmpty()) {
         this.bindHolder(optionHolder, position);
      } else {
         // Partial update: only the selection state changes.
         CoinPackModel item = (CoinPackModel)this.items.get(position);
         ls8.F(item, "item");
         optionHolder.binding.selectableView.setSelected(item.selected);
      }
   }
}
