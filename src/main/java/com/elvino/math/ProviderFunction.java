/*
 * Zero-argument function over a ReflectedProperty whose result depends on kind: kind 0 yields a
 * new ReflectedPropertyAccessor for the owner, and any other kind returns owner.resolveValue().
 */
package com.elvino.math;

public final class ProviderFunction extends LambdaBase implements ZeroArgFunction {
    public final int kind;
    public final ReflectedProperty owner;

    public ProviderFunction(ReflectedProperty owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ReflectedPropertyAccessor(this.owner);
            default:
                return this.owner.resolveValue();
        }
    }
}
