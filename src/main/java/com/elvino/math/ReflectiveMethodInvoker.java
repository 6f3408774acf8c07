/*
 * Invokes a reflected method with objArr[0] as the receiver and the remaining entries as its
 * arguments, after AnalyticsLogger.checkArgs inspects the array.
 */
package com.elvino.math;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectiveMethodInvoker extends ReflectiveCallable {
    public ReflectiveMethodInvoker(Method method) {
        super(method, AppUtils.singletonListOf(method.getDeclaringClass()));
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        ls8.F(objArr, "args");
        AnalyticsLogger.checkArgs(this, objArr);
        Object obj = objArr[0];
        // A one-element array invokes the method with no arguments.
        Object[] array = objArr.length <= 1 ? new Object[0] : cz.W0(1, objArr.length, objArr);
        return this.unboxMethod.invoke(obj, Arrays.copyOf(array, array.length));
    }
}
