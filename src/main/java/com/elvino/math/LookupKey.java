/*
 * An immutable lookup key made of a source, a target, a name, an optional flag, a policy and
 * options. Its value equality and hashing let it serve as a key in hash-based maps.
 */
package com.elvino.math;

public final class LookupKey {

    public final CachedFile source;

    public final LookupTarget target;

    public final String name;

    public final boolean optional;

    public final Formatter policy;

    public final LookupOptions options;

    public LookupKey(CachedFile source, LookupTarget target, String name, boolean optional, Formatter policy, LookupOptions options) {
        this.source = source;
        this.target = target;
        this.name = name;
        this.optional = optional;
        this.policy = policy;
        this.options = options;
    }

    /**
     * options is ignored by both equals and hashCode, so keys that differ only in options compare
     * equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires exactly this class; null or any other type is unequal.
        if (object == null || LookupKey.class != object.getClass()) {
            return false;
        }
        LookupKey lookup = (LookupKey) object;
        if (this.optional != lookup.optional 
        || (this.source != null ? !this.source.equals(lookup.source) : lookup.source != null) 
        || (this.target != null ? !this.target.equals(lookup.target) : lookup.target != null) 
        || (this.name != null ? !this.name.equals(lookup.name) : lookup.name != null)) {
            return false;
        }
        return this.policy != null ? this.policy.equals(lookup.policy) : lookup.policy == null;
    }

    @Override
    public final int hashCode() {
        // Combines source, target, name, optional (as 1 or 0) and policy with multiplier 31,
        // counting null fields as 0. These are the same fields equals compares.
        int i = 0;
        int hashCode = ((this.source != null ? this.source.hashCode() : 0) * 31) + (this.target != null ? this.target.hashCode() : 0);
        int hashCode2 = ((((hashCode * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + (this.optional ? 1 : 0)) * 31;
        if (this.policy != null) {
            i = this.policy.hashCode();
        }
        return hashCode2 + i;
    }
}
