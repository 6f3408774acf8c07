/*
 * Zero-argument callback that reports the selected option. It reads a List of booleans from
 * stateHolder, takes the index indexOfOrNull gives for TRUE and passes onChange a
 * SingleOptionSelected built from that option's text resource and label. Both invoke branches do
 * the same, so classId does not change behavior.
 */
package com.elvino.math;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SnapshotStateCallback extends Lambda implements Function0 {
    public final MutableState stateHolder;
    public final Function1 onChange;
    public final SingleChoice source;
    public final List labels;
    public final int classId;

    public SnapshotStateCallback(MutableState stateHolder, Function1 onChange, SingleChoice source, List labels, int n) {
        super(0);
        this.classId = n;
        this.stateHolder = stateHolder;
        this.onChange = onChange;
        this.source = source;
        this.labels = labels;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                this.handleChange();
                return Unit.INSTANCE;
            }
            default: {
                this.handleChange();
                return Unit.INSTANCE;
            }
        }
    }

    public final void handleChange() {
        State state = this.stateHolder;
        // For example, [false, true, false] gives index 1, which picks options[1] and labels[1],
        // so source.options and labels must be aligned by index. A null index sends nothing.
        Number index = CommonUtils2.INSTANCE.indexOfOrNull((List) state.getValue(), Boolean.TRUE);
        if (index != null) {
            int n = index.intValue();
            this.onChange.invoke(new SingleOptionSelected(((OptionItem) this.source.options.get(n)).getTextRes(), (String) this.labels.get(n)));
        }
    }
}
