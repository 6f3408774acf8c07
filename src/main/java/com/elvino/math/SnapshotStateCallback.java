package com.elvino.math;

import kotlin.Unit;

public final class SnapshotStateCallback extends zh4 implements x83 {
    public final dk5 stateHolder;
    public final a93 onChange;
    public final SingleChoice source;
    public final t18 labels;
    public final int classId;

    public SnapshotStateCallback(dk5 stateHolder, a93 onChange, SingleChoice source, t18 labels, int n) {
        super(0);
        this.classId = n;
        this.stateHolder = stateHolder;
        this.onChange = onChange;
        this.source = source;
        this.labels = labels;
    }

    @Override
    public final Object invoke() {
        // Both branches behave identically.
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
        l38 state = this.stateHolder;
        // Nothing happens when no index is found. A found index must be valid for both
        // source.options and labels.
        Number index = CommonUtils2.indexOfOrNull((t18) state.getValue(), Boolean.TRUE);
        if (index != null) {
            int n = index.intValue();
            this.onChange.invoke(new SingleOptionSelected(((ChoiceOption) this.source.options.get(n)).resId, (String) this.labels.get(n)));
        }
    }
}
