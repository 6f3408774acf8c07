/*
 * Turns five animated shadow properties (color, opacity, angle, distance and blur) into a shadow
 * layer on a ShadowTarget. The constructor creates each animation from the ContainerContext,
 * subscribes this object to it and adds it to the given layer. Any change marks the shadow dirty
 * and is forwarded to the source listener, and applyShadow recomputes only while dirty.
 */
package com.elvino.math;

import android.graphics.Color;

public final class ShadowController implements UpdateListener {
   /**
    * Starts true so the first applyShadow call always sets the layer.
    */
   public boolean dirty = true;
   public final UpdateListener source;
   public final BaseKeyframeAnimation colorValue;
   public final FloatKeyframeAnimation alphaValue;
   public final FloatKeyframeAnimation angleValue;
   public final FloatKeyframeAnimation distanceValue;
   public final FloatKeyframeAnimation blurValue;

   /**
    * The casts require info's color to be an AnimatableColorValue and its opacity, angle, distance
    * and blur to be AnimatableFloatValues that produce FloatKeyframeAnimations.
    */
   public ShadowController(UpdateListener listener, BaseLayer animatableTransform, ContainerContext info) {
      this.source = listener;
      this.colorValue = ((AnimatableColorValue)info.color).createAnimation();
      this.colorValue.addUpdateListener(this);
      animatableTransform.addAnimation(this.colorValue);
      BaseKeyframeAnimation alphaAnimation = ((AnimatableFloatValue)info.opacity).createAnimation();
      this.alphaValue = (FloatKeyframeAnimation)alphaAnimation;
      alphaAnimation.addUpdateListener(this);
      animatableTransform.addAnimation(alphaAnimation);
      BaseKeyframeAnimation angleAnimation = ((AnimatableFloatValue)info.angle).createAnimation();
      this.angleValue = (FloatKeyframeAnimation)angleAnimation;
      angleAnimation.addUpdateListener(this);
      animatableTransform.addAnimation(angleAnimation);
      BaseKeyframeAnimation distanceAnimation = ((AnimatableFloatValue)info.distance).createAnimation();
      this.distanceValue = (FloatKeyframeAnimation)distanceAnimation;
      distanceAnimation.addUpdateListener(this);
      animatableTransform.addAnimation(distanceAnimation);
      BaseKeyframeAnimation blurAnimation = ((AnimatableFloatValue)info.blur).createAnimation();
      this.blurValue = (FloatKeyframeAnimation)blurAnimation;
      blurAnimation.addUpdateListener(this);
      animatableTransform.addAnimation(blurAnimation);
   }

   @Override
   public final void onChanged() {
      this.dirty = true;
      this.source.onChanged();
   }

   public final void applyShadow(ShadowTarget lPaint) {
      if (!this.dirty) {
         return;
      }

      this.dirty = false;
      // Angle in degrees converted to radians.
      double angle = ((Float)this.angleValue.getValue()).floatValue() * 0.017453292519943295;
      float distance = (Float)this.distanceValue.getValue();
      float dx = (float)Math.sin(angle) * distance;
      // cos(angle + π) equals -cos(angle): an angle of 0 with distance 10 gives dx 0 and dy -10,
      // while 90 degrees gives dx 10 and dy about 0.
      float dy = (float)Math.cos(angle + 3.141592653589793) * distance;
      int color = (Integer)this.colorValue.getValue();
      // The opacity value is rounded to form the alpha channel, e.g. 127.6 becomes 128, and is
      // combined with the color's red, green and blue.
      int shadowColor = Color.argb(Math.round(((Float)this.alphaValue.getValue()).floatValue()), Color.red(color), Color.green(color), Color.blue(color));
      lPaint.setShadowLayer(((Float)this.blurValue.getValue()).floatValue(), dx, dy, shadowColor);
   }

   public final void setAlphaListener(ValueCallback alphaListener) {
      BaseKeyframeAnimation alphaValue = this.alphaValue;
      // A null listener removes any value callback; otherwise the listener is wrapped in an
      // AlphaValueCallback.
      if (alphaListener == null) {
         alphaValue.setValueCallback(null);
         return;
      }

      alphaValue.setValueCallback(new AlphaValueCallback(alphaListener));
   }
}
