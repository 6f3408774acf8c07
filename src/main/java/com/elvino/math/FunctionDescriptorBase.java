/*
 * Provides a base member scope with fixed answers. collectNames only null-checks the name and adds
 * nothing to the list, and getSource is always null. createFunction builds a MethodSignature from
 * the value parameters, annotations and container with an empty list and a false flag. It uses the
 * method model only for its null check.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.List;

public abstract class FunctionDescriptorBase extends MemberScopeBase {
    public FunctionDescriptorBase(ContainerContext containerContext) {
        super(containerContext, null);
    }

    @Override
    public void collectNames(ArrayList arrayList, ClassDescriptorRef name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override
    public final SourceElement getSource() {
        return null;
    }

    @Override
    public final MethodSignature createFunction(MethodModel method, ArrayList annotations, DeclarationDescriptor container, List valueParameters) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(valueParameters, "valueParameters");
        return new MethodSignature(valueParameters, annotations, EmptyList.INSTANCE, container, false);
    }
}
