/*
 * A data binding for a confirm dialog layout that holds an icon, a title, a subtitle and an OK
 * button. The views are looked up once through sViewsWithIds, and the button goes to the base
 * class. With no bound variables, the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, and executeBindings clears it.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConfirmDialogBinding extends ConfirmDialogBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * A single dirty bit: invalidateAll() sets it to 1 and executeBindings() clears it.
    */
   public long mDirtyFlags = -1L;

   static {
      // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
      // layout, which has no entry here.
      sViewsWithIds.put(R.id.icon, 1);
      sViewsWithIds.put(R.id.title, 2);
      sViewsWithIds.put(R.id.subtitle, 3);
      sViewsWithIds.put(R.id.btn_ok, 4);
   }

   public ConfirmDialogBinding(View root) {
      // Five slots: the root plus the four mapped ids.
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
   }

   private ConfirmDialogBinding(View root, Object[] views) {
      // Slot 4 is btn_ok, the only view handed to the base class.
      super(null, root, (AppCompatTextView)views[4]);
      AppCompatImageView icon = (AppCompatImageView)views[1];
      AppCompatTextView subtitle = (AppCompatTextView)views[3];
      AppCompatTextView title = (AppCompatTextView)views[2];
      ((ConstraintLayout)views[0]).setTag(null);
      // Tags the root with this binding so the binding can be retrieved from the view.
      root.setTag(R.id.dataBinding, this);
      // Marks the binding dirty and schedules the first pass.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // No variables are bound, so executeBindings() only clears the flags so that hasPendingBindings() reports clean.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Called outside the lock, after the flag is set, so the scheduled pass sees the flag.
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never triggers a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
