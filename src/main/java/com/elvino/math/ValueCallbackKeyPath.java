/*
 * Pairs a value and a required layer key path with a callback, which is wrapped in a
 * CallbackAdapter of kind 2 during construction.
 */
package com.elvino.math;

public final class ValueCallbackKeyPath {
   public final Object value;
   public final LayerKeyPath keyPath;
   public final CallbackFunction valueCallback;

   public ValueCallbackKeyPath(Object value, LayerKeyPath keyPath, Object callback) {
      KotlinChecks.checkNotNullParameter(keyPath, "keyPath");
      CallbackAdapter adapter = new CallbackAdapter(callback, 2);
      this.value = value;
      this.keyPath = keyPath;
      this.valueCallback = adapter;
   }
}
