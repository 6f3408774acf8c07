/*
 * Gives access to a property's descriptor and reads that property's value from a given object.
 */
package com.elvino.math;

public interface FieldAccessor extends PropertyReference, SingleArgFunction {
    CombinedServiceInterface getDescriptor();

    Object get(Object obj);
}
