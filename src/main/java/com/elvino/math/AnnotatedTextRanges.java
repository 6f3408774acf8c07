/*
 * Helpers that cut annotation ranges down to a sub-span of a text. Both slicing methods keep only
 * the ranges that rangesIntersect reports as touching the slice, clip each to the slice bounds and
 * shift it so the slice start becomes offset 0. sliceRanges keeps each range's tag and returns
 * null when nothing matches, while getRangesInSlice builds ranges without a tag and returns an
 * empty list in that case.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotatedTextRanges {
    public static final AnnotatedText EMPTY_TEXT = new AnnotatedText("", null, 6);

    // Function slicing annotation ranges
    public static final ArrayList sliceRanges(int start, int end, List ranges) {
        // A start greater than end throws IllegalArgumentException before the list is read.
        if (!(start <= end)) {
            String message = ("start (" + start + ") should be less than or equal to end (" + end + ")").toString();
            throw new IllegalArgumentException(message);
        }

        if (ranges != null) {
            List list = new ArrayList(ranges.size());
            int size = ranges.size();
            for (int index = 0; index < size; index++) {
                Object item = ranges.get(index);
                AnnotationRange range = (AnnotationRange) item;
                if (rangesIntersect(start, end, range.start, range.end)) {
                    list.add(item);
                }
            }

            ArrayList result = new ArrayList(list.size());
            int listSize = list.size();
            for (int index = 0; index < listSize; index++) {
                AnnotationRange range = (AnnotationRange) list.get(index);
                Object value = range.item;
                // Clip, then shift: with start 5, end 10, a range [3, 8] becomes [0, 3].
                int newStart = Math.max(start, range.start) - start;
                int newEnd = Math.min(end, range.end) - start;
                result.add(new AnnotationRange(range.tag, newStart, newEnd, value));
            }

            // A null input list or no intersecting range both give null, never an empty list.
            if (!result.isEmpty()) {
                return result;
            }
        }
        return null;
    }

    // Ranges of a text that fall inside [start, end], shifted to start at 0
    public static final List getRangesInSlice(AnnotatedText text, int start, int end) {
        if (start == end) {
            return null;
        }

        List ranges = text.spans;
        if (ranges == null) {
            return null;
        }

        // A slice covering the whole text returns the text's own span list itself, not a new list.
        if (start == 0 && end >= text.text.length()) {
            return ranges;
        }

        List list = new ArrayList(ranges.size());
        int size = ranges.size();
        for (int index = 0; index < size; index++) {
            Object item = ranges.get(index);
            AnnotationRange range = (AnnotationRange) item;
            if (rangesIntersect(start, end, range.start, range.end)) {
                list.add(item);
            }
        }

        List result = new ArrayList(list.size());
        int listSize = list.size();
        for (int index = 0; index < listSize; index++) {
            AnnotationRange range = (AnnotationRange) list.get(index);
            Object value = range.item;
            // coerceIn clamps each end into the slice, the same clipping as sliceRanges's max and
            // min.
            int newStart = CoroutineUtils.coerceIn(range.start, start, end) - start;
            int newEnd = CoroutineUtils.coerceIn(range.end, start, end) - start;
            result.add(new AnnotationRange(value, newStart, newEnd));
        }

        return result;
    }

    // Function to check if ranges intersect
    public static final boolean rangesIntersect(int start1, int end1, int start2, int end2) {
        // True for a positive-length overlap, or when one range contains the other; on a shared
        // end both must be empty or both non-empty. With slice [5, 10]: [5, 5] counts, [10, 10]
        // does not, and [10, 10] against slice [10, 10] counts.
        return Math.max(start1, start2) < Math.min(end1, end2) ||
                (start1 <= start2 && end2 <= end1 && (end1 != end2 || (start2 == end2) == (start1 == end1))) ||
                (start2 <= start1 && end1 <= end2 && (end2 != end1 || (start1 == end1) == (start2 == end2)));
    }
}
