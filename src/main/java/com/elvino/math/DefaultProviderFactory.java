/*
 * Builds a FactoryBase preset with the instance from FactoryDefaults.defaultInstance().
 */
package com.elvino.math;

public final class DefaultProviderFactory extends FactoryBase {
    public DefaultProviderFactory() {
        super(FactoryDefaults.defaultInstance());
    }
}
