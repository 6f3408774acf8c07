package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvino.katexview.MathView;

/**
 * Binding for a math list item: an image view, a MathView, and the bound model held in mViewModel.
 */
public abstract class MathItemBinding extends androidx.databinding.a {

  public final AppCompatImageView imageView;

  public final MathView mathView;

  public MathItemModel mViewModel;

  public MathItemBinding(Object _bindingComponent, View _root, AppCompatImageView imageView, MathView mathView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
    this.mathView = mathView;
  }

}
