/*
 * Creation extras whose entries are copied from an initial extras object when it is built.
 */
package com.elvino.math;

public final class MutableCreationExtras extends CreationExtras {
    /**
     * The int is ignored; the result starts from the empty extras.
     */
    public MutableCreationExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }

    public MutableCreationExtras(CreationExtras creationExtras) {
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        // Copies the entries, so later puts here leave the initial extras unchanged.
        this.map.putAll(creationExtras.map);
    }
}
