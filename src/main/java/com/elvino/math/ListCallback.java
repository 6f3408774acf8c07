/*
 * Callback for receiving an initial list and later list updates.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.List;

public interface ListCallback {
    void onItemsLoaded(ArrayList items);
    void onItemsUpdated(List updatedItems);
}
