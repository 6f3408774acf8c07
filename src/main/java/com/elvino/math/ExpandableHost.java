/*
 * Describes a host that can expand and collapse, takes a selection callback, and exposes its
 * binding, presenter and parent host.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;

public interface ExpandableHost extends Constraints2 {
    boolean isExpanded();

    void collapse();

    void requestLayout();

    void setOnSelect(Function1 onSelect);

    void prepareAnimation();

    HostBinding getBinding();

    ExpandableHost getParentHost();

    HostPresenter getPresenter();
}
