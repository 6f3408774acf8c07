/*
 * Field caller whose mode decides how call arguments are checked; mode 2 passes false to the
 * superclass flag, and every other mode passes true.
 */
package com.elvino.math;

import java.lang.reflect.Field;

public final class ReflectFieldCaller extends FieldCaller {
  public final int mode;

  public ReflectFieldCaller(Field field, int mode) {
    super(field,
            mode != 2);
    this.mode = mode;
  }

  @Override
  public final void checkArguments(Object[] args) {
    switch (this.mode) {
      case 1:
        AnalyticsLogger.validateArgs(this, args);
        // Mode 1 also checks the first argument as the receiver; for an empty array firstOrNull
        // gives null.
        this.checkReceiver(ArrayHelpers.firstOrNull(args));
        break;
      default:
        AnalyticsLogger.validateArgs(this, args);
    }

  }
}
