/*
 * Calls a reflected Method on a receiver fixed at construction; call passes the arguments to
 * MathUtils.validateArgs first and only then invokes the method with them.
 */
package com.elvino.math;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodCall extends ReflectiveCallBase implements MethodCaller {
    public final Object receiver;

    public ReflectiveMethodCall(Method method, Object receiver) {
        super(method, false, 4);
        ls8.F(method, "method");
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        ls8.F(args, "args");
        MathUtils.validateArgs(this, args);
        return invokeMethod(args, this.receiver);
    }
}
