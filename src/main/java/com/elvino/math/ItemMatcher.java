/*
 * Declares a type test and a factory that builds a binding for an item.
 */
package com.elvino.math;

public interface ItemMatcher {
    boolean matches(Object o);

    ResponseHolder createBinding(Object item, int position, int itemCount, LoadOptions options);
}
