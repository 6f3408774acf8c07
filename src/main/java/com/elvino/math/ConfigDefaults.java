/*
 * Supplies one shared default ConfigValue, built with the argument 2.
 */
package com.elvino.math;

public interface ConfigDefaults {
    ConfigValue defaultConfig = new ConfigValue(2);
}
