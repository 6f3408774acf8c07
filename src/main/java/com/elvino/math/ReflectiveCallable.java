/*
 * Base for callables backed by a reflective Method. It keeps the method, a parameter list and the
 * method's return class, and exposes them through a() and getReturnType(); b() gives no Member.
 */
package com.elvino.math;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectiveCallable implements nm0 {
    public final Method unboxMethod;
    public final Class returnClass;
    public final List parameterList;

    public ReflectiveCallable(Method method, List list) {
        Class returnType;
        this.unboxMethod = method;
        this.parameterList = list;
        // Read once here, so method must be non-null or the constructor throws
        // NullPointerException. Later calls return the stored Class.
        returnType = method.getReturnType();
        ls8.C(returnType, "unboxMethod.returnType");
        this.returnClass = returnType;
    }

    @Override
    public final List a() {
        // Returns the list passed in, not a copy.
        return this.parameterList;
    }

    @Override
    public final Member b() {
        return null;
    }

    @Override
    public final Type getReturnType() {
        return this.returnClass;
    }
}
