/*
 * A Function0 whose id picks what invoke returns: id 0 returns provider.get(), and any other id
 * returns the ProviderHolder itself. The super call passes 0 as the arity.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier extends LambdaBase implements Function0 {
    public final int id;
    public final ProviderHolder provider;

    public SwitchingSupplier(ProviderHolder providerHolder, int i) {
        super(0);
        this.id = i;
        this.provider = providerHolder;
    }

    @Override
    public final Object invoke() {
        return switch (this.id) {
            case 0 -> provider.get();
            default -> provider;
        };
    }
}
