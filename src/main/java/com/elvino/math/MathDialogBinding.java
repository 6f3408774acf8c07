package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvino.katexview.MathView;

public final class MathDialogBinding extends MathDialogBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * All bits start set; the constructor's call to invalidateAll() then sets this to 2, so the first executeBindings()
    * always binds latex.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.divider, 2);
      sViewsWithIds.put(R.id.ic_close, 3);
      sViewsWithIds.put(R.id.latex_bg, 4);
      sViewsWithIds.put(R.id.title, 5);
      sViewsWithIds.put(R.id.math_view_anchor, 6);
      sViewsWithIds.put(R.id.btn_solve, 7);
      sViewsWithIds.put(R.id.btn_title, 8);
      sViewsWithIds.put(R.id.icon_bulb, 9);
   }

   public MathDialogBinding(View root) {
      // There are 10 slots: index 0 is cast to ConstraintLayout and index 1 to MathView, and
      // indexes 2–9 are the ids mapped above.
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
   }

   private MathDialogBinding(View root, Object[] views) {
      super(null, root, (View)views[7], (ConstraintLayout)views[0], (View)views[2], (AppCompatImageView)views[3], (View)views[4], (MathView)views[1], (View)views[6]);
      AppCompatTextView btnTitle = (AppCompatTextView)views[8];
      AppCompatImageView iconBulb = (AppCompatImageView)views[9];
      AppCompatTextView title = (AppCompatTextView)views[5];
      this.rootLayout.setTag(null);
      this.mathView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are read and cleared under the lock. A bit set by setVariable() after this point
         // survives for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String latex = this.latex;
      // Mask 3 covers bit 1, set when latex changes, and bit 2, set by invalidateAll(), so either one pushes
      // latex to the view.
      if ((dirtyFlags & 3L) != 0L) {
         this.mathView.renderMath(latex == null ? "" : latex, false);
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      // Only variable id 24 is stored. Any other id returns false so the caller knows it was not
      // handled.
      if (24 == variableId) {
         this.latex = (String)value;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(24);
         this.requestRebind();
      } else {
         handled = false;
      }

      return handled;
   }
}
