/*
 * Wraps the application context and carries shared settings for load requests: pool config,
 * engine, default listeners, transition options, log level and a component registry. The registry
 * is reached through a MemoizedSupplier built from the registry source. The default request
 * options are built from the options factory on first request, then locked and cached for all
 * later callers.
 */
package com.elvino.math;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class GlideContext extends ContextWrapper {
   public static final DefaultTransition DEFAULT_OPTIONS = new DefaultTransition();
   /**
    * Null until getDefaultRequestOptions first runs, so read it through that method.
    */
   public RequestSettings defaultRequestOptions;
   public final PoolConfig config;
   public final RoomSql roomSql;
   public final OptionsFactory registryLazyHelper;
   public final List defaultRequestListeners;
   public final Map transitionOptions;
   public final RequestEngine engine;
   public final PayloadHolder logLevel;
   public final int listener;
   public final MemoizedSupplier registrySupplier;

   public GlideContext(
      Context context,
      PoolConfig config,
      RegistrySource registry,
      RoomSql roomSql,
      OptionsFactory registryLazyHelper,
      OptionsMap transitionOptions,
      List defaultRequestListeners,
      RequestEngine engine,
      PayloadHolder logLevel,
      int listener
   ) {
      // Wrapping the application context rather than the given one keeps this object from holding
      // a shorter-lived context such as an activity.
      super(context.getApplicationContext());
      this.config = config;
      this.roomSql = roomSql;
      this.registryLazyHelper = registryLazyHelper;
      this.defaultRequestListeners = defaultRequestListeners;
      this.transitionOptions = transitionOptions;
      this.engine = engine;
      this.logLevel = logLevel;
      this.listener = listener;
      this.registrySupplier = new MemoizedSupplier(registry);
   }

   /**
    * Built by the options factory handed in at construction. Synchronized so concurrent first
    * callers share one instance. locked is set before the options are stored, so no caller sees
    * them unlocked.
    */
   public final synchronized RequestSettings getDefaultRequestOptions() {
      if (this.defaultRequestOptions == null) {
         RequestSettings options = this.registryLazyHelper.build();
         options.locked = true;
         this.defaultRequestOptions = options;
      }

      return this.defaultRequestOptions;
   }

   public final ComponentRegistry getRegistry() {
      // Casts whatever the supplier returns, so the registry source must yield a
      // ComponentRegistry.
      return (ComponentRegistry)this.registrySupplier.get();
   }
}
