/*
 * Final HolderBase subclass whose only constructor passes null to the base.
 */
package com.elvino.math;

public final class PlaceholderBase extends HolderBase {
    protected PlaceholderBase() {
      super(null);
   }
}
