/*
 * Growable int array used as a stack, with helpers that push groups of three or four values and
 * sort a range of three-int entries. The push methods write at top and double the array when it
 * lacks room, and pop reads back from top. get reads by absolute index in mode 1 and relative to
 * top otherwise. Mode 2 starts top at the middle of the array.
 */
package com.elvino.math;

import java.util.Arrays;

public final class IntStack {
    /**
     * Replaced by a larger copy when the push methods grow it, so an earlier reference goes stale.
     */
    public int[] data;

    public IntStack() {
        this.mode = 0;
        this.data = new int[10];
    }

    /**
     * Index of the next free slot; 0 at start except in mode 2.
     */
    public int top;

    public IntStack(int size, int mode) {
        this.mode = mode;
        if (mode == 2) {
            this.data = new int[size];
            this.top = size / 2;
        }
        else
            this.data = new int[size];
    }

    public final void push(int value) {
        int idx = top;
        // Doubles before the write; a full array of 10 grows to 20.
        if (idx >= data.length) data = Arrays.copyOf(data, data.length * 2);
        data[top++] = value;
    }

    public final int pop() {
        // Popping at top 0 throws ArrayIndexOutOfBoundsException.
        return data[--top];
    }

    public final int getTop() {
        return top;
    }

    public final void pushTriple(int a, int b, int c) {
        int idx = top;
        int newTop = top + 3;
        // Grows when the group would reach or pass the end; e.g. top 8 and length 10 give newTop
        // 11, so the array doubles to 20.
        if (newTop >= data.length) data = Arrays.copyOf(data, data.length * 2);
        // The first two values are stored offset by the third.
        data[idx + 0] = a + c;
        data[idx + 1] = b + c;
        // E.g. a=1, b=2, c=5 stores 6, 7, 5; subtracting the third slot recovers 1 and 2.
        data[idx + 2] = c;
        top = newTop;
    }

    public final void pushQuad(int a, int b, int c, int d) {
        int idx = top;
        int newTop = top + 4;
        if (newTop >= data.length) data = Arrays.copyOf(data, data.length * 2);
        data[idx + 0] = a;
        data[idx + 1] = b;
        data[idx + 2] = c;
        data[idx + 3] = d;
        top = newTop;
    }

    public final int mode;

    /**
     * Mode 1 reads by absolute index; in other modes idx is added to top, so in mode 2 with size
     * 10 (top 5) get(0) reads data[5].
     */
    public int get(int idx) {
        if (mode == 1) {
            return data[idx];
        }
        return data[idx + top];
    }

    /**
     * Quicksort over three-int entries from low to high inclusive, with both indexes multiples of
     * 3 apart and high holding the pivot; i marks the end of the less-or-equal block. E.g.
     * (3,1),(1,0),(2,5) at 0,3,6 becomes (1,0),(2,5),(3,1).
     */
    public void sortRange(int low, int high) {
        if (low < high) {
            int i = low - 3;
            for (int j = low; j < high; j += 3) {
                boolean lessK = data[j] < data[high];
                boolean equalK = data[j] == data[high];
                // Ties on the first value fall back to the second, and equal entries go left of
                // the pivot.
                if (lessK || (equalK && data[j + 1] <= data[high + 1])) {
                    i += 3;
                    swapEntries(i, j);
                }
            }
            i += 3;
            swapEntries(i, high);
            sortRange(low, i - 3);
            sortRange(i + 3, high);
        }
    }

    /**
     * Swaps all three ints of both entries so each triple stays together.
     */
    public void swapEntries(int idx1, int idx2) {
        int temp;
        temp = data[idx1];
        data[idx1] = data[idx2];
        data[idx2] = temp;

        temp = data[idx1 + 1];
        data[idx1 + 1] = data[idx2 + 1];
        data[idx2 + 1] = temp;

        temp = data[idx1 + 2];
        data[idx1 + 2] = data[idx2 + 2];
        data[idx2 + 2] = temp;
    }
}
