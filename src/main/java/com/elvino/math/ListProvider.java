package com.elvino.math;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Adds only getItems to what Flow declares.
 */
public interface ListProvider extends Flow {

    /**
     * Returns a raw List, so callers cast each element themselves.
     */
    List getItems();
}
