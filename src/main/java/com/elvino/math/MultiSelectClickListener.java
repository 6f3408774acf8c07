/*
 * Keeps a multi-select dialog's selectedValues in step with clicks: checking an item adds its
 * entry value as a string, and unchecking removes it.
 */
package com.elvino.math;

import android.content.DialogInterface;

public final class MultiSelectClickListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiSelectPreferenceDialog dialog;

    public MultiSelectClickListener(MultiSelectPreferenceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        boolean changed;
        boolean add;
        MultiSelectPreferenceDialog dialog = this.dialog;
        if (isChecked) {
            changed = dialog.changed;
            add = dialog.selectedValues.add(dialog.entryValues[which].toString());
        } else {
            changed = dialog.changed;
            add = dialog.selectedValues.remove(dialog.entryValues[which].toString());
        }
        // changed is ORed with the boolean that add or remove returned, so once it is true it
        // stays true here.
        dialog.changed = add | changed;
    }
}
