/*
 * Joins Observable and Listener into one type and adds no members.
 */
package com.elvino.math;

public interface ChatEventSource extends Observable, Listener {
}
