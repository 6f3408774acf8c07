/*
 * Three render modes, whose ordinals 0, 1 and 2 follow declaration order.
 */
package com.elvino.math;

public enum RenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
