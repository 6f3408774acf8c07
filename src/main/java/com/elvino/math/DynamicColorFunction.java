/*
 * Adapts DynamicColor.g to a two-argument BiFunction by fixing its two functions and its scheme,
 * so callers supply only the two Double values.
 */
package com.elvino.math;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class DynamicColorFunction implements BiFunction {
   public final Function firstFunction;
   public final DynamicScheme scheme;
   public final Function secondFunction;

   public DynamicColorFunction(Function function, DynamicScheme scheme, Function function2) {
      this.firstFunction = function;
      this.scheme = scheme;
      this.secondFunction = function2;
   }

   @Override
   public Object apply(Object first, Object second) {
      // Both arguments must be Double; anything else fails here with ClassCastException.
      Double d = (Double) first;
      Double d2 = (Double) second;
      return DynamicColor.g(this.firstFunction, this.scheme, this.secondFunction, d, d2);
   }
}
