/*
 * Declares a string-keyed store that registers value providers and exposes its contents as a map.
 */
package com.elvino.math;

import java.util.Map;

public interface KeyedStore2 {
    Map asMap();

    boolean contains(Object value);

    Object lookup(String key);

    Registration register(String key, ZeroArgFunction valueProvider);
}
