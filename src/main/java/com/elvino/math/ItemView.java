/*
 * Lets a view be bound to a menu entry and report which entry it shows.
 */
package com.elvino.math;

public interface ItemView {
   MenuItemEntry getItemData();

   void initialize(MenuItemEntry itemData, int menuType);
}
