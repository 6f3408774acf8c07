/*
 * Adapts an Animatable to the start2 and stop2 hooks of TaskRegistry. kind picks how each call is
 * made: 0 calls start and stop through the Animatable interface, and any other value first casts
 * to AnimatableDrawable. A nonzero kind therefore needs an AnimatableDrawable, or the cast throws
 * ClassCastException.
 */
package com.elvino.math;

import android.graphics.drawable.Animatable;

public final class AnimatableController extends TaskRegistry {

    public final Animatable animatable;

    public final int kind;

    public AnimatableController(Animatable animatable, int kind) {
        super();
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final void start2() {
        switch (this.kind) {
            case 0:
                this.animatable.start();
                break;
            default:
                ((AnimatableDrawable) this.animatable).start();
                break;
        }
    }

    @Override
    public final void stop2() {
        switch (this.kind) {
            case 0:
                this.animatable.stop();
                break;
            default:
                ((AnimatableDrawable) this.animatable).stop();
                break;
        }
    }

}
