/*
 * Deletes a run of characters on each side of the selection in a TextEditBuffer, with both counts
 * fixed at construction and required to be non-negative. The text after selectionEnd goes first,
 * then the text before selectionStart. Both ends are clamped, so an oversized count stops at the
 * buffer's edge. Equality and hashing cover both lengths.
 */
package com.elvino.math;

public final class DeleteSurroundingTextEdit implements TextEditCommand {

    public final int lengthBeforeCursor;

    public final int lengthAfterCursor;

    public DeleteSurroundingTextEdit(int i, int i2) {
        this.lengthBeforeCursor = i;
        this.lengthAfterCursor = i2;
        // The fields are assigned before this check, but a negative length throws, so no instance
        // holding one is ever returned.
        if (i < 0 || i2 < 0) {
            String message = StringFormatting.concat("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were ", i, " and ", i2, " respectively.");
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final void applyTo(TextEditBuffer buffer) {
        int end;
        int i = buffer.selectionEnd;
        int i2 = this.lengthAfterCursor + i;
        // Signed-add overflow test: the sum overflowed exactly when its sign differs from both
        // operands, which makes (i ^ sum) & (length ^ sum) negative. For example, selectionEnd 5
        // plus Integer.MAX_VALUE wraps to a negative sum.
        int i3 = i ^ i2;
        int i4 = this.lengthAfterCursor ^ i2;
        // On int overflow the deletion runs to the end of the buffer
        if ((i3 & i4) < 0) {
            end = buffer.length();
        } else {
            end = i2;
        }
        // Removing the span after the cursor first leaves the text before selectionEnd in place,
        // so the selectionStart read next still points at the same spot. For example, length 10,
        // selectionEnd 8 and lengthAfterCursor 5 delete [8,10).
        buffer.delete(buffer.selectionEnd, Math.min(end, buffer.length()));
        int i5 = buffer.selectionStart;
        int i6 = this.lengthBeforeCursor;
        // The subtraction overflows only when the operands differ in sign and the result's sign
        // differs from selectionStart, which is what i10 tests. In that case the start falls back
        // to 0.
        int i7 = i5 - i6;
        int i8 = i5 ^ i7;
        int i9 = i6 ^ i5;
        int i10 = i8 & i9;
        int i11 = i7;
        if (i10 < 0) {
            i11 = 0;
        }
        // For example, selectionStart 3 and lengthBeforeCursor 10 give -7, which max clamps to 0,
        // so [0,3) is deleted.
        buffer.delete(Math.max(0, i11), buffer.selectionStart);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSurroundingTextEdit)) {
            return false;
        }
        DeleteSurroundingTextEdit deleteSurroundingTextEdit = (DeleteSurroundingTextEdit) other;
        return this.lengthBeforeCursor == deleteSurroundingTextEdit.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextEdit.lengthAfterCursor;
    }

    @Override
    public int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return ReflectionHelper.appendWithSuffix(sb, this.lengthAfterCursor, ')');
    }
}
