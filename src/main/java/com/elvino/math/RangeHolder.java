/*
 * A range with an int start and an int end, extending l39.
 */
package com.elvino.math;

public interface RangeHolder extends l39 {
   int getEnd();

   int getStart();
}
