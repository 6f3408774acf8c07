/*
 * A one-argument function that wraps a RangeMapper and applies its clamp range either before or
 * after a mapping, as chosen by variant.
 */
package com.elvino.math;

public final class ClampingMapper extends LambdaBase implements UnaryFunction {

  // 0 clamps the input before mapping it with inner, otherwise the outer result is clamped
  public final int variant;
  
  public ClampingMapper(RangeMapper mapper, int variant) {
    super(1);
    this.variant = variant;
    this.mapper = mapper;
  }

    
  public final RangeMapper mapper;
    
  /**
   * For example, with min 0 and max 1 and d = 1.5, variant 0 returns inner.map(1.0). Any other
   * variant returns outer.map(1.5) pulled into [0, 1].
   */
  public final Double mapClamped(double d) {
    switch (variant) {
      case 0: {
        RangeMapper rangeMapper = this.mapper;
        return rangeMapper.inner.map(RuntimeChecks.clampValue(d, rangeMapper.min, rangeMapper.max));
      }
      default: {
        RangeMapper rangeMapper2 = this.mapper;
        return RuntimeChecks.clampValue(rangeMapper2.outer.map(d), rangeMapper2.min, rangeMapper2.max);
      }
    }
  }
  
  /**
   * Both branches do the same thing. The argument must be a Number; it is unboxed to double before
   * mapping.
   */
  @Override
  public final Object invoke(Object obj) {
    switch (variant) {
      case 0: {
        return mapClamped(((Number)obj).doubleValue());
      }
      default:
        return mapClamped(((Number)obj).doubleValue());
    }
  }
}
