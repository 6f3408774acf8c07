/*
 * A one-argument function, arity 1 passed to LambdaBase, that writes the list it receives into a
 * PreferenceStore under a fixed key and element Type, then returns Unit.
 */
package com.elvino.math;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;

public final class ListWriterLambda extends LambdaBase implements a93 {
    public final int index;
    public final String key;
    public final Type type;
    public final PreferenceStore owner;

    public ListWriterLambda(String key, Type type, PreferenceStore owner, int index) {
        super(1);
        this.index = index;
        this.key = key;
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Type type = this.type;
        PreferenceStore preferenceStore = this.owner;
        int i = this.index;
        String str = this.key;
        int i2 = this.index;
        // Both outer branches, and both inner branches inside each, make the same writeList(key,
        // type, list) call, so every index value gives the same result.
        switch (i2) {
            case 0: {
                // The argument must be a List; otherwise the cast throws ClassCastException before
                // anything is written.
                List list = (List) obj;
                switch (i) {
                    case 0:
                        preferenceStore.writeList(str, type, list);
                        break;
                    default:
                        preferenceStore.writeList(str, type, list);
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                switch (i) {
                    case 0:
                        preferenceStore.writeList(str, type, list);
                        break;
                    default:
                        preferenceStore.writeList(str, type, list);
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
