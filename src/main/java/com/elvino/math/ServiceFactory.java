/*
 * Holder for the executor, backend registry, config, request interceptor and message codec given
 * at construction, each kept in a final field. The shared logger is named after ServiceHelper, not
 * this class.
 */
package com.elvino.math;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ServiceFactory implements ServiceContract {
    public static final Logger logger = Logger.getLogger(ServiceHelper.class.getName());
    public final Executor executor;
    public final BackendRegistry connector;
    public final ServiceConfig config;
    public final RequestInterceptor interceptor;
    public final MessageCodec codec;

    public ServiceFactory(Executor bkgrndExecutor, BackendRegistry connector, ServiceConfig callOptions, RequestInterceptor prepared, MessageCodec serviceDescriptorHandler) {
        executor = bkgrndExecutor;
        this.connector = connector;
        config = callOptions;
        interceptor = prepared;
        codec = serviceDescriptorHandler;
    }
}
