/*
 * List element that records its position and shares a sibling list; its anchor coordinates and
 * points start null for callers to set later.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.List;

public final class ListNode implements Attachable {
    public final int position;
    public final List siblings;
    public Float anchorX;
    public Float anchorY;
    public AnchorPoint leftAnchor;
    public AnchorPoint rightAnchor;

    public ListNode(int position, ArrayList siblings) {
        this.position = position;
        this.siblings = siblings;
        this.anchorX = null;
        this.anchorY = null;
        this.leftAnchor = null;
        this.rightAnchor = null;
    }

    @Override
    public final boolean isAttached() {
        // Attachment means membership in the shared list. Since this class does not override
        // equals, contains matches by identity, scanning linearly.
        return this.siblings.contains(this);
    }
}
