/*
 * Value object holding one URL string, whose equality, hash code and toString depend on that
 * string alone.
 */
package com.elvino.math;

public final class UrlAnnotation {
    public final String url;

    public UrlAnnotation(String str) {
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlAnnotation)) {
            return false;
        }
        return ls8.u(this.url, ((UrlAnnotation) obj).url);
    }

    @Override
    public final int hashCode() {
        // Dereferences url, so hashCode needs a non-null url.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("UrlAnnotation(url=");
        m.append(this.url);
        m.append(')');
        return m.toString();
    }
}
