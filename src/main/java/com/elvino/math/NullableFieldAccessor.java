/*
 * Writes a field through reflection. The caller is declared with the field's generic type as its
 * only parameter and void as its return. validateArgs rejects a null value when notNull is set.
 * call then stores the last argument into the field, on the first argument as receiver or on no
 * receiver.
 */
package com.elvino.math;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import kotlin.Unit;

public abstract class NullableFieldAccessor extends ReflectiveCaller {
    public final boolean notNull;

    public NullableFieldAccessor(Field field, boolean notNull, boolean hasReceiver) {
        // The declaring class becomes the receiver type only when hasReceiver is true. Otherwise
        // instanceClass is null and call passes null to Field.set.
        super(field, void.class, hasReceiver ? field.getDeclaringClass() : null, new Type[]{field.getGenericType()});
        this.notNull = notNull;
    }

    @Override
    public void validateArgs(Object[] args) {
        Intrinsics.checkNotNullParameter(args, "args");
        AnalyticsLogger.checkArguments(this, args);
        if (!this.notNull) {
            return;
        }
        // The value is always the last argument, so with a receiver args holds the receiver
        // followed by the value.
        if (ArraysKt.last(args) == null) {
            throw new IllegalArgumentException("null is not allowed as a value for this property.");
        }
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(args, "args");
        validateArgs(args);
        Field field = (Field) this.member;
        // The receiver comes first only when a receiver type was declared; otherwise the first and
        // last elements may be the same value.
        Object receiver = this.instanceClass != null ? ArraysKt.first(args) : null;
        Object value = ArraysKt.last(args);
        field.set(receiver, value);
        return Unit.INSTANCE;
    }
}
