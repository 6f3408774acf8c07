/*
 * Value class that toString labels ResourceFont, with resource id a, weight b, style c and loading
 * strategy e. equals compares all five fields, and d takes part in equals and hashCode but is not
 * printed.
 */
package com.elvino.math;

public final class z37 implements Capability {
    public final int a;
    public final u23 b;
    public final int c;
    public final UniqueItemList d;
    public final int e;

    public z37(int a, u23 b, int c, UniqueItemList d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof z37)) {
            return false;
        }
        z37 other = (z37) obj;
        if (this.a != other.a) {
            return false;
        }
        return ls8.u(this.b, other.b) && this.c == other.c && ls8.u(this.d, other.d) && this.e == other.e;
    }

    @Override
    public final int hashCode() {
        // Folds a, b.x, c and e with multiplier 31, then adds d's hash. With a = 1, b.x = 400, c =
        // 0 and e = 0, i is 12839921.
        int i = (((this.a * 31 + this.b.x) * 31 + this.c) * 31 + this.e) * 31;
        return this.d.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "ResourceFont(resId=" + this.a + ", weight=" + this.b + ", style=" + q23.a(this.c) + ", loadingStrategy=" + DatabaseQueryRunner.toLoadingName(this.e) + ")";
    }
}
