/*
 * Pairs a platform-side node provider with these compat methods. The no-argument constructor
 * builds a ModernNodeProvider on API 26 and up, else a LegacyNodeProvider, and hands each one this
 * object. The other constructor wraps an existing platform provider.
 */
package com.elvino.math;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityNodeProviderCompat {
   public final Object provider;

   public AccessibilityNodeProviderCompat() {
      if (Build.VERSION.SDK_INT >= 26) {
         this.provider = new ModernNodeProvider(this);
      } else {
         this.provider = new LegacyNodeProvider(this);
      }
   }

   public AccessibilityNodeProviderCompat(AccessibilityNodeProvider provider) {
      this.provider = provider;
   }

   /**
    * As written here, these methods answer with no node, no focus and an unhandled action.
    */
   public AccessibilityNodeInfoWrapper createAccessibilityNodeInfo(int virtualViewId) {
      return null;
   }

   public AccessibilityNodeInfoWrapper findFocus(int focus) {
      return null;
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }
}
