/*
 * View model that keeps named ModelStore instances in insertion order. Clearing the model clears
 * every store and then empties the map. toString lists the store names.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends BaseViewModel implements ViewModelCleaner {
   /**
    * Shared factory built with code 1.
    */
   public static final ViewModelFactory FACTORY = new ViewModelFactory(1);
   /**
    * Maps String names to ModelStore. onCleared casts the values and toString casts the keys, so
    * other entry types fail there.
    */
   public final LinkedHashMap viewModelStores = new LinkedHashMap<>();

   @Override
   public final void onCleared() {
      // Each store is cleared before the map drops it.
      for (ModelStore store : (Collection<ModelStore>) this.viewModelStores.values()) {
         store.clear();
      }
      this.viewModelStores.clear();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("NavControllerViewModel{");
      // The identity hash, in hex, tells instances apart, for example
      // "NavControllerViewModel{1a2b} ViewModelStores (a, b)".
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("} ViewModelStores (");
      Iterator iterator = this.viewModelStores.keySet().iterator();
      while (iterator.hasNext()) {
         sb.append((String) iterator.next());
         // The comma goes only between names, never after the last one.
         if (iterator.hasNext()) {
            sb.append(", ");
         }
      }
      sb.append(')');
      String string = sb.toString();
      return string;
   }
}
