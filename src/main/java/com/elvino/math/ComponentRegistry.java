package com.elvino.math;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the single instance registered for a component class. Nothing registers an instance in
 * this build, so every lookup answers null (no component applies).
 */
public final class ComponentRegistry {
    private static final Map<Class<?>, Object> INSTANCES = Collections.synchronizedMap(new HashMap<>());

    private ComponentRegistry() {
    }

    public static <T> T lookup(Class<T> type) {
        return type.cast(INSTANCES.get(type));
    }
}
