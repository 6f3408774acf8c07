/*
 * Holds the inputs of a text field and is invoked with a composer and an int of flags. It either
 * calls N on the composer, or builds a yl1 from eighteen of the captured values, wraps it with
 * mc3.t under a fixed key and hands the result to the m93 wrapper. The fields are set once in the
 * constructor and only read by invoke. wrapper and flags go to the g call, not to yl1.
 */
package com.elvino.math;

import kotlin.Unit;

public final class ComposableLambdaWrapper2 extends zh4 implements l93 {
    public final yh8 $cursorState;
    public final qh8 $selectionState;
    public final rg5 $textDecorator;
    public final qy1 $textFieldSelectionManager;
    public final ze0 $textFieldValue;
    public final pa9 $transformedText;
    public final xh8 $state;
    public final xj8 $textStyles;
    public final cu5 $colors;
    public final rg5 $enabled;
    public final rg5 $isPassword;
    public final rg5 $isError;
    public final a93 $onValueChange;
    public final int $maxLines;
    public final int $minLines;
    public final mh8 $sensitiveTextTransformation;
    public final boolean $singleLine;
    public final int $flags;
    public final m93 $wrapper;
    public final boolean $readOnly;

    public ComposableLambdaWrapper2(final m93 wrapper, final int flags, final xh8 state, final xj8 text_styles, final int min_lines, final int max_lines, final mh8 sensitive_text_transformation, final yh8 cursor_state, final pa9 transformed_text, final rg5 text_decorator, final rg5 enabled, final rg5 is_error, final rg5 is_password, final ze0 text_field_value, final qh8 selection_state, final boolean single_line, final boolean read_only, final a93 on_value_change, final cu5 colors, final qy1 text_field_selection_manager) {
        // The 2 given to the superclass matches the two arguments invoke takes.
        super(2);
        this.$wrapper = wrapper;
        this.$flags = flags;
        this.$state = state;
        this.$textStyles = text_styles;
        this.$minLines = min_lines;
        this.$maxLines = max_lines;
        this.$sensitiveTextTransformation = sensitive_text_transformation;
        this.$cursorState = cursor_state;
        this.$transformedText = transformed_text;
        this.$textDecorator = text_decorator;
        this.$enabled = enabled;
        this.$isError = is_error;
        this.$isPassword = is_password;
        this.$textFieldValue = text_field_value;
        this.$selectionState = selection_state;
        this.$singleLine = single_line;
        this.$readOnly = read_only;
        this.$onValueChange = on_value_change;
        this.$colors = colors;
        this.$textFieldSelectionManager = text_field_selection_manager;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final qd1 composer = (qd1)o;
        final int intValue = ((Number)o2).intValue();
        // Only bits 0, 1 and 3 are tested. An intValue of 2 gives 2 & 0xB = 2 and takes the N
        // branch if B also returns true, while 3 gives 3 and always builds content.
        if ((intValue & 0xB) == 0x2 && ((xd1)composer).B()) {
            ((xd1)composer).N();
        }
        else {
            final nc1 content = mc3.t(composer, 2032502107, new yl1(this.$state, this.$textStyles, this.$minLines, this.$maxLines, this.$sensitiveTextTransformation, this.$cursorState, this.$transformedText, this.$textDecorator, this.$enabled, this.$isError, this.$isPassword, this.$textFieldValue, this.$selectionState, this.$singleLine, this.$readOnly, this.$onValueChange, this.$colors, this.$textFieldSelectionManager));
            // Bits 16 to 18 of flags move to bits 4 to 6, and 6 is always set below them: flags
            // 0x10000 gives 0x10 | 0x6 = 0x16, and flags 0x70000 gives 0x76.
            this.$wrapper.g(content, composer, this.$flags >> 12 & 0x70 | 0x6);
        }
        // Both branches end here with Unit.
        return Unit.INSTANCE;
    }
}
