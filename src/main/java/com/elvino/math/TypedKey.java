/*
 * Holds key and type functions, exposed through the KeyTypeProvider getters, plus a factory kept
 * only as a public field.
 */
package com.elvino.math;

public final class TypedKey implements KeyTypeProvider {
    public final OneArgFunction key;
    public final OneArgFunction type;
    public final FourArgFunction factory;

    public TypedKey(OneArgFunction key, OneArgFunction type, ComposableBlock factory) {
        this.key = key;
        this.type = type;
        this.factory = factory;
    }

    @Override
    public final OneArgFunction getKey() {
        return this.key;
    }

    @Override
    public final OneArgFunction getType() {
        return this.type;
    }
}
