/*
 * Data binding for a priority subscription card that shows or hides the card according to the view
 * model's countdown timer value. Setting the view model, or a change in the observed timer, sets
 * bits in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and applies only the updates they select. Bit 1 means the timer changed, bit 2 means
 * the view model changed, and bit 4 means a full bind.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.elvino.math.ui.premium.PremiumServiceVM;
import com.google.android.material.card.MaterialCardView;

public final class ItemPrioritySubscriptionBinding extends PrioritySubscriptionBindingBase {
   /**
    * Maps layout view ids to slots in the bindings array filled by mapBindings; slot 0 holds the
    * root card.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;
   public final MaterialCardView card;

   static {
      viewIds.put(R.id.icon, 1);
      viewIds.put(R.id.title, 2);
      viewIds.put(R.id.button, 3);
   }

   public ItemPrioritySubscriptionBinding(View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
   }

   private ItemPrioritySubscriptionBinding(View root, Object[] bindings) {
      super(root, (AppCompatTextView)bindings[3], null);
      // All bits stay set until invalidateAll() narrows them to 4.
      this.dirtyFlags = -1L;
      AppCompatImageView icon = (AppCompatImageView)bindings[1];
      AppCompatTextView title = (AppCompatTextView)bindings[2];
      this.card = (MaterialCardView)bindings[0];
      this.card.setTag(null);
      // Tags the root with this binding so the binding can be fetched from the view later.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PremiumServiceVM viewModel = this.viewModel;
      int visibility = 0;
      // Any of bits 1, 2 or 4 means the timer or its value may differ, so visibility is
      // recomputed; for example, a new view model sets bit 2 and its timer is read again.
      long changed = flags & 7L;
      if (changed != 0L) {
         LiveValue timer;
         if (viewModel != null) {
            timer = viewModel.countdownTimer;
         } else {
            timer = null;
         }

         this.t(0, timer);
         boolean visible = androidx.databinding.ViewDataBinding.p(timer != null ? (Boolean)timer.getValue() : null);
         if (changed != 0L) {
            if (visible) {
               flags |= 16L;
            } else {
               flags |= 8L;
            }
         }

         if (!visible) {
            // When visible is false the card gets 8, View.GONE; otherwise it keeps 0,
            // View.VISIBLE.
            visibility = 8;
         }
      }

      if ((flags & 7L) != 0L) {
         this.card.setVisibility(visibility);
      }

      // The ripple foreground is applied only on a full bind, which happens after invalidateAll().
      if ((flags & 4L) != 0L) {
         MaterialCardView card = this.card;
         card.setForeground(DrawableLoader.getDrawable(card.getContext(), R.drawable.ripple_24));
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L;
      }

      requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the timer, is observed; any other id reports no change.
      if (localFieldId != 0) {
         return false;
      } else {
         androidx.lifecycle.b observed = (androidx.lifecycle.b)object;
         // Only field id 0 marks bit 1 dirty; other ids return false.
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // 45 is the binding id of the view model variable
      if (45 == variableId) {
         this.setViewModel((PremiumServiceVM)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setViewModel(PremiumServiceVM viewModel) {
      this.viewModel = viewModel;
      // Bit 2 makes executeBindings read the timer again from the new view model.
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // Notifies observers of property 45, the view model variable, before scheduling the rebind.
      this.notifyPropertyChanged(45);
      this.requestRebind();
   }
}
