/*
 * Wraps a lazily computed storage value so that reads through invoke yield a non-null result and
 * each value handed to postCompute goes to the callback given at construction. The constructor
 * passes the computation to the LazyStorageValue base and keeps a recursion handler in its own
 * computable field; getOrCompute calls that handler first and falls back to the base computation
 * only when the field is null. Both static helpers build a formatted message and always throw, so
 * calls to them never return normally.
 */
package com.elvino.math;

/**
 * A lazily computed value that must not be null; on recursion it defers to its handler when one is set.
 */
public final class DeferredValue extends LazyStorageValue implements NonNullValue {
    /**
     * Set at construction to the shared recursion handler, not to the computation argument;
     * getOrCompute calls it with the currentThread flag.
     */
    public final Function1 computable;
    public final Function1 postCompute;

    public DeferredValue(LockedStorage storageManager, ValueComputation computable, SupertypesComputer postCompute) {
        super(storageManager, computable);
        this.computable = DefaultRecursionHandler.HANDLER;
        this.postCompute = postCompute;
        // Runs after super has already received the manager; a null manager is reported as code 0,
        // which throws IllegalArgumentException naming storageManager and <init>.
        if (storageManager == null) {
            $$$reportNull$$$0(0);
        }
    }

    /**
     * With n equal to 2 builds a three-part message about a null parameter and throws
     * IllegalArgumentException; any other n builds a two-part message naming recursionDetected and
     * throws IllegalStateException.
     */
    public static void reportRecursionNull(int n) {
        String string = n != 2 ? "@NotNull method %s.%s must not return null"
                : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] objectArray = new Object[n != 2 ? 2 : 3];
        if (n != 2) {
            objectArray[0] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$5";
        } else {
            objectArray[0] = "value";
        }
        if (n != 2) {
            objectArray[1] = "recursionDetected";
        } else {
            objectArray[1] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$5";
        }
        if (n == 2) {
            objectArray[2] = "doPostCompute";
        }
        String string2 = String.format(string, objectArray);
        throw n != 2 ? new IllegalStateException(string2) : new IllegalArgumentException(string2);
    }

    /**
     * Code 0 names storageManager and code 1 names computable, both as null constructor arguments
     * thrown as IllegalArgumentException; code 2 reports a null return from invoke and throws
     * IllegalStateException. For example n = 1 fills a three-element array with computable, the
     * class name and <init>.
     */
    public static void $$$reportNull$$$0(int n) {
        String string;
        switch (n) {
            default: {
                string = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
            }
            case 2: {
                string = "@NotNull method %s.%s must not return null";
            }
        }
        int n2;
        switch (n) {
            default: {
                n2 = 3;
                break;
            }
            case 2: {
                n2 = 2;
            }
        }
        Object[] objectArray = new Object[n2];
        switch (n) {
            default: {
                objectArray[0] = "storageManager";
                break;
            }
            case 1: {
                objectArray[0] = "computable";
                break;
            }
            case 2: {
                objectArray[0] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$LockBasedNotNullLazyValueWithPostCompute";
            }
        }
        switch (n) {
            default: {
                objectArray[1] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$LockBasedNotNullLazyValueWithPostCompute";
                break;
            }
            case 2: {
                objectArray[1] = "invoke";
            }
        }
        switch (n) {
            default: {
                objectArray[2] = "<init>";
                break;
            }
            case 2: {
            }
        }
        String string2 = String.format(string, objectArray);
        switch (n) {
            default: {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(string2);
                throw illegalArgumentException;
            }
            case 2: {
            }
        }
        IllegalStateException illegalStateException = new IllegalStateException(string2);
        throw illegalStateException;
    }

    @Override
    public final ComputationResult getOrCompute(boolean currentThread) {
        // Without a handler the base class computes; a null result from it is reported through the
        // recursion path, which throws IllegalStateException.
        if (computable == null) {
            ComputationResult result = super.getOrCompute(currentThread);
            if (result == null) {
                DeferredValue.reportRecursionNull(0);
            }
            return result;
        }
        // With a handler, its output is wrapped in a result whose flag is false, bypassing the
        // base computation.
        Object invoke = this.computable.invoke(currentThread);
        return new ComputationResult(invoke, false);
    }

    /** Hands each computed value to the post-compute step given at construction. */
    @Override
    public final void postCompute(Object value) {
        this.postCompute.invoke(value);
    }

    @Override
    public Object invoke() {
        // A null from the base becomes an IllegalStateException, so callers of invoke never
        // receive null.
        Object value = super.invoke();
        if (value == null) {
            DeferredValue.$$$reportNull$$$0(2);
        }
        return value;
    }
}
