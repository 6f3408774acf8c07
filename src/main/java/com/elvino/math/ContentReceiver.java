/*
 * Inserts received content into a TextView's editable text. Payloads whose source is 2 go back to
 * the caller unchanged. For any other payload, each clip item is coerced to text: plain when flag
 * bit 1 is set, styled otherwise. The first non-null item replaces the current selection and later
 * ones are appended on new lines. It returns null once it has inserted the payload itself.
 */
package com.elvino.math;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver implements ContentListener {
    @Override // com.elvino.math.ContentListener
    public final Wrapper onReceiveContent(View view, Wrapper wrapper) {
        // The payload is logged only when debug logging (level 3, Log.DEBUG) is enabled for this
        // tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + wrapper);
        }
        // Source 2 is left to the caller
        if (wrapper.delegate.getSource() == 2) {
            return wrapper;
        }
        ContentPayload contentPayload = wrapper.delegate;
        ClipData clip = contentPayload.getClip();
        int flags = contentPayload.getFlags();
        // The view must be a TextView whose text is Editable, or these casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence text;
            // Flag 1 asks for plain text without styling spans
            if ((flags & 1) != 0) {
                CharSequence charSequenceCoerceToText = itemAt.coerceToText(context);
                // Spanned results are turned into plain strings, which drops their spans.
                text = charSequenceCoerceToText instanceof Spanned ? charSequenceCoerceToText.toString() : charSequenceCoerceToText;
            } else {
                text = itemAt.coerceToStyledText(context);
            }
            // An item that coerces to null is skipped and does not count as the first insertion.
            if (text != null) {
                if (!inserted) {
                    // The first item replaces the current selection
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Taking min and max orders the selection ends, and clamping at zero makes a
                    // missing selection (-1) safe; for example, a start of 5 and an end of 2
                    // replace the range 2..5.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, text);
                    inserted = true;
                } else {
                    // Later items go on new lines after the cursor
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
        }
        return null;
    }
}
