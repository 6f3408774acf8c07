/*
 * A one-argument function that, given a MemberLookupScope, returns the collection of members for
 * the stored class descriptor. The int passed to the constructor picks either the
 * contributed-members lookup or the super-members lookup.
 */
package com.elvino.math;

import java.util.Collection;

public final class MemberCollector extends LambdaBase implements UnaryFunction {

    // 0 looks members up FROM_BUILTINS, otherwise WHEN_GET_SUPER_MEMBERS
    public final int arity;
    public final ClassDescriptorRef descriptor;

    public MemberCollector(ClassDescriptorRef classDescriptorRef, int i) {
        super(1);
        this.arity = i;
        this.descriptor = classDescriptorRef;
    }

    /**
     * Both branches reject a null scope through checkNotNullParameter. Arity 0 asks
     * getContributedMembers with FROM_BUILTINS. Any other value asks getSuperMembers with
     * WHEN_GET_SUPER_MEMBERS.
     */
    public final Collection collectMembers(MemberLookupScope memberScope) {
        Collection collectMembers;
        switch (this.arity) {
            case 0:
                RuntimeChecks.checkNotNullParameter(memberScope, "it");
                collectMembers = memberScope.getContributedMembers(this.descriptor, ScopeKind.FROM_BUILTINS);
                break;
            default:
                RuntimeChecks.checkNotNullParameter(memberScope, "it");
                collectMembers = memberScope.getSuperMembers(this.descriptor, ScopeKind.WHEN_GET_SUPER_MEMBERS);
                break;
        }
        return collectMembers;
    }

    /**
     * Both branches are identical. The argument must be a MemberLookupScope, otherwise the cast
     * throws.
     */
    @Override
    public final Object invoke(Object memberScope) {
        switch (this.arity) {
            case 0:
                return collectMembers((MemberLookupScope) memberScope);
            default:
                return collectMembers((MemberLookupScope) memberScope);
        }
    }

}
