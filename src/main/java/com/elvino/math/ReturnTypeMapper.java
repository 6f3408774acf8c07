/*
 * Shared single instance that maps a FunctionSymbol to its ReflectType return type. It rejects a
 * null argument and checks that the result is not null before returning it.
 */
package com.elvino.math;

public final class ReturnTypeMapper extends LambdaBase implements OneArgFunction {
    public static final ReturnTypeMapper INSTANCE = new ReturnTypeMapper();

    public ReturnTypeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        FunctionSymbol it = (FunctionSymbol) p0;
        NullChecks.checkParameter(it, "it");
        ReflectType returnType = it.getReturnType();
        NullChecks.checkNotNull(returnType);
        return returnType;
    }
}
