/*
 * A serialization proxy that records only an enum's class. On deserialization, readResolve
 * rebuilds the entries from that class's constants as loaded at read time, rather than from the
 * array first passed in.
 */
package com.elvino.math;

import java.io.Serializable;

public final class SerializedEnumEntries implements Serializable {

    public final Class enumClass;

    public SerializedEnumEntries(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        // The array's component type gives the enum class; the entries themselves are not stored.
        Class componentType = enumArr.getClass().getComponentType();
        Intrinsics.checkNotNull(componentType);
        this.enumClass = componentType;
    }

    private final Object readResolve() {
        Object[] enumConstants = enumClass.getEnumConstants();
        Intrinsics.checkNotNullExpressionValue(enumConstants, "c.enumConstants");
        return EnumEntriesFactory.entriesOf((Enum[]) enumConstants);
    }
}
