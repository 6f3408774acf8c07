/*
 * Static pass-through helpers that set and read an AbsListView's selected-child-enabled flag.
 */
package com.elvino.math;

import android.widget.AbsListView;

public abstract class ListViewCompat {
   public static void setSelectedChildViewEnabled(AbsListView listView, boolean enabled) {
      listView.setSelectedChildViewEnabled(enabled);
   }

   public static boolean isSelectedChildViewEnabled(AbsListView listView) {
      return listView.isSelectedChildViewEnabled();
   }
}
