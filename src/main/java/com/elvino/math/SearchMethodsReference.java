/*
 * Acts as a one-argument function reference to one of two dm4 lookups, picked by kind. kind 0
 * calls dm4.v and any other kind calls dm4.w, each with the stored receiver and an al5 argument.
 * getName and getSignature report the matching method name, and getOwner reports dm4 for both.
 * invoke casts its argument and delegates to searchMethods.
 */
package com.elvino.math;

import java.util.Collection;

public final class SearchMethodsReference extends ga3 implements a93 {
    /**
     * 0 selects the by-name search; every other value selects the supertypes search.
     */
    public final int kind;

    public SearchMethodsReference(Object obj, int i) {
        super(1, obj);
        this.kind = i;
    }

    /**
     * The receiver is cast to dm4 on each call, so it must be a dm4 instance.
     */
    public final Collection searchMethods(al5 name) {
        switch (this.kind) {
            case 0:
                ls8.F(name, "p0");
                return dm4.v((dm4) this.receiver, name);
            default:
                ls8.F(name, "p0");
                return dm4.w((dm4) this.receiver, name);
        }
    }

    @Override
    public final String getName() {
        switch (this.kind) {
            case 0:
                return "searchMethodsByNameWithoutBuiltinMagic";
            default:
                return "searchMethodsInSupertypesWithoutBuiltinMagic";
        }
    }

    @Override
    public final t94 getOwner() {
        switch (this.kind) {
            case 0:
                return ez6.a(dm4.class);
            default:
                return ez6.a(dm4.class);
        }
    }

    @Override
    public final String getSignature() {
        switch (this.kind) {
            case 0:
                return "searchMethodsByNameWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;";
            default:
                return "searchMethodsInSupertypesWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;";
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return searchMethods((al5) obj);
            default:
                return searchMethods((al5) obj);
        }
    }
}
