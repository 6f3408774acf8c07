/*
 * Builds two shared defaults once, when the class loads: a wrapper factory and a store, each from
 * its own DefaultValues entry.
 */
package com.elvino.math;

public abstract class DefaultStores {
   public static final ValueWrapperFactory wrapperFactory;
   public static final ValueStore store;

   static {
      DefaultValues factoryDefault = DefaultValues.forFactory;
      wrapperFactory = new ValueWrapperFactory(factoryDefault);
      store = StoreFactory.create(DefaultValues.forStore);
   }
}
