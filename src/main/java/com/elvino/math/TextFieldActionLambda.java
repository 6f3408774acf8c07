/*
 * Packs several one-argument callbacks that act on one EditorState, with kind choosing the body.
 * Kind 0 records a selection event, kind 1 updates focus, kind 2 collects the node holder's value,
 * and kind 3 handles an IME action. Any other kind handles a value change. Every kind except 2
 * returns Unit. Kind 2 returns whether it added a value.
 */
package com.elvino.math;

import java.util.List;

import kotlin.Unit;

public final class TextFieldActionLambda extends LambdaBase implements SingleArgFunction {

    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public final EditorState state;

    public TextFieldActionLambda(EditorState state, int kind) {
        super(1);
        this.kind = kind;

        this.state = state;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                TextSelectionEvent event = (TextSelectionEvent)p;
                NodeHolder tf = this.state.getNodeHolder();
                // The event is dropped when the state has no node holder yet.
                if (tf != null) {
                    tf.event = event;
                }
                return Unit.INSTANCE; }
            case 1: {
                boolean value = ((Boolean)p).booleanValue();
                this.state.hasFocus.setValue(value);
                return Unit.INSTANCE; }
            case 2: {
                // Adds the holder's value to the list only when a holder exists, and reports that
                // through the returned Boolean.
                boolean added = false;
                List list = (List)p;
                if (this.state.getNodeHolder() != null) {
                    NodeHolder holder = this.state.getNodeHolder();
                    RuntimeChecks.checkNotNull(holder);
                    list.add(holder.value);
                    added = true;
                }
                return Boolean.valueOf(added); }
            case 3: {
                // ImeAction codes: 7 done, 2 go, 6 next, 5 previous, 3 search, 4 send, 1 default, 0 none
                int a = ((PageSelectedEvent)p).value;
                // Each recognised code selects the matching user callback from the handler's
                // actions. Codes 1 and 0 select none, and any other code throws
                // IllegalStateException.
                ImeActionHandler handler = this.state.imeActionHandler;
                SingleArgFunction action;
                if (a == 7) {
                    action = handler.getActions().onDone;
                } else if (a == 2) {
                    action = handler.getActions().onGo;
                } else if (a == 6) {
                    action = handler.getActions().onNext;
                } else if (a == 5) {
                    action = handler.getActions().onPrevious;
                } else if (a == 3) {
                    action = handler.getActions().onSearch;
                } else if (a == 4) {
                    action = handler.getActions().onSend;
                } else {
                    if (a != 1 && a != 0) {
                        throw new IllegalStateException("invalid ImeAction");
                    }
                    action = null;
                }

                Unit result;
                // A non-null user callback is invoked with the handler and replaces the default
                // behaviour below.
                if (action != null) {
                    action.invoke(handler);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }

                // Default behaviour runs only when no callback exists. Next calls moveFocus(1) and
                // previous calls moveFocus(2). An unset focusManager throws an
                // uninitialized-property error. Done hides the keyboard only when keyboard state
                // exists and is active. For example, code 6 with onNext null moves focus.
                if (result == null) {
                    if (a == 6) {
                        EmptyInterfaceMarker focusManager = (EmptyInterfaceMarker)handler.focusManager;
                        if (focusManager != null) {
                            ((FocusNavigator)focusManager).moveFocus(1);
                        } else {
                            RuntimeChecks.throwUninitializedProperty("focusManager");
                        }
                    } else if (a == 5) {
                        EmptyInterfaceMarker focusManager = (EmptyInterfaceMarker)handler.focusManager;
                        if (focusManager != null) {
                            ((FocusNavigator)focusManager).moveFocus(2);
                        } else {
                            RuntimeChecks.throwUninitializedProperty("focusManager");
                        }
                    } else if (a == 7) {
                        KeyboardState keyboardState = (KeyboardState)handler.keyboardState;
                        if (keyboardState != null && keyboardState.isActive()) {
                            ((KeyboardHandler)keyboardState.keyboardHandler).perform(KeyboardAction.HideKeyboard);
                        }
                    }
                }
                return Unit.INSTANCE; }
            default: {
                TextFieldEvent event = (TextFieldEvent)p;
                String a = event.text.text;
                StyledText previous = this.state.lastText;
                // When the new text differs from the last text, or no last text exists, the
                // selection handles are set to None.
                if (!RuntimeChecks.areEqual(a, previous != null ? previous.text : null)) {
                    HandleVisibility tf = HandleVisibility.None;
                    this.state.handleState.setValue(tf);
                }

                // The change is passed to onValueChange before the composer scope is invalidated.
                // Invalidation happens only when the scope has an owner.
                this.state.onValueChange.invoke(event);
                ComposerScope scope = (ComposerScope)this.state.scope;
                ComposerHandler owner = scope.owner;
                if (owner != null) {
                    owner.invalidate(scope, null);
                }

                return Unit.INSTANCE; }
        }
    }
}
