/*
 * Base for objects that own one Animator and a duration, calling back to a host Callback. The
 * constructor sets the duration to 350 ms, stores the host, then asks the subclass to build the
 * animator.
 */
package com.elvino.math;

import android.animation.Animator;
import android.animation.ValueAnimator;

public abstract class AnimationController {

  public final Callback host;
  public long duration;
  public Animator animator;

  /**
   * createAnimator runs from this constructor before any subclass constructor body, so an override
   * must not rely on subclass fields.
   */
  public AnimationController(Callback host) {
    this.duration = 350;
    this.host = host;
    this.animator = createAnimator();
  }

  public abstract Animator createAnimator();

  /**
   * The new duration is only pushed to the animator when it is a ValueAnimator; otherwise it is
   * just stored.
   */
  public final void setDuration(long duration) {
    this.duration = duration;
    if (animator instanceof ValueAnimator) {
      animator.setDuration(duration);
    }
  }

  /**
   * Skips the start when the animator is missing or already running, so repeated calls never
   * restart it midway.
   */
  public final void startAnimator() {
    if (animator != null && !animator.isRunning()) {
      animator.start();
    }
  }
}
