/*
 * Holder for one long value, fixed when the object is constructed.
 */
package com.elvino.math;

public final class LongValue2 extends FutureFactory {

  public LongValue2(long j) {
    this.value = j;
  }
  
  public final long value;
}
