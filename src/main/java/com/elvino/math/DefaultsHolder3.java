/*
 * Exposes the DefaultsCompanion singleton as the interface constant DEFAULT.
 */
package com.elvino.math;

public interface DefaultsHolder3 {
    DefaultsCompanion DEFAULT = DefaultsCompanion.INSTANCE;
}
