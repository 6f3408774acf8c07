/*
 * An ImageView drawn over an oval ShapeDrawable background, with a density-scaled value given to
 * c59.s at construction. It also forwards its own animation start and end callbacks to an optional
 * listener.
 */
package com.elvino.math;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.WeakHashMap;

public final class CircleImageView extends ImageView {
   /**
    * Optional, and null means no forwarding. It receives whatever animation is attached to the
    * view when the callback fires.
    */
   public Animation.AnimationListener animationListener;

   public CircleImageView(Context context) {
      super(context);
      float density = this.getContext().getResources().getDisplayMetrics().density;
      ShapeDrawable background = new ShapeDrawable(new OvalShape());
      WeakHashMap viewMap = o59.a;
      // Scales 4 by the screen density, so a density of 2.0 passes 8.0.
      c59.s(this, density * 4.0F);
      background.getPaint().setColor(-328966);
      w49.q(this, background);
   }

   @Override
   public final void onAnimationEnd() {
      super.onAnimationEnd();
      Animation.AnimationListener listener = this.animationListener;
      if (listener != null) {
         // getAnimation() is read at callback time, so the listener gets the view's current
         // animation, which may be null.
         listener.onAnimationEnd(this.getAnimation());
      }

   }

   @Override
   public final void onAnimationStart() {
      super.onAnimationStart();
      Animation.AnimationListener listener = this.animationListener;
      if (listener != null) {
         listener.onAnimationStart(this.getAnimation());
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   @Override
   public final void setBackgroundColor(int color) {
      // Recolors the oval's paint and leaves the drawable in place. If the background is not a
      // ShapeDrawable, the call changes nothing, because the superclass is never invoked.
      if (this.getBackground() instanceof ShapeDrawable) {
         ((ShapeDrawable)this.getBackground()).getPaint().setColor(color);
      }

   }
}
