/*
 * Base for dispatchers that act as the context element under InterceptorKeys.KEY: subclasses
 * implement dispatchTo, and dispatch simply forwards to it. V looks the dispatcher up by key and Q
 * removes it. Each accepts either InterceptorKeys.KEY itself or an ElementKey tied to the
 * dispatcher's own key x.
 */
package com.elvino.math;

public abstract class CoroutineDispatcherBase extends a6 implements uk1 {

    public static final DispatcherKey KEY = new DispatcherKey(0);

    public CoroutineDispatcherBase() {
        super(InterceptorKeys.KEY);
    }

    public CoroutineDispatcherBase limitedParallelism(int parallelism) {
        CoroutineScopes.checkParallelism(parallelism);
        return new ds4(this, parallelism);
    }

    public abstract void dispatchTo(wm1 context, Runnable block);

    /**
     * Returns false only for px8 instances; every other subclass reports that dispatch is needed
     * unless it overrides this.
     */
    public boolean isDispatchNeeded() {
        return !(this instanceof px8);
    }

    @Override
    public final wm1 Q(ContextKey key) {
        ls8.F(key, "key");
        // Removing a matching key leaves EmptyContexts.x because this dispatcher is a single
        // element; any other key leaves it in place.
        wm1 empty = EmptyContexts.x;
        if (key instanceof ElementKey) {
            ElementKey elementKey = (ElementKey) key;
            ContextKey ownKey = this.x;
            ls8.F(ownKey, "key");
            // removed only when the key matches and the element casts to that key's type
            if ((ownKey == elementKey || elementKey.y == ownKey) && (CoroutineContextElement) elementKey.x.invoke(this) != null) {
                return empty;
            }
        } else if (InterceptorKeys.KEY == key) {
            return empty;
        }
        return this;
    }

    public void dispatch(wm1 context, Runnable block) {
        dispatchTo(context, block);
    }

    @Override
    public final CoroutineContextElement V(ContextKey key) {
        ls8.F(key, "key");
        if (!(key instanceof ElementKey)) {
            if (InterceptorKeys.KEY != key) {
                return null;
            }
            return this;
        }
        // An ElementKey matches when it is x itself or its y field is x; even then the result is
        // null if the key's x function returns null for this dispatcher.
        ContextKey key2 = this.x;
        ls8.F(key2, "key");
        if (key2 != key && ((ElementKey) key).y != key2) {
            return null;
        }
        CoroutineContextElement coroutineContextElement = (CoroutineContextElement) ((ElementKey) key).x.invoke(this);
        CoroutineContextElement coroutineContextElement2 = coroutineContextElement instanceof CoroutineContextElement ? coroutineContextElement : null;
        return coroutineContextElement2;
    }

    public String toString() {
        return getClass().getSimpleName() + '@' + DelayHelper.hexAddress(this);
    }
}
