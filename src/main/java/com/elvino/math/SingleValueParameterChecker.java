/*
 * A DescriptorCheck with the message "must have a single value parameter"; matches succeeds only
 * when the function descriptor has exactly one value parameter, and INSTANCE is a shared copy.
 */
package com.elvino.math;

public final class SingleValueParameterChecker extends DescriptorCheck {
    public static final SingleValueParameterChecker INSTANCE = new SingleValueParameterChecker();

    public SingleValueParameterChecker() {
        super("must have a single value parameter", 1, 0);
    }

    @Override
    public final boolean matches(FunctionInfo functionDescriptor) {
        ls8.F(functionDescriptor, "functionDescriptor");
        return functionDescriptor.getValueParameters().size() == 1;
    }
}
