/*
 * Singleton predicate over members: it checks that the argument (named "it") is non-null, casts it
 * to ReflectJavaMember and returns true when the static modifier is absent.
 */
package com.elvino.math;

import java.lang.reflect.Modifier;

public final class NonStaticMemberFilter extends LambdaBase implements Function1 {
    public static final NonStaticMemberFilter INSTANCE = new NonStaticMemberFilter();

    public NonStaticMemberFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MemberDescriptor m = (MemberDescriptor) obj;

        Intrinsics.checkNotNullParameter(m, "it");

        return !Modifier.isStatic(((ReflectJavaMember) m).getMember().getModifiers());
    }
}
