/*
 * Holds a view, a map of captured named values and a pending list. Equality needs the same view
 * instance and equal maps. The text form prints the view and then each map entry on its own line.
 */
package com.elvino.math;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList pending = new ArrayList();
    public View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        // The view is compared by identity and the values by content; pending is ignored.
        if ((obj instanceof TransitionValues) && this.view == ((TransitionValues) obj).view && this.values.equals(((TransitionValues) obj).values)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // view must be non-null here or hashCode throws, although equals accepts null views.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String concatWith = ReflectionHelper.concatWith(TypeNameUtils.concatPair("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(this.view).append("\n").toString(), "    values:");
        HashMap hashMap = this.values;
        // For example, key alpha mapped to 1.0 adds the line "    alpha: 1.0". HashMap iteration
        // order is not fixed, so the order of the lines can vary.
        for (String next : (Set<String>) hashMap.keySet()) {
            concatWith = concatWith + "    " + next + ": " + hashMap.get(next) + "\n";
        }
        return concatWith;
    }
}
