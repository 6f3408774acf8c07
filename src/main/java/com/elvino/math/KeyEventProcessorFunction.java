/*
 * Turns a key event into either a text insertion or a mapped editing command on the handler's
 * field state. A printable key-down produces a one-character commit, merged with any pending
 * dead-key accent, and it is applied only when the field is editable. Other key-downs go through
 * the key mapping and run the command against a prepared selection. A new value is reported only
 * when the text or the selection changed.
 */
package com.elvino.math;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

// Reference to KeyInputHandler.process; returns whether the key event was consumed.
public final class KeyEventProcessorFunction extends FunctionRef implements UnaryFunction {
    public KeyEventProcessorFunction(KeyInputHandler handler) {
        super(1, handler, KeyInputHandler.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0);
    }

    @Override
    public final Object invoke(Object p) {
        KeyEvent keyEvent = ((ComposeKeyEvent) p).nativeKeyEvent;
        KeyInputHandler handler = (KeyInputHandler) receiver;
        int action = keyEvent.getAction();
        boolean consumed = false;
        CommitText commit;
        // Only key-down events whose character is not an ISO control character can produce text; a
        // key with no character gives 0, which counts as a control character, so it goes to the
        // command path.
        if (action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.getUnicodeChar())) {
            DeadKeyState combiner = handler.deadKeyCombiner;
            int unicodeChar = keyEvent.getUnicodeChar();
            Integer codePoint;
            if ((KeyCharacterMap.COMBINING_ACCENT & unicodeChar) != 0) {
                // Dead key: remember the accent and wait for the next character
                combiner.pendingDeadKey = unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK;
                codePoint = null;
            } else {
                // A pending accent is cleared and combined with this character, and if getDeadChar
                // returns 0 the plain character is used instead.
                Integer deadKey = combiner.pendingDeadKey;
                if (deadKey != null) {
                    combiner.pendingDeadKey = null;
                    codePoint = KeyCharacterMap.getDeadChar(deadKey, unicodeChar);
                    if (codePoint.intValue() == 0) {
                        codePoint = null;
                    }
                    if (codePoint == null) {
                        codePoint = unicodeChar;
                    }
                } else {
                    codePoint = unicodeChar;
                }
            }
            if (codePoint != null) {
                int value = codePoint;
                // appendCodePoint encodes the code point in UTF-16, so a supplementary character
                // becomes a two-char string.
                String text = new StringBuilder().appendCodePoint(value).toString();
                commit = new CommitText(text, 1);
            } else {
                commit = null;
            }
        } else {
            commit = null;
        }
        SelectionState selectionState = handler.selectionState;
        boolean editable = handler.editable;
        if (commit != null) {
            // In a read-only field the commit is dropped and the event counts as not consumed;
            // when the commit is applied, the cached horizontal position is cleared.
            if (editable) {
                handler.apply(CollectionUtils.listOfOne(commit));
                selectionState.cachedX = null;
                consumed = true;
            }
        } else if (androidx.compose.ui.input.key.a.b(keyEvent) == 2) { // key down
            KeyAction command = handler.keyMapping.map(keyEvent);
            // Commands that edit text are skipped in a read-only field, and an unmapped key gives
            // null and leaves the event unconsumed.
            if (command != null && (!command.editsText || editable)) {
                BooleanHolder handled = new BooleanHolder();
                handled.value = true;
                DispatchLambda commandAction = new DispatchLambda(14, command, handler, handled);
                LayoutResultProxy layoutResult = handler.fieldState.getLayoutResult();
                FieldValue value = handler.value;
                OffsetMapper offsetMapping = handler.offsetMapping;
                PreparedSelection prepared = new PreparedSelection(value, offsetMapping, layoutResult, selectionState);
                commandAction.invoke(prepared);
                boolean sameSelection = TextRanges.equalRanges(prepared.selection, value.selection);
                StyledText newText = prepared.text;
                // onValueChange fires only when the command changed the selection or the text,
                // with a copy built from the prepared text and selection.
                if (!sameSelection || !SharedHelpers.areEqual(newText, value.text)) {
                    FieldValue newValue = FieldValue.copyWith(value, newText, prepared.selection, 4);
                    handler.onValueChange.invoke(newValue);
                }
                UndoHistory undo = handler.undoManager;
                // After any executed command, the undo history (when present) is flagged to take a
                // fresh snapshot.
                if (undo != null) {
                    undo.forceNextSnapshot = true;
                }
                // The holder starts out true and is passed into the command lambda, so the result
                // stays true unless that lambda changes it.
                consumed = handled.value;
            }
        }
        return consumed;
    }
}
