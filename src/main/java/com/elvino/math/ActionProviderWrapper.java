/*
 * Forwards ActionProviderBase calls to the inherited provider and relays the provider's visibility
 * changes to the menu. Visibility events are reported only after setCallback has stored the
 * callback and registered this object as the provider's visibility listener.
 */
package com.elvino.math;

import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

public final class ActionProviderWrapper extends ActionProviderBase implements ActionProvider.VisibilityListener {
   public ActionProviderCallback callback;

   @Override
   public final boolean isVisible() {
      return this.provider.isVisible();
   }

   @Override
   public final View onCreateActionView(MenuItem forItem) {
      return this.provider.onCreateActionView(forItem);
   }

   @Override
   public final boolean overridesItemVisibility() {
      return this.provider.overridesItemVisibility();
   }

   @Override
   public final void setCallback(ActionProviderCallback callback) {
      this.callback = callback;
      this.provider.setVisibilityListener(this);
   }

   @Override
   public final void onActionProviderVisibilityChanged(boolean isVisible) {
      // With no callback the event is dropped; otherwise the callback's menuItem, cast to
      // MenuItemImpl, is handed to that item's own menuCallback.
      ActionProviderCallback callback = this.callback;
      if (callback != null) {
         MenuItemImpl item = (MenuItemImpl)callback.menuItem;
         item.menuCallback.onItemVisibleChanged(item);
      }
   }

   protected ActionProviderWrapper() {
      super(null, null);
   }
}
