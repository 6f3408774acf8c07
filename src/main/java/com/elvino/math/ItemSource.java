/*
 * Provides an iterator over its items.
 */
package com.elvino.math;

import java.util.Iterator;

public interface ItemSource {
    Iterator iterator();
}
