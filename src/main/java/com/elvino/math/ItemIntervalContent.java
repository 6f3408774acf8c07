/*
 * Interval content whose constructor runs a builder function on itself; each addSection call wraps
 * its arguments in a TypedKey added to children, which getIntervals returns.
 */
package com.elvino.math;

public final class ItemIntervalContent extends IntervalContent implements IntervalScope {

    public final IntervalList children = new IntervalList();

    public ItemIntervalContent(Function1 from) {
        // children is initialized before this builder runs.
        from.invoke(this);
    }

    public final void addSection(int index, Function1 content, Function1 sticky, ComposerHost key) {
        TypedKey section = new TypedKey(content, sticky, key);
        this.children.addInterval(index, section);
    }

    @Override
    public final IntervalList getIntervals() {
        return this.children;
    }
}
