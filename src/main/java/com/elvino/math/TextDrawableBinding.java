/*
 * Data binding that pushes an icon drawable, a label string, a text color and a tint onto its text
 * and image views. Each setter records a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object's lock and updates only the views whose bits are set.
 * setVariable maps numeric variable ids to those setters.
 */
package com.elvino.math;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextDrawableBinding extends TextDrawableBindingBase {
   // Dirty bits: 1 icon, 2 label, 4 text color, 8 tint; 16 forces every binding.
   public long dirtyFlags = -1L;

   public TextDrawableBinding(View[] views) {
      // mapBindings is asked for 4 bound views, which the private constructor passes to the
      // superclass with views[0] as the root.
      this(views, androidx.databinding.ViewDataBinding.mapBindings(null, views, 4, null, null));
   }

   private TextDrawableBinding(View[] views, Object[] boundViews) {
      super(null, views[0], (AppCompatTextView)boundViews[2], (AppCompatImageView)boundViews[0], (AppCompatTextView)boundViews[1], (AppCompatTextView)boundViews[3]);
      this.titleView.setTag(null);
      this.iconView.setTag(null);
      this.subtitleView.setTag(null);
      this.labelView.setTag(null);
      this.setRootTag(views);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Reading and clearing the bits in one synchronized block means a setter that runs during
      // this pass leaves its bit for the next pass instead of losing it.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Drawable icon = this.icon;
      String label = this.label;
      int textColor = this.textColor;
      int tint = this.tint;
      // Every mask also includes bit 16, so the first pass after invalidateAll() applies every value.
      long iconDirty = 0x11L & flags;
      long textColorDirty = 0x14L & flags;
      long tintDirty = flags & 0x18L;
      // Example: after setLabel alone, flags is 2, so only the 0x12 mask matches and only the
      // title text is set.
      if ((0x12L & flags) != 0L) {
         this.titleView.setText(label);
      }

      // Tint is skipped unless androidx.databinding.ViewDataBinding.SDK_INT is at least 21.
      if (tintDirty != 0L && androidx.databinding.ViewDataBinding.SDK_INT >= 21) {
         this.iconView.setImageTintList(ColorStateList.valueOf(tint));
      }

      if (iconDirty != 0L) {
         AppCompatTextView labelView = this.labelView;
         if (icon != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its intrinsic size first.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
         }

         Drawable[] compoundDrawables = labelView.getCompoundDrawables();
         // Only the left drawable is replaced; the top, right and bottom ones are kept.
         labelView.setCompoundDrawables(icon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
      }

      if (textColorDirty != 0L) {
         this.labelView.setTextColor(textColor);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit, including the 16 from invalidateAll, counts as pending.
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Forces a full rebind by setting only bit 16, then calls requestRebind().
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false for every field change, so no observed field triggers a rebind through this
      // path.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids: 18 icon, 4 label, 17 text color, 15 tint; any other id returns false and stores
      // nothing.
      if (18 == variableId) {
         this.setIcon((Drawable)variable);
      } else if (4 == variableId) {
         this.setLabel((String)variable);
      } else if (17 == variableId) {
         this.setTextColor((Integer)variable);
      } else {
         if (15 != variableId) {
            return false;
         }

         this.setTint((Integer)variable);
      }

      return true;
   }

   /**
    * Each setter stores its value, sets its own dirty bit, then passes its variable id to notifyPropertyChanged()
    * before calling requestRebind().
    */
   @Override
   public final void setLabel(String label) {
      this.label = label;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   @Override
   public final void setTint(int tint) {
      this.tint = tint;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(15);
      this.requestRebind();
   }

   @Override
   public final void setTextColor(int textColor) {
      this.textColor = textColor;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(17);
      this.requestRebind();
   }

   @Override
   public final void setIcon(Drawable icon) {
      this.icon = icon;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(18);
      this.requestRebind();
   }
}
