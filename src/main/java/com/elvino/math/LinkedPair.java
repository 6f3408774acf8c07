/*
 * Key-value node that always reports itself as an end node with no next or previous neighbour.
 */
package com.elvino.math;

public class LinkedPair extends BaseNode {
    public LinkedPair(java.lang.Object first, java.lang.Object second) {
        super(first, second);
        // Both values go to ComposeUtils.checkEntryNotNull after the BaseNode constructor has
        // stored them.
        ComposeUtils.checkEntryNotNull(first, second);
    }

    public LinkedPair getNext() {
        return null;
    }

    public LinkedPair getPrevious() {
        return null;
    }

    public boolean isEnd() {
        return true;
    }
}
