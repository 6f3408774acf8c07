/*
 * Joins ScopedNode and SessionHandle and adds a factory for child components.
 */
package com.elvino.math;

public interface ScopedComponent extends ScopedNode, SessionHandle {

    public abstract ScopedComponent createChild(ScopeOwner owner, ClassDescriptorRef cls, int i);

}
