/*
 * Acts as a zero-argument function that, when invoked, takes a list from the supplier and passes
 * it, with the stored name and type, to the converter. It returns the converted list. kind is
 * stored, but every branch of invoke and createValue does the same thing.
 */
package com.elvino.math;

import java.lang.reflect.Type;
import java.util.List;

public final class TypedSupplierLambda extends LambdaBase implements ZeroArgFunction {
    public final int kind;

    public final String name;

    public final Type type;

    public final ZeroArgFunction supplier;

    public final PreferenceStore converter;

    public TypedSupplierLambda(String name, Type type, PurchaseOptionsSupplier supplier, PreferenceStore converter, int kind) {
        // The value 0 passed to the superclass is the arity, matching a function with no
        // parameters.
        super(0);
        this.kind = kind;
        this.name = name;
        this.type = type;
        this.supplier = supplier;
        this.converter = converter;
    }

    public final List createValue() {
        switch (kind) {
            default:
                // The supplier's result is cast to List, so a supplier that returns anything else
                // fails here.
                return converter.convert(name, type, (List) supplier.invoke());
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return createValue();
            default:
                return createValue();
        }
    }
}
