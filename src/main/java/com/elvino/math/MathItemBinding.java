/*
 * Data-binding base for a math list item that holds the bound image view, the MathView and the
 * current MathItemModel. It passes 0 as the local-field count to ViewDataBinding.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvino.katexview.MathView;

public abstract class MathItemBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatImageView imageView;

  public final MathView mathView;

  public MathItemModel mViewModel;

  public MathItemBinding(Object _bindingComponent, View _root, AppCompatImageView imageView, MathView mathView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.mathView = mathView;
  }

}
