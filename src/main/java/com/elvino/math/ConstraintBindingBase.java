/*
 * Base data-binding class whose layout root is a ConstraintLayout; it passes a local field count
 * of 0, so it observes no fields.
 */
package com.elvino.math;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintBindingBase extends androidx.databinding.ViewDataBinding {
   public final ConstraintLayout root;

   public ConstraintBindingBase(Object bindingComponent, View rootView, ConstraintLayout root) {
      super(bindingComponent, rootView, 0);
      this.root = root;
   }
}
