/*
 * Immutable keyboard configuration of single-line mode, capitalization, auto-correct, keyboard
 * type and IME action, with value equality, hashing and a readable string form.
 */
package com.elvino.math;

public final class ImeOptions {
    /**
     * Shared default: multi-line, capitalization 0, auto-correct on, keyboard type 1 and IME
     * action 1.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1);
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImeOptions)) {
            return false;
        }
        ImeOptions imeOptions = (ImeOptions) obj;
        if (this.singleLine != imeOptions.singleLine) {
            return false;
        }
        if (this.capitalization != imeOptions.capitalization) {
            return false;
        }
        if (this.autoCorrect != imeOptions.autoCorrect) {
            return false;
        }
        if (this.keyboardType != imeOptions.keyboardType) {
            return false;
        }
        if (this.imeAction != imeOptions.imeAction) {
            return false;
        }
        imeOptions.getClass();
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with the usual multiply-by-31 chain; autoCorrect contributes 1231 or 1237,
     * the same values Boolean.hashCode gives. For DEFAULT: 1237*31=38347, *31=1188757,
     * +1231=1189988, *31=36889628, +1, *31=1143578499, +1, *31=35450933500, which wraps in int to
     * 1091195132.
     */
    public int hashCode() {
        int autoCorrectHash = 1231;
        int hashCode = ((Boolean.hashCode(this.singleLine) * 31) + this.capitalization) * 31;
        if (!this.autoCorrect) {
            autoCorrectHash = 1237;
        }
        return ((((((hashCode + autoCorrectHash) * 31) + this.keyboardType) * 31) + this.imeAction) * 31) + 0;
    }

    /**
     * Capitalization, keyboard type and IME action are printed through name lookups instead of raw
     * ints, and platformImeOptions is always printed as null.
     */
    public String toString() {
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + ((Object) CapitalizationNames.describe(this.capitalization)) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + ((Object) UiHelpers.inputTypeName(this.keyboardType)) + ", imeAction=" + ((Object) ImeActionNames.describe(this.imeAction)) + ", platformImeOptions=null)";
    }
}
