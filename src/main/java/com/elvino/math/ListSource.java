/*
 * Describes a data source that compares with other sources, resolves and collects entries per
 * option mode, and exposes its items and state.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.List;

public interface ListSource extends SourceBase {
    boolean equalsSource(ListSource data);

    ResolvedEntry resolve(OptionMode optionMode);

    Collection collect(OptionMode optionMode, Function1 fn);

    Object lookup(ThreadContextSentinel ctx);

    List getItems();

    SourceState getState();
}
