package com.elvino.math;

public final class Shapes {
    public final in7 small;
    public final in7 bottomSheet;
    public final in7 card;
    public final in7 button;
    public final in7 extraSmall;

    /**
     * bottomSheet passes the same radius as both of its first two arguments.
     */
    public Shapes() {
        c87 button = d87.a(18);
        c87 card = d87.a(24);
        c87 small = d87.a(12);
        c87 extraSmall = d87.a(8);
        int radius = 24;
        c87 bottomSheet = d87.c((float) radius, (float) radius, 0.0f, 0.0f, 12);
        this.button = button;
        this.card = card;
        this.small = small;
        this.extraSmall = extraSmall;
        this.bottomSheet = bottomSheet;
    }

    /**
     * Compares all five shapes. hashCode must use the same fields.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Shapes)) return false;

        Shapes other = (Shapes) o;
        if (!ls8.u(this.button, other.button)) return false;
        if (!ls8.u(this.card, other.card)) return false;
        if (!ls8.u(this.small, other.small)) return false;
        if (!ls8.u(this.extraSmall, other.extraSmall)) return false;
        return ls8.u(this.bottomSheet, other.bottomSheet);
    }

    /**
     * Folds with 31 as ((((button*31 + card)*31 + small)*31 + extraSmall)*31 + bottomSheet). int
     * overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        return this.bottomSheet.hashCode() +
                ((this.extraSmall.hashCode() +
                        ((this.small.hashCode() +
                                ((this.card.hashCode() + this.button.hashCode() * 31) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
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
