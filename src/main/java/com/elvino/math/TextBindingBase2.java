/*
 * A base class for bindings that hold a primary and a secondary text. Subclasses implement the
 * setters.
 */
package com.elvino.math;

import android.view.View;

public abstract class TextBindingBase2 extends androidx.databinding.ViewDataBinding {
   public String primaryText;
   public String secondaryText;

   public TextBindingBase2(Object bindingComponent, View root) {
      // The 0 tells ViewDataBinding there are no observable local fields.
      super(bindingComponent, root, 0);
   }

   public abstract void setPrimaryText(String text);

   public abstract void setSecondaryText(String text);
}
