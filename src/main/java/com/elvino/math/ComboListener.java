/*
 * Interface joining MenuItemSource and l93, adding no members of its own.
 */
package com.elvino.math;

public interface ComboListener extends MenuItemSource, l93 {
}
