/*
 * Inverts a map from each n51 observer to its lr4 event into a map from each event to a list of
 * its observers. invokeObservers then calls each observer method reflectively on a target.
 */
package com.elvino.math;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
   public final Map eventsByListener;
   public final HashMap listenersByEvent;

   public ObserverRegistry(HashMap eventsByListener) {
      this.eventsByListener = eventsByListener;
      this.listenersByEvent = new HashMap<>();

      // Observers that share an event go into one list in the map's iteration order.
      for (Map.Entry entry : (Set<Map.Entry>)eventsByListener.entrySet()) {
         lr4 event = (lr4)entry.getValue();
         List listeners = (List)this.listenersByEvent.get(event);
         if (listeners == null) {
            listeners = new ArrayList<>();
            this.listenersByEvent.put(event, listeners);
         }

         listeners.add((n51)entry.getKey());
      }

   }

   public static void invokeObservers(List listeners, tr4 owner, lr4 event, Object target) {
      if (listeners != null) {
         // Runs from last to first, so the list's last observer is called first.
         for (int index = listeners.size() - 1; index >= 0; --index) {
            n51 reference = (n51)listeners.get(index);

            try {
               // The call type decides how many arguments the observer method takes.
               int callType = reference.a;
               Method method = reference.b;
               switch(callType) {
               case 0:
                  method.invoke(target);
                  continue;
               case 1:
                  method.invoke(target, owner);
                  continue;
               case 2:
                  method.invoke(target, owner, event);
                  continue;
               default:
                  // Any other call type is skipped without calling its method.
                  continue;
               }
            } catch (InvocationTargetException e) {
               // Unwraps the observer's own exception as the cause.
               throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
               throw new RuntimeException(e);
            }
         }
      }

   }
}
