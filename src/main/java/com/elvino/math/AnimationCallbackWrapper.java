/*
 * Adapts subclasses to the platform Animatable2.AnimationCallback type. getPlatformCallback
 * creates one sn around this object on its first call and returns that same instance afterwards.
 */
package com.elvino.math;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackWrapper {
    Animatable2.AnimationCallback mPlatformCallback;

    public void onAnimationStart(Drawable drawable) {
    }

    public abstract void onAnimationEnd(Drawable drawable);

    public Animatable2.AnimationCallback getPlatformCallback() {
        if (this.mPlatformCallback == null) {
            this.mPlatformCallback = new sn(this);
        }
        return this.mPlatformCallback;
    }
}
