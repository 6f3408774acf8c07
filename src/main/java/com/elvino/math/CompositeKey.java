/*
 * Abstract key built from a name, a spec, a type and an optional extra part, with equality and
 * hashing that agree with each other.
 */
package com.elvino.math;

public abstract class CompositeKey {
    public final String name;
    public final KeySpec spec;
    public final KeyType type;
    public final KeyExtra extra;

    public CompositeKey(String name, KeySpec spec, KeyType type, KeyExtra extra) {
        this.name = name;
        this.spec = spec;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because exact classes are compared, keys of two different subclasses are never equal,
        // even when their fields are identical.
        if (o != null && getClass() == o.getClass()) {
            CompositeKey other = (CompositeKey) o;
            if (name != null ? !name.equals(other.name) : other.name != null) {
                return false;
            }
            if (spec != null ? !spec.equals(other.spec) : other.spec != null) {
                return false;
            }
            if (type != other.type) {
                return false;
            }
            // Only the presence of the extra part is compared.
            return (extra != null) == (other.extra != null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each part adds to the hash only when it is non-null, and extra adds just 1 or 0,
        // matching equals. For example, a name hash of 5, a null spec and type, and an extra part
        // that is present give ((5*31)*31)*31+1 = 148956.
        int result = (name != null ? name.hashCode() : 0) * 31;
        result = (result + (spec != null ? spec.hashCode() : 0)) * 31;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        return result + (extra != null ? 1 : 0);
    }
}
