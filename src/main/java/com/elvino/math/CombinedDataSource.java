/*
 * Interface joining MenuItemSource and a93 into one type, with no members of its own.
 */
package com.elvino.math;

public interface CombinedDataSource extends MenuItemSource, a93 {
}
