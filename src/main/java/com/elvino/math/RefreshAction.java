/*
 * A one-argument callback that updates paging load states on a dc when a refresh starts. Kind 0
 * resets the states from a flag on source. Any other kind stores a zu4 built from source's value.
 * Both return whether updateLoadStates.c() is non-null afterwards.
 */
package com.elvino.math;

public final class RefreshAction extends LambdaBase implements a93 {
    public final int kind;
    public final BooleanEvent source;

    public RefreshAction(BooleanEvent booleanEvent, int i) {
        super(1);
        this.kind = i;
        this.source = booleanEvent;
    }

    public final Boolean update(dc updateLoadStates) {
        switch (this.kind) {
            case 0:
                ls8.F(updateLoadStates, "it");
                ev4 loadType = ev4.REFRESH;
                updateLoadStates.a(loadType);
                // When the flag is true, REFRESH, PREPEND and APPEND all get 2 and map c is
                // cleared; otherwise only PREPEND and APPEND get 1.
                if (((n07) this.source).a) {
                    updateLoadStates.d(loadType, 2);
                    updateLoadStates.d(ev4.PREPEND, 2);
                    updateLoadStates.d(ev4.APPEND, 2);
                    updateLoadStates.c.clear();
                } else {
                    ev4 loadType2 = ev4.PREPEND;
                    updateLoadStates.d(loadType2, 1);
                    updateLoadStates.d(ev4.APPEND, 1);
                }
                // Both branches end by setting the PREPEND and APPEND values to null.
                updateLoadStates.e(ev4.PREPEND, null);
                updateLoadStates.e(ev4.APPEND, null);
                return Boolean.valueOf(updateLoadStates.c() != null);
            default:
                ls8.F(updateLoadStates, "it");
                updateLoadStates.a(ev4.REFRESH);
                // This branch reads source as an m07, not the n07 used by kind 0.
                updateLoadStates.e(ev4.REFRESH, new zu4(((m07) this.source).a));
                return Boolean.valueOf(updateLoadStates.c() != null);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both cases call the same update; kind matters only inside it.
        switch (this.kind) {
            case 0:
                return update((dc) obj);
            default:
                return update((dc) obj);
        }
    }
}
