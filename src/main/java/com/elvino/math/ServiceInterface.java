package com.elvino.math;

/**
 * The interface that the app's binder stubs (ServiceStub) serve; it adds no members.
 */
public interface ServiceInterface {
}
