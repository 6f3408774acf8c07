/*
 * Bundles a DataRepository and a ServiceConfig, both fixed at construction, with a SessionState
 * that can change later; the static instance and lock fields are shared by all instances.
 */
package com.elvino.math;

public final class ServiceHolder {
    public static ServiceHolder instance;
    public static final KeyPositions lock = new KeyPositions();
    public SessionState sessionState;
    public final ServiceConfig config;
    public final DataRepository repository;

    public ServiceHolder(DataRepository repository, ServiceConfig config) {
        this.repository = repository;
        this.config = config;
    }
}
