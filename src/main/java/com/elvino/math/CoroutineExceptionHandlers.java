/*
 * Builds, once at class initialisation, a static collection from a ServiceLoader lookup of
 * CoroutineExceptionHandler providers made with that interface's own class loader.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptionHandlers {
    public static final Collection<CoroutineExceptionHandler> handlers = (Collection<CoroutineExceptionHandler>) nk7.G(ok7.t(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));
}
