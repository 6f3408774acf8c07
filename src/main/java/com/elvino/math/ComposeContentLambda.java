/*
 * Packs a call to one of eight composable functions, together with its two captured arguments and
 * changed flags, into a Function2 that takes a Composer and an int. Kind chooses the function: 0
 * to 6 each name one, and any other value calls ticketButton. Both captured values are cast to the
 * parameter types of the chosen function, so a kind that does not match them fails with
 * ClassCastException when invoked.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposeContentLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int changed;
    public final int kind;

    public ComposeContentLambda(Object obj, Object obj2, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.changed = i2;
    }

    // The changed flags come from the captured value; the passed one is not used.
    public final void invokeContent(Composer composer, int i2) {
        // Kind is final, so one instance always calls the same function.
        int i3 = this.kind;
        switch (i3) {
            case 0:
                // Every branch passes changed | 1 through updateChangedFlags, so a captured 0, for
                // example, arrives as 1.
                UiHelpers.QuizStepItem((QuizItem) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 1:
                AppUiUtils.OverlayContainer((OverlayState) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 2:
                ActionComposables.ActionContent((ActionState) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 3:
                AppUtils.OnboardingNameStep((NameScreen) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 4:
                CoroutineUtils.ExpertsContent((ExpertsScreen) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 5:
                ComposeHelpers.StateContent((MathAreasScreen) this.first, (Function1) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            case 6:
                // Only this branch receives two data values; every other branch pairs a value with
                // a Function0 or Function1 callback.
                ComposeHelpers.RoundedImage((Marker10) this.first, (ImageData) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
            // Any kind outside 0 to 6, such as 7 or -1, reaches here.
            default:
                ComposeHelpers.ticketButton((TicketButtonState) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invokeContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
