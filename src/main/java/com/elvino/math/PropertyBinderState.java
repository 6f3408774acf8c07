/*
 * Binder that stores a content function and exposes a one-entry state map keyed by
 * StateKeys.Content. That entry's value is a ContentLambda of variant 4 bound back to this binder,
 * and measuring is handed to PairFactory.measure.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import kotlin.TuplesKt;

public final class PropertyBinderState extends BinderBase implements StateBinder {
    public final Function1 content;
    public final StateEntryMap stateMap;

    public PropertyBinderState(ContentLambda content) {
        this.content = content;
        ContentLambda contentLambda = new ContentLambda(this, 4);
        this.stateMap = ArrayCopies.mapOf(TuplesKt.to(StateKeys.Content, contentLambda));
    }

    @Override
    public final ComposeFunctions getStateValues() {
        return this.stateMap;
    }

    @Override
    public final Object measureInternal(MeasurePass parameters) {
        return PairFactory.measure(this, parameters);
    }
}
