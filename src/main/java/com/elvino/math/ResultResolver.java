/*
 * Resolves handles for class descriptors and finds entries matching kind and name filters.
 */
package com.elvino.math;

import java.util.Collection;

public interface ResultResolver {
    ResolvedHandle createHandle(ClassDescriptorRef descriptorRef, ScopeKind scopeKind);

    Collection findMatches(KindFilter scope, NameFilter nameFilter);
}
