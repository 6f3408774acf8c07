/*
 * A Section holding one non-null string value; every instance reports the same defaultConfig,
 * which is built once in the static initializer together with the Companion object.
 */
package com.elvino.math;

public final class StringValueSpec extends Section {
   public final String value;
   public static final PairKey defaultConfig;
   public static final Version2 Companion;

   static {
      Companion = new Version2(3, 0);
      defaultConfig = new PairKey(VersionCode.V_1, null, SolverStrategy.OPTIMAL);
   }

   public StringValueSpec(String value) {
      super();
      KotlinChecks.checkNotNullParameter(value, "value");
      this.value = value;
   }

   @Override
   public final String getValue() {
      return this.value;
   }

   @Override
   public final PairKey getConfig() {
      return defaultConfig;
   }
}
