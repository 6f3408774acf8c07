/*
 * Receiver wrapper for a declaration whose string form is prefixed with {Transient}.
 */
package com.elvino.math;

public final class TransientType extends AbstractReceiver {
    public TransientType(DeclarationDescriptor type) {
        super(type);
    }

    @Override
    public String toString() {
        return "{Transient} : " + getType();
    }
}
