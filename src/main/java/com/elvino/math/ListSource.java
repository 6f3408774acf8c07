package com.elvino.math;

import java.util.Collection;
import java.util.List;

/**
 * Data source exposing items, state and lookups keyed by option mode.
 */
public interface ListSource extends SourceBase {
    boolean equalsSource(ListSource data);

    ResolvedEntry resolve(OptionMode optionMode);

    Collection collect(OptionMode optionMode, UnaryFunction fn);

    Object lookup(ThreadContextSentinel ctx);

    List getItems();

    SourceState getState();
}
