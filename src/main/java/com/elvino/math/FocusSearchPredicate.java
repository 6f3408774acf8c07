package com.elvino.math;

public final class FocusSearchPredicate extends LambdaBase implements UnaryFunction {
    public final int variant;
    public final FocusableNode target;
    public final FocusableNode focused;
    public final int direction;
    public final UnaryFunction onFound;

    public FocusSearchPredicate(FocusableNode focusableNode, FocusableNode focusableNode2, int i, UnaryFunction unaryFunction, int i2) {
        super(1);
        this.variant = i2;
        this.target = focusableNode;
        this.focused = focusableNode2;
        this.direction = i;
        this.onFound = unaryFunction;
    }

    // Returns null when nothing was found and the search can continue
    public final Boolean evaluate(SearchScope scope) {
        switch (this.variant) {
            case 0: {
                Boolean found = androidx.compose.ui.focus.a.I(this.target, this.focused, this.direction, this.onFound);
                // For example, found false with canContinue true yields null, while found false
                // with canContinue false yields false.
                return (found.booleanValue() || !scope.canContinue()) ? found : null;
            }
            default: {
                Boolean found = androidx.compose.ui.focus.a.J(this.target, this.focused, this.direction, this.onFound);
                return (found.booleanValue() || !scope.canContinue()) ? found : null;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return evaluate((SearchScope) obj);
            default:
                return evaluate((SearchScope) obj);
        }
    }
}
