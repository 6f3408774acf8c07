/*
 * Two-argument composable lambda that builds the core of a text field. It chains modifiers: a
 * minimum size from the field state, line-limit sizing from the paddings and text style, a scroll
 * layout modifier chosen by the scroll orientation, the four ColorScheme modifiers, a style
 * action, focus and interaction, and finally a bring-into-view wrapper. It then lays that chain
 * out as a box holding InnerTextFieldLambda. Between calls it records the selection in the
 * EdgeScrollState's lastTime, so the scroll modifier gets the cursor offset that actually moved.
 */
package com.elvino.math;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class ComposeContentLambda3 extends LambdaBase implements SuspendFunction2 {

    public final TextFieldState state;
    public final TextStyle textStyles;
    public final ColorScheme leadingModifier;
    public final ColorScheme trailingModifier;
    public final ColorScheme focusModifier;
    public final ColorScheme interactionModifier;
    public final boolean singleLine;
    public final TextInputState transformState;
    public final Function1 onValueChange;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final boolean readOnly;
    public final TextFieldValue textValue;
    public final FieldColors colors;
    public final Marker11 visualTransformation;
    public final DensityScope keyboardOptions;
    public final EdgeScrollState textLayout;
    public final TaskListRunner relocationSpec;

    /**
     * Only stores its arguments; the parameter order differs from the field order, so callers must
     * match the parameter list.
     */
    public ComposeContentLambda3(TextFieldState textFieldState, TextStyle textStyles, int horizontalPadding, int verticalPadding, EdgeScrollState textLayout, TextFieldValue textFieldValue, Marker11 visualTransformation, ColorScheme leadingModifier, ColorScheme trailingModifier, ColorScheme focusModifier, ColorScheme interactionModifier, TaskListRunner bringIntoViewSpec, TextInputState transformedTextAndOffsetMapping, boolean singleLine, boolean readOnly, Function1 onValueChangeNew, FieldColors colors, DensityScope densityScope) {
        super(2);
        this.state = textFieldState;
        this.textStyles = textStyles;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.textLayout = textLayout;
        this.textValue = textFieldValue;
        this.visualTransformation = visualTransformation;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
        this.focusModifier = focusModifier;
        this.interactionModifier = interactionModifier;
        this.relocationSpec = bringIntoViewSpec;
        this.transformState = transformedTextAndOffsetMapping;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.onValueChange = onValueChangeNew;
        this.colors = colors;
        this.keyboardOptions = densityScope;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        final Composer composer = (Composer) obj;
        ComposerImpl composerImpl;

        // When the changed flags and the composer both allow skipping, the group is skipped and
        // nothing is emitted.
        if ((((Number) changed).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {

            EmptyModifier decoration = EmptyModifier.INSTANCE;

            TextFieldState state = this.state;
            ColorScheme sizedModifier = androidx.compose.foundation.layout.d.i(decoration, ((DensityDefaults) state.defaultMinSize.getValue()).value, 0.0F, 2);
            int horizontalPadding = this.horizontalPadding;
            int verticalPadding = this.verticalPadding;
            TextStyle textStyles = this.textStyles;
            // LineLimitsFactory receives the same paddings and style that are later handed to the
            // inner text field, so sizing and content stay in step.
            ColorScheme modifier = LifecycleKt.composed(sizedModifier, new LineLimitsFactory(horizontalPadding, verticalPadding, textStyles));

            StateAction onTextLayout = new StateAction(state, 8);

            EdgeScrollState layoutState = textLayout;
            // The orientation is read from the layout state's positionState; only ordinals 0 and 1
            // are handled below.
            ScrollOrientation orientation = (ScrollOrientation) layoutState.positionState.getValue();

            TextFieldValue textValue = this.textValue;
            long selection = textValue.selection;
            int rangeMarker = TextRanges.DEFAULT;
            int cursorOffset = (int) (selection >> 32);

            // Follow the end of the selection when it moved, otherwise its lower bound
            if (cursorOffset == (int) (layoutState.lastTime >> 32)) {
                // Worked case: lastTime packs start 4 and end 4, and the selection packs start 4
                // and end 9. The starts match and the ends differ, so cursorOffset becomes 9. If
                // the ends were also equal, the minimum of the selection would be used. If the
                // starts differed, the start stays as the offset.
                if (TextRanges.end(selection) != TextRanges.end(layoutState.lastTime)) {
                    cursorOffset = TextRanges.end(selection);
                } else {
                    cursorOffset = TextRanges.min(selection);
                }
            }

            // This must run after the comparison above, because the next call compares against the
            // value stored here.
            layoutState.lastTime = textValue.selection;

            AnnotatedText text = textValue.text;
            int length = text.length();
            int length1 = text.length();
            // The text is passed through untransformed: both lengths given to the mapping are the
            // raw text length.
            LengthOffsetMapping mapping = new LengthOffsetMapping(length, length1);
            TransformedText transformed = new TransformedText(text, mapping);

            int ordinal = orientation.ordinal();
            ColorScheme scrollModifier;
            // Ordinal 0 picks the vertical modifier and ordinal 1 the horizontal one; any other
            // ordinal throws NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                scrollModifier = new HorizontalScrollLayoutModifier(layoutState, cursorOffset, transformed, onTextLayout);
            } else {
                scrollModifier = new VerticalScrollLayoutModifier(layoutState, cursorOffset, transformed, onTextLayout);
            }

            // Chain order matters: sizing, then scroll, then leading and trailing, then the
            // composed StyleAction, then focus and interaction, with relocationSpec wrapped around
            // the whole chain.
            ColorScheme decorated = androidx.compose.foundation.relocation.a.a(LifecycleKt.composed(androidx.compose.ui.draw.a.b(modifier).then(scrollModifier).then(leadingModifier).then(trailingModifier),
                    new StyleAction(textStyles, 1)).then(focusModifier).then(interactionModifier), relocationSpec);

            // The inner lambda receives the transform state, field state, flags, change callback,
            // current value, colors, keyboardOptions and vertical padding.
            BoxLayout.layout(decorated, ComposableLambdas.create(composer, -363167407, new InnerTextFieldLambda(transformState, this.state, singleLine, readOnly, onValueChange, this.textValue, colors, keyboardOptions, this.verticalPadding)), composer, 48, 0);
        }
        // Both the skipping branch and the composing branch return Unit.
        return Unit.INSTANCE;
    }
}
