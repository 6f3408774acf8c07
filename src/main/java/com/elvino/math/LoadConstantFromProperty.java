/*
 * A shared two-argument function that casts its receiver to MapBundle and returns the tertiaryMap
 * entry keyed by the second argument, or whatever get gives for a missing key.
 */
package com.elvino.math;

public final class LoadConstantFromProperty extends LambdaBase implements TwoArgFunction {
    public static final LoadConstantFromProperty INSTANCE = new LoadConstantFromProperty();

    public LoadConstantFromProperty() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object property) {
        MapBundle mapBundle = (MapBundle) receiver;
        return mapBundle.tertiaryMap.get(property);
    }
}
