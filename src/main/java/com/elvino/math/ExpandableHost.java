package com.elvino.math;

/**
 * Host of an expandable item, linked to its parent host.
 */
public interface ExpandableHost extends Constraints2 {
    boolean isExpanded();

    void collapse();

    void requestLayout();

    void setOnSelect(UnaryFunction onSelect);

    void prepareAnimation();

    HostBinding getBinding();

    ExpandableHost getParentHost();

    HostPresenter getPresenter();
}
