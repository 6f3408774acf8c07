/*
 * Wraps a reflected Method so it can be called with an argument array: call passes the array to
 * fu5.T, then to e with null as the second argument.
 */
package com.elvino.math;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends cn0 implements qd0 {
    public MethodInvoker(Method member) {
        super(member, false, 4);
        ls8.F(member, "method");
    }

    @Override // com.elvino.math.qd0
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        ls8.F(args, "args");
        fu5.T(this, args);
        return e(args, null);
    }
}
