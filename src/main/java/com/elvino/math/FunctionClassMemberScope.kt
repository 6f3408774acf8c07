/*
 * Member scope for a function class: the ACCESSOR and BIPREDICATE kinds each build one member set,
 * differing only in a boolean flag, and return it as a one-element list; any other kind yields an
 * empty list.
 */
package com.elvino.math

class FunctionClassMemberScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : ClassMemberScope(storageManager, containingClass) {

    override fun getMemberScopeAll(): List<Any?> {
        val d = containingClass as FunctionClassDescriptor
        val members = when (d.functionKind) {
            FunctionKind.ACCESSOR -> FunctionMembers.createFunctionMembers(d, false)
            FunctionKind.BIPREDICATE -> FunctionMembers.createFunctionMembers(d, true)
            else -> return emptyList()
        }
        return AppUtils.singletonListOf(members)
    }
}
