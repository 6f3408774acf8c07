/*
 * Base for function references with no bound receiver: it passes ReferenceConstants.NO_RECEIVER
 * and forwards the other arguments unchanged.
 */
package com.elvino.math;

public class NoReceiverFunctionReference extends BaseFunctionReference {
    public NoReceiverFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, ReferenceConstants.NO_RECEIVER, owner, name, signature, flags);
    }
}
