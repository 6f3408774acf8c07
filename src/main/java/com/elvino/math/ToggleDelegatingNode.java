package com.elvino.math;

/**
 * A node whose attached flag follows a switch's on/off value (set by SwitchStateSetter).
 */
public class ToggleDelegatingNode {
    public boolean attached;
}
