/*
 * Finds a class by its id within the module and, when the lookup succeeds, hands the lookup result
 * to the factory to build the class info; a failed lookup returns null.
 */
package com.elvino.math;

public final class ClassResolver implements ClassLocator {
    public final JvmClassFactory descriptorFactory;
    public final ModuleRef module;

    public ClassResolver(final ModuleSource descriptor, final JvmClassFactory descriptorFactory) {
        this.module = descriptor;
        this.descriptorFactory = descriptorFactory;
    }

    @Override
    public final ClassInfo findClass(final Request2 classId) {
        NullChecks.checkParameterNotNull(classId, "classId");
        final ClassLookupResult classDescriptor = CoroutineScopeFactory.findClassDescriptor(this.module, classId);
        if (classDescriptor == null) {
            return null;
        }
        NullChecks.areEqual(((ResolvedClass) classDescriptor).getClassId(), classId);
        // The factory receives the lookup result itself, not the requested id.
        return this.descriptorFactory.create(classDescriptor);
    }
}
