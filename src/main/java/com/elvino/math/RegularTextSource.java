/*
 * Wraps a single text resource id and turns it into a TextRes on demand. Equality, hash and string
 * form depend only on that id, so two sources with the same id are interchangeable as map keys.
 */
package com.elvino.math;

import com.elvino.math.TextData.TextRes;

public final class RegularTextSource implements TextSource {
    public final int textRes;

    public RegularTextSource(int i) {
        this.textRes = i;
    }

    @Override
    public TextData toTextData() {
        return new TextRes(this.textRes);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RegularTextSource) && this.textRes == ((RegularTextSource) obj).textRes;
    }

    public int hashCode() {
        return this.textRes;
    }

    public String toString() {
        return new StringBuilder("Regular(textRes=").append(this.textRes).append(")").toString();
    }
}
