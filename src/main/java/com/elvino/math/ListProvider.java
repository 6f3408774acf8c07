/*
 * Declares a DispatcherContext that also supplies a raw List of items.
 */
package com.elvino.math;

import java.util.List;

public interface ListProvider extends DispatcherContext {

    List getItems();
}
