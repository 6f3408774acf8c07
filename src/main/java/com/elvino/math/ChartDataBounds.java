/*
 * Computes and stores the extremes of a list of chart entries: the largest left, smallest top,
 * largest right and smallest bottom over all entries, plus the largest left and smallest top for
 * type-1 and type-2 entries. The constructor stores the list and computes the bounds at once, and
 * calculateBounds can be called again to refresh them from the same list. The per-type getters
 * fall back to the other type when a type has no entries. getEntry and getTotalCount read the same
 * list, and every element is cast to ChartEntry.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartDataBounds {
    public final List entries;
    public float maxLeft = -Float.MAX_VALUE;
    public float minTop = Float.MAX_VALUE;
    public float maxRight = -Float.MAX_VALUE;
    public float minBottom = Float.MAX_VALUE;
    public float maxLeftType1 = -Float.MAX_VALUE;
    public float minTopType1 = Float.MAX_VALUE;
    public float maxLeftType2 = -Float.MAX_VALUE;
    public float minTopType2 = Float.MAX_VALUE;

    public ChartDataBounds(ArrayList list) {
        this.entries = list;
        calculateBounds();
    }
    /**
     * Returns null rather than throwing for a negative index, a null list or an index at or past
     * the end; with three entries, index 3 gives null.
     */
    public final BaseEntry getEntry(int i) {
        List list;
        if (i < 0 || (list = this.entries) == null || i >= list.size()) return null;
        return (BaseEntry) this.entries.get(i);
    }

    public final void calculateBounds() {
        List list = this.entries;
        if (list == null) return;
        // The overall extremes go back to their sentinels before the scan, so a second call does
        // not keep values from an earlier list; an empty list leaves all four at the sentinels.
        this.maxLeft = -Float.MAX_VALUE; this.minTop = Float.MAX_VALUE;
        this.maxRight = -Float.MAX_VALUE; this.minBottom = Float.MAX_VALUE;

        // Each element is cast to ChartEntry, so any other element type throws ClassCastException.
        for (BaseEntry baseEntry : (List<BaseEntry>) list) {
            ChartEntry chartEntry = (ChartEntry) baseEntry;
            float left = chartEntry.left;
            float top = chartEntry.top;
            if (this.maxLeft < left) this.maxLeft = left;
            if (this.minTop > top) this.minTop = top;
            if (this.maxRight < chartEntry.right) this.maxRight = chartEntry.right;
            if (this.minBottom > chartEntry.bottom) this.minBottom = chartEntry.bottom;

            // Calculate bounds for each type
            if (chartEntry.type == 1) {
                if (maxLeftType1 < left) maxLeftType1 = left;
                if (minTopType1 > top) minTopType1 = top;
            } else {
                if (maxLeftType2 < left) maxLeftType2 = left;
                if (minTopType2 > top) minTopType2 = top;
            }
        }
        // The per-type extremes go back to their sentinels here and are then set only by the two
        // passes below.
        maxLeftType1 = -Float.MAX_VALUE;
        minTopType1 = Float.MAX_VALUE;
        maxLeftType2 = -Float.MAX_VALUE;
        minTopType2 = Float.MAX_VALUE;
        // Finds the first type-1 entry to seed the extremes, then scans every type-1 entry; with
        // no type-1 entry the sentinels stay, and the getters check for that.
        BaseEntry firstType1 = null;
        for(BaseEntry entry : (List<BaseEntry>) list) {
            if (((ChartEntry)entry).type == 1) {
                firstType1 = entry;
                break;
            }
        }
        if (firstType1 != null) {
            ChartEntry e1 = (ChartEntry) firstType1;
            maxLeftType1 = e1.left;
            minTopType1 = e1.top;
            for (BaseEntry entry : (List<BaseEntry>) list) {
                ChartEntry ce1 = (ChartEntry) entry;
                if (ce1.type == 1) {
                    if (ce1.top < minTopType1) minTopType1 = ce1.top;
                    if (ce1.left > maxLeftType1) maxLeftType1 = ce1.left;
                }
            }
        }

        // Same pass for entries whose type is exactly 2; entries of any type other than 1 or 2
        // count toward the overall bounds but toward neither type here.
        BaseEntry firstType2 = null;
        for(BaseEntry entry : (List<BaseEntry>) list) {
            if (((ChartEntry)entry).type == 2) {
                firstType2 = entry;
                break;
            }
        }
        if (firstType2 != null) {
            ChartEntry e2 = (ChartEntry) firstType2;
            maxLeftType2 = e2.left;
            minTopType2 = e2.top;
            for (BaseEntry entry : (List<BaseEntry>) list) {
                ChartEntry ce2 = (ChartEntry) entry;
                if (ce2.type == 2) {
                    if (ce2.top < minTopType2) minTopType2 = ce2.top;
                    if (ce2.left > maxLeftType2) maxLeftType2 = ce2.left;
                }
            }
        }
    }

    /**
     * Unlike getEntry, a null list makes the for-each throw NullPointerException.
     */
    public final int getTotalCount() {
        int count = 0;
        for (BaseEntry entry : (List<BaseEntry>) this.entries) {
            count += ((ChartEntry) entry).getCount();
        }
        return count;
    }

    /**
     * Axis 1 prefers type 1 and every other axis prefers type 2, each using the other type while
     * its own is still at the sentinel; with only type-2 entries whose largest left is 5, axis 1
     * returns 5, and with neither type the result is -Float.MAX_VALUE.
     */
    public final float getMaxLeftForType(int axis) {
        return (axis == 1) ?
                (maxLeftType1 == -Float.MAX_VALUE ? maxLeftType2 : maxLeftType1) :
                (maxLeftType2 == -Float.MAX_VALUE ? maxLeftType1 : maxLeftType2);
    }

    /**
     * Mirrors getMaxLeftForType with Float.MAX_VALUE as the empty marker.
     */
    public final float getMinTopForType(int axis) {
        return (axis == 1) ?
                (minTopType1 == Float.MAX_VALUE ? minTopType2 : minTopType1) :
                (minTopType2 == Float.MAX_VALUE ? minTopType1 : minTopType2);
    }
}
