/*
 * Coroutine context element that ties a ThreadLocal to a fixed value. Its key is built from the
 * ThreadLocal, and get and minusKey match only that key. swapValue installs the stored value and
 * returns what the thread held before; setValue writes any given state back, for example that
 * returned value. plus delegates merging to UiHelpers.mergeContext, and fold applies the operation
 * once, because this is a single element.
 */
package com.elvino.math;

public final class ThreadLocalContextElement implements ThreadContextElement {

    public final ThreadLocalKey key;
    public final Object value;
    public final ThreadLocal threadLocal;

    @Override
    public final String toString() {
        Object threadLocal = this.threadLocal;
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + threadLocal + ")";
    }

    /**
     * The value is accepted as an Integer but stored as an Object; the key is derived from the
     * ThreadLocal, not from the value.
     */
    public ThreadLocalContextElement(Integer value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        ThreadLocalKey key = new ThreadLocalKey(threadLocal);

        this.key = key;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        // Removing this element's own key leaves EmptyContext; removing any other key returns this
        // element unchanged.
        return Intrinsics.areEqual(this.key, key) ? EmptyContext.INSTANCE : this;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        if (Intrinsics.areEqual(this.key, key)) {
            return this;
        }
        return null;
    }

    public final void setValue(Object newState) {
        this.threadLocal.set(newState);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        Intrinsics.checkNotNullParameter(other, "context");
        return UiHelpers.mergeContext(this, other);
    }

    /**
     * The context argument is not read; only this element's stored value is installed.
     */
    public final Object swapValue(CoroutineContext context) {
        ThreadLocal threadLocal = this.threadLocal;
        Object previous = threadLocal.get();
        threadLocal.set(this.value);
        return previous;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // As a lone element, fold calls the operation exactly once, with the initial accumulator
        // and this element.
        return operation.invoke(initial, this);
    }
}
