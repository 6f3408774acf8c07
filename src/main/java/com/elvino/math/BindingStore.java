/*
 * Groups an updating flag, a listener registry and a HashMap of mappings.
 */
package com.elvino.math;

import java.util.HashMap;

public final class BindingStore {
   public boolean updating = false;
   public final ListenerRegistry listeners = new ListenerRegistry(0);
   public final HashMap mappings = new HashMap<>();
}
