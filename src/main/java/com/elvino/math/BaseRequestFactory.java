/*
 * Base for factories that report their resolved type through computeType and leave building call
 * adapters and converters to subclasses.
 */
package com.elvino.math;

public abstract class BaseRequestFactory implements z41 {
    @Override
    public ResolvedType resolvedType() {
        return computeType();
    }

    public abstract x95 createCallAdapter(RequestType type);

    public abstract x95 createConverter(RequestOwner type, RequestType annotations);
}
