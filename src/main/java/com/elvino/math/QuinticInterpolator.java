/*
 * Interpolator with two quintic curves picked by variant. Both map 0 to 0 and 1 to 1.
 */
package com.elvino.math;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator {

	// 1 is a quintic ease-in, every other value a quintic ease-out
	public final int variant;
	
	public QuinticInterpolator(int variant) {
	  this.variant = variant;
	}
	
  @Override
  public final float getInterpolation(float f) {
    switch(this.variant) {
      case 0: {
        return (f - 1) * (f - 1) * (f - 1) * (f - 1) * (f - 1) + 1f;
      }
      case 1: {
        return f * f * f * f * f;
      }
      case 2: {
        return (f - 1) * (f - 1) * (f - 1) * (f - 1) * (f - 1) + 1f;
      }
      default: {
        return (f - 1) * (f - 1) * (f - 1) * (f - 1) * (f - 1) + 1f;
      }
    }
  }
  
}
