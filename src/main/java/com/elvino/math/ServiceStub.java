/*
 * Abstract Binder that is also an IInterface, with a static code set to 0.
 */
package com.elvino.math;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
