/*
 * Value object for an error state that carries one TextData message; equality, hashing and text
 * all derive from that message alone.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements CallbackMarker2, ResultState {
    public final TextData message;

    public ErrorResult(TextData textData) {
        this.message = textData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        if (!Intrinsics.areEqual(this.message, errorResult.message)) {
            return false;
        }
        return true;
    }

    /**
     * A null message hashes to 0, consistent with equals treating two null messages as equal.
     */
    public int hashCode() {
        TextData textData = this.message;
        if (textData == null) {
            return 0;
        }
        return textData.hashCode();
    }

    public String toString() {
        return "Error(message=" + this.message + ")";
    }
}
