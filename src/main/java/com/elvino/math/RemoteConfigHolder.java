/*
 * Holds a provider from yk5.a() together with a q46 repository built from the given non-null
 * config.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigHolder {
   public final xk5 provider;
   public final q46 repository;

   public RemoteConfigHolder(r66 config) {
      Intrinsics.checkNotNullParameter(config, "config");
      this.provider = yk5.a();
      q46 repository = new q46(config);
      this.repository = repository;
   }
}
