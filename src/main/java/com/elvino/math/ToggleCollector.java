/*
 * Reacts to each boolean value it receives for a text field. When the value is true and the field
 * has focus, it restarts input, stores the new input session in the field state and reports that
 * the session started; otherwise it ends the session.
 */
package com.elvino.math;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ToggleCollector implements ContinuationHandler {
    public final TextFieldState session;
    public final ReferenceSlot target;
    public final TextContent helper;
    public final ImeOptions scope;
    public final OffsetMapper resultHandler;

    public ToggleCollector(TextFieldState textFieldState, ImeOptions imeOptions, OffsetMapper offsetMapper, TextContent textContent, ReferenceSlot referenceSlot) {
        this.session = textFieldState;
        this.target = referenceSlot;
        this.helper = textContent;
        this.scope = imeOptions;
        this.resultHandler = offsetMapper;
    }

    @Override
    public final Object handle(Object value, Continuation continuation) {
        // The value is cast to Boolean, so a null or non-Boolean value throws.
        if (((Boolean) value).booleanValue() && this.session.hasFocus()) {
            // restartInput receives the field's edit processor and its value-change and IME-action
            // callbacks, so the new session reports back into the same state.
            this.session.inputSession = InputSessionStarter.restartInput(this.target, this.helper, this.session.editProcessor, this.scope, this.session.onValueChange, this.session.onImeAction);
            CursorColumns.onSessionStarted(this.session, this.helper, this.resultHandler);
        } else {
            CursorColumns.onSessionEnded(this.session);
        }
        // Unit is returned on both paths, so handling a value never suspends here.
        return Unit.INSTANCE;
    }
}
