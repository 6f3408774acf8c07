/*
 * A set view over a BuilderMap: kind 0 exposes its entries, and any other kind exposes its keys.
 * Lookups and removals go straight to the backing map, so removing from the view or clearing it
 * changes the map. Add is refused for both kinds, and both report the map's entryCount as their
 * size.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends MutableSetBase {
   public final int kind;
   public final BuilderMap map;

   public MapView(int kind, BuilderMap map) {
      super();
      this.kind = kind;
      this.map = map;
   }

   @Override
   public boolean add(Object element) {
      switch (this.kind) {
         case 0:
            Map.Entry entry = (Map.Entry)element;
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final int getSize() {
      switch (this.kind) {
         case 0:
            return this.map.entryCount;
         default:
            return this.map.entryCount;
      }
   }

   @Override
   public boolean contains(Object element) {
      switch (this.kind) {
         case 0:
            return this.containsEntry(element);
         default:
            return this.map.containsKey(element);
      }
   }

   public final boolean containsEntry(Object element) {
      // Anything that is not an entry is never contained. Example with the map {a=1}: (a,1)
      // matches, (a,2) does not, and (b,null) does not because b is absent. (c,null) matches only
      // if c is present with a null value.
      Map.Entry entry = element instanceof Map.Entry ? (Map.Entry)element : null;
      if (entry != null) {
         Object key = entry.getKey();
         boolean found = false;
         Object value = this.map.get(key);
         if (value != null) {
            found = RuntimeHelpers.areEqual(value, entry.getValue());
         } else if (entry.getValue() == null && this.map.containsKey(entry.getKey())) {
            found = true;
         }

         return found;
      } else {
         return false;
      }
   }

   public final boolean removeEntry(Object element) {
      Map.Entry entry = element instanceof Map.Entry ? (Map.Entry)element : null;
      if (entry != null) {
         Object key = entry.getKey();
         Object value = entry.getValue();
         // Removes only if the key currently maps to this exact value, through the map's
         // two-argument remove.
         return this.map.remove(key, value);
      } else {
         return false;
      }
   }

   @Override
   public void clear() {
      switch (this.kind) {
         case 0:
            this.map.clear();
            break;
         default:
            this.map.clear();
      }

   }

   @Override
   public Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new EntriesIterator(this.map);
         default:
            return new KeysIterator(0, this.map);
      }
   }

   @Override
   public boolean remove(Object element) {
      switch (this.kind) {
         case 0:
            return this.removeEntry(element);
         default:
            boolean removed = false;
            BuilderMap map = this.map;
            // Checks for the key first, so the result shows whether a key was removed, even one
            // mapped to null.
            if (map.containsKey(element)) {
               map.remove(element);
               removed = true;
            }

            return removed;
      }
   }
}
