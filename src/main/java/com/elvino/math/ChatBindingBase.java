/*
 * Base data-binding class holding typed references to the views of chat-related layouts. Three
 * constructors serve three layout shapes: a constraint-layout root with a nested hint binding; the
 * same root with a nested content binding and a text divider; and a compose-view root with
 * animation views and progress bars. They pass different local field counts to ViewDataBinding
 * (caller-supplied, 2 and 0), which fixes how many observable fields subclasses may track. Fields
 * typed Object or as a wide view type let all three shapes share one class.
 */
package com.elvino.math;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ChatBindingBase extends androidx.databinding.ViewDataBinding {
   /**
    * Declared Object because it holds a nested binding or a TextView, depending on the
    * constructor.
    */
   public final Object hintView;
   public final ViewGroup root;
   public final AppCompatTextView primaryText;
   /**
    * This view is an image view in the first constructor, a text view in the second and an
    * animation view in the third.
    */
   public final View dividerView;
   public final AppCompatImageView actionView;
   public final AppCompatImageView iconView;
   /**
    * These three fields are set only by the compose-view constructor and stay null otherwise.
    */
   public Object progressBarSecondary;
   public Object progressBar;
   public Object footerView;
   /**
    * Holds a plain view or a nested binding, depending on which constructor ran.
    */
   public final Object contentView;
   public final TextView titleView;
   public final AppCompatTextView secondaryText;

   public ChatBindingBase(Object bindingComponent, View rootView, int localFieldCount, ConstraintLayout root, Object contentView, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatImageView iconView, AppCompatImageView actionView, AppCompatImageView dividerView, CommentItemBindingBase hintView, AppCompatTextView titleView) {
      super(bindingComponent, rootView, localFieldCount);
      this.root = root;
      this.contentView = contentView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.iconView = iconView;
      this.actionView = actionView;
      this.dividerView = dividerView;
      this.hintView = hintView;
      this.titleView = titleView;
   }

   public ChatBindingBase(Object bindingComponent, View rootView, ConstraintLayout root, androidx.databinding.ViewDataBinding contentView, AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatImageView iconView, AppCompatImageView actionView, CommentItemBindingBase hintView, AppCompatTextView titleView, AppCompatTextView dividerView) {
      super(bindingComponent, rootView, 2);
      this.root = root;
      this.contentView = contentView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.iconView = iconView;
      this.actionView = actionView;
      this.hintView = hintView;
      this.titleView = titleView;
      this.dividerView = dividerView;
   }

   public ChatBindingBase(Object bindingComponent, View rootView, ComposeView root, TextView contentView, TextView titleView, LottieAnimationView iconView, LottieAnimationView actionView, LottieAnimationView dividerView, AppCompatTextView primaryText, AppCompatTextView secondaryText, TextView hintView, TextView footerView, ProgressBar progressBar, ProgressBar progressBarSecondary) {
      super(bindingComponent, rootView, 0);
      this.root = root;
      this.contentView = contentView;
      this.titleView = titleView;
      this.iconView = iconView;
      this.actionView = actionView;
      this.dividerView = dividerView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.hintView = hintView;
      this.footerView = footerView;
      this.progressBar = progressBar;
      this.progressBarSecondary = progressBarSecondary;
   }
}
