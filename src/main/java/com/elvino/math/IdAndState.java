/*
 * Holds a string id paired with an int state and gives both value semantics. Equality and hashing
 * use both fields, and the text form renders the state by name.
 */
package com.elvino.math;

public final class IdAndState {
    public final String id;
    public final int state;

    /**
     * Checks both arguments before assigning, so a rejected id leaves no half-built object.
     */
    public IdAndState(int state, String id) {
        ls8.F(id, "id");
        TypeNameUtils.checkNotNullArg(state, "state");
        this.id = id;
        this.state = state;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdAndState)) {
            return false;
        }
        final IdAndState idAndState = (IdAndState)o;
        // The id comparison goes through ls8.u, and the states are compared by value.
        return ls8.u(this.id, idAndState.id) && this.state == idAndState.state;
    }

    @Override
    public final int hashCode() {
        // Combines both fields that equals compares, keeping the two consistent. For id "a" (hash
        // 97) the id contributes 3007, and ConcatHelper.hash(state) is added to it.
        return ConcatHelper.hash(this.state) + this.id.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final String id = this.id;
        final int state = this.state;
        final StringBuilder sb = new StringBuilder("IdAndState(id=");
        sb.append(id);
        sb.append(", state=");
        sb.append(TypeNameUtils.nameOf(state));
        sb.append(")");
        return sb.toString();
    }
}
