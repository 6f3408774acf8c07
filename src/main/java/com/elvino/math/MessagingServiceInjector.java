package com.elvino.math;

/**
 * The injector of the push messaging service, as the service's graph stands for it.
 */
public interface MessagingServiceInjector {
}
