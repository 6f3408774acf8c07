/*
 * Holds five corner shapes built in the constructor and gives them value semantics. equals and
 * hashCode both cover all five fields, so two Shapes instances compare equal when each pair of
 * shapes does, and toString lists the shapes in field-assignment order.
 */
package com.elvino.math;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.internal.Intrinsics;

public final class Shapes {
    public final CornerBasedShape small;
    public final CornerBasedShape bottomSheet;
    public final CornerBasedShape card;
    public final CornerBasedShape button;
    public final CornerBasedShape extraSmall;

    public Shapes() {
        // Radii passed to rounded: button 18, card 24, small 12, extraSmall 8.
        RoundedCornerShape button = RoundedShapeFactory.rounded(18);
        RoundedCornerShape card = RoundedShapeFactory.rounded(24);
        RoundedCornerShape small = RoundedShapeFactory.rounded(12);
        RoundedCornerShape extraSmall = RoundedShapeFactory.rounded(8);
        int radius = 24;
        // Uses 24 for the first two corner arguments and 0 for the last two, so only two corners
        // are rounded.
        RoundedCornerShape bottomSheet = RoundedShapeFactory.rounded((float) radius, (float) radius, 0.0f, 0.0f);
        this.button = button;
        this.card = card;
        this.small = small;
        this.extraSmall = extraSmall;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Shapes)) return false;

        Shapes other = (Shapes) o;
        if (!Intrinsics.areEqual(this.button, other.button)) return false;
        if (!Intrinsics.areEqual(this.card, other.card)) return false;
        if (!Intrinsics.areEqual(this.small, other.small)) return false;
        if (!Intrinsics.areEqual(this.extraSmall, other.extraSmall)) return false;
        return Intrinsics.areEqual(this.bottomSheet, other.bottomSheet);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in the order button, card, small, extraSmall, bottomSheet; if every
        // shape hashed to 1, the result would be 954305.
        return this.bottomSheet.hashCode() +
                ((this.extraSmall.hashCode() +
                        ((this.small.hashCode() +
                                ((this.card.hashCode() + this.button.hashCode() * 31) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Yields Shapes(button=..., card=..., small=..., extraSmall=..., bottomSheet=...) using
        // each shape's own toString.
        StringBuilder sb = new StringBuilder("Shapes(button=");
        sb.append(this.button);
        sb.append(", card=");
        sb.append(this.card);
        sb.append(", small=");
        sb.append(this.small);
        sb.append(", extraSmall=");
        sb.append(this.extraSmall);
        sb.append(", bottomSheet=");
        sb.append(this.bottomSheet);
        sb.append(")");
        return sb.toString();
    }
}
