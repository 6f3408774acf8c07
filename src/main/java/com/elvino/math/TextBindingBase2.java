package com.elvino.math;

import android.view.View;

/**
 * Holds two text fields. How setting them reaches any view is left to subclasses.
 */
public abstract class TextBindingBase2 extends androidx.databinding.a {
   public String primaryText;
   public String secondaryText;

   public TextBindingBase2(Object bindingComponent, View root) {
      super(0, root, bindingComponent);
   }

   public abstract void setPrimaryText(String text);

   public abstract void setSecondaryText(String text);
}
