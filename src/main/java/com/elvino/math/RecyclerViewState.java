/*
 * Mutable holder for a RecyclerView plus its enabled flag, position, offset and span count.
 */
package com.elvino.math;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewState {
   public boolean enabled;
   public int position;
   public int offset;
   public RecyclerView recyclerView;
   public int spanCount;
}
