package com.elvino.math;

public interface FloatSampler {

  /**
   * A single abstract method, so implementations can be written as lambdas.
   */
  float sample(long data, DensityScope density);

}
