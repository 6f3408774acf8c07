/*
 * One Function1 class holding three drawing routines, picked by the kind field that each
 * constructor fixes: 0 for the FloatHolder constructor, 1 for the SelectionController one and 2
 * for the bitmap one. The untyped first and second fields are cast back according to kind, and
 * primaryColor is the drawing colour for all three. invoke handles kind 0 inline and sends kinds 1
 * and 2 to drawCanvas, which branches on kind again.
 */
package com.elvino.math;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DrawLambda extends Lambda implements Function1 {
    /**
     * Must agree with what first and second hold, or the casts in invoke and drawCanvas fail.
     */
    public final int kind;
    public final long primaryColor;
    public final Object first;
    public final Object second;

    /**
     * Kind 0: first keeps the last reported height, second receives height changes, and j is the
     * stroke colour.
     */
    public DrawLambda(FloatHolder floatHolder, Function1 onHeightChanged, long j) {
        super(1);
        this.kind = 0;
        this.first = floatHolder;
        this.second = onHeightChanged;
        this.primaryColor = j;
    }

    /**
     * Kind 1 fills the scope with the highlight colour, outlines the current selection and marks
     * its point; any other kind draws ruled lines and a bitmap sized to a fraction of the width.
     */
    public final void drawCanvas(DrawScope scope) {
        switch (this.kind) {
            case 1:
                long highlight = ColorHelper.b(ColorHelper.b, 0.7f);
                SelectionController controller = (SelectionController) this.first;
                SelectionInfo info = controller.c();
                DrawOps.i(scope, highlight, 0L, 0L, 0.0f, null, 0, 126);
                if (info != null) {
                    float f = info.c;
                    // info.c passes through scope.P and is used for both axes of the corner
                    // radius, so the corners are symmetric.
                    long cornerRadius = FutureFactory.a(scope.P(f), scope.P(f));
                    long outlineColor = ColorHelper.h;
                    BoundsRect bounds = info.a;
                    DrawOps.k(scope, outlineColor, bounds.d(), bounds.c(), cornerRadius, null, 112);
                }
                SelectionInfo current = controller.c();
                if (current != null) {
                    long center = current.b;
                    long color = this.primaryColor;
                    MutableState state = (MutableState) this.second;
                    // Two circles are drawn at the selection point, sized P(12) in a fixed colour
                    // and then P(6) in primaryColor; the second is drawn later and so lands over
                    // the first.
                    DrawOps.c(scope, androidx.compose.ui.graphics.a.c(4288848372L), scope.P(12), center, null, 120);
                    DrawOps.c(scope, color, scope.P(6), center, null, 120);
                    BoundsRect target = (BoundsRect) state.getValue();
                    if (target != null) {
                        // f3 is target.d unless target.b exceeds the center's Offset.f coordinate,
                        // in which case target.b is used. For example, with a center at 100, b at
                        // 150 and d at 40, the result is 150; with b at 80, it is 40. The line
                        // then runs from the center to a copy of the center with that coordinate
                        // replaced.
                        float f2 = Offset.f(center);
                        float f3 = target.d;
                        float f4 = target.b;
                        if (f4 > f2) {
                            f3 = f4;
                        }
                        DrawOps.f(scope, color, center, Offset.a(center, 0.0f, f3, 1), scope.P(2), 0, 496);
                        return;
                    }
                    return;
                }
                return;
            default:
                // rowHeight is a sixth of the height. For example, a height of 600 gives lines at
                // 100, 200, 300, 400 and 500, inset by P(20) on each side. The sixth pass instead
                // draws a full-width line along the bottom edge at 600.
                float rowHeight = SizeOps.b(scope.e()) / 6.0f;
                long lineStart = OffsetOps.b(scope.P(20.0f), rowHeight);
                long lineEnd = OffsetOps.b(SizeOps.d(scope.e()) - scope.P(20.0f), rowHeight);
                long color = this.primaryColor;
                for (int i = 0; i < 6; i++) {
                    if (i != 5) {
                        DrawOps.f(scope, color, lineStart, lineEnd, scope.P(2), 1, 480);
                        // Each pass moves both endpoints down one row by replacing their Offset.f
                        // coordinate.
                        lineStart = Offset.a(lineStart, 0.0f, Offset.f(lineStart) + rowHeight, 1);
                        lineEnd = Offset.a(lineEnd, 0.0f, Offset.f(lineEnd) + rowHeight, 1);
                    } else {
                        DrawOps.f(scope, color, OffsetOps.b(0.0f, SizeOps.b(scope.e())),
                                OffsetOps.b(SizeOps.d(scope.e()), SizeOps.b(scope.e())), scope.P(2), 1, 480);
                    }
                }
                // The transform call with shift is undone with -shift after the bitmap, so
                // anything drawn later is not offset.
                float shift = scope.P(15);
                scope.Q().a.d(shift, 0.0f);
                float d = SizeOps.d(scope.e());
                // The width fraction is read on every draw. For example, 0.5 on a scope 400 wide
                // gives a bitmap 200 wide (after i1) at the full height.
                float floatValue = ((Number) ((Function0) this.second).invoke()).floatValue();
                DrawOps.d(scope, (BitmapImage) this.first, 0L,
                        LifecycleKt.a(AnalyticsLogger.i1(floatValue * d), AnalyticsLogger.i1(SizeOps.b(scope.e()))), 0L,
                        0.0f, null, 0, 1018);
                scope.Q().a.d(-shift, -0.0f);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.first;
        Object obj3 = this.second;
        switch (i) {
            case 0:
                ij4 drawWithContent = (ij4) obj;
                // floatHolder persists across draws and holds the last reported height. For
                // example, after a stored 0, draws at heights 300, 300 and 320 report only 300 and
                // 320.
                FloatHolder floatHolder = (FloatHolder) obj2;
                // Report the height only when it changed since the last draw.
                if (floatHolder.x != SizeOps.b(drawWithContent.e())) {
                    float b = SizeOps.b(drawWithContent.e());
                    floatHolder.x = b;
                    ((Function1) obj3).invoke(new ChangeSizeValue(b));
                }
                // The stroke of width P(1) in primaryColor is drawn through DirectExecutors.s
                // after a() is called, so it lands over whatever a() drew.
                drawWithContent.a();
                float strokeWidth = drawWithContent.P(1);
                DirectExecutors.s(drawWithContent, 0.0f, this.primaryColor, strokeWidth);
                return Unit.INSTANCE;
            case 1:
                drawCanvas((DrawScope) obj);
                return Unit.INSTANCE;
            // Kind 2 shares drawCanvas with kind 1; drawCanvas tells them apart by reading kind
            // itself.
            default:
                drawCanvas((DrawScope) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Bitmap constructor: kind 2, with first holding the image and second supplying the width
     * fraction on each draw.
     */
    public DrawLambda(long j, BitmapImageImpl image, Function0 widthFraction) {
        super(1);
        this.kind = 2;
        this.primaryColor = j;
        this.first = image;
        this.second = widthFraction;
    }

    /**
     * Selection constructor: kind 1, with second being the MutableState that is read for the
     * target rectangle.
     */
    public DrawLambda(SelectionController controller, long j, MutableState chatStateHolder) {
        super(1);
        this.kind = 1;
        this.first = controller;
        this.primaryColor = j;
        this.second = chatStateHolder;
    }
}
