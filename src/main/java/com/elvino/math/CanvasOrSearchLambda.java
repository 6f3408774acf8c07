/*
 * Runs one of two callbacks, picked by the kind each constructor fixes: 0 draws on a DrawScope and
 * 1 reacts to a yi8. The six fields are shared by both modes and hold different values in each, so
 * invoke casts them back by kind. Mode 0 applies the held scale and offset, fits the drawing to
 * the ratio of size and records the size it used. Mode 1 finds a label in a text and, when found,
 * stores its bounds in a holder.
 */
package com.elvino.math;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;

import kotlin.Unit;

public final class CanvasOrSearchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final dk5 animatedOffset;
    public final Object context;
    public final long size;
    public final Object query;

    /**
     * In mode 0 the animatedScale argument goes into the field named animatedOffset, and the
     * animatedOffset argument goes into context; invoke reads them in those roles.
     */
    public CanvasOrSearchLambda(q76 owner, dk5 animatedScale, dk5 animatedOffset, long targetSizeForScale, dk5 canvasSize) {
        super(1);
        this.kind = 0;
        this.owner = owner;
        this.animatedOffset = animatedScale;
        this.context = animatedOffset;
        this.size = targetSizeForScale;
        this.query = canvasSize;
    }

    public CanvasOrSearchLambda(um8 selection, Context context, String textString, long contextSize, dk5 highlight) {
        super(1);
        this.kind = 1;
        this.owner = selection;
        this.context = context;
        this.query = textString;
        this.size = contextSize;
        this.animatedOffset = highlight;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        long size = this.size;
        dk5 stateHolder = this.animatedOffset;
        Object query = this.query;
        Object context = this.context;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    DrawScope scope = (DrawScope) argument;
                    Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                    q76 target = (q76) owner;
                    dk5 offsetState = (dk5) context;
                    dk5 canvasSizeState = (dk5) query;
                    // Both axes read the same value from stateHolder, so scaling is uniform.
                    float scaleX = fu5.L(stateHolder);
                    float scaleY = fu5.L(stateHolder);
                    long pivot = au5.b;
                    qt0 drawContext = scope.Q();
                    long previousSize = drawContext.b();
                    // This call and the r() call near the end bracket all drawing. The d(offsetX,
                    // offsetY) shift is undone with negated values before that closing call.
                    drawContext.a().f();
                    drawContext.a.c(scaleX, scaleY, pivot);
                    float offsetX = au5.e(fu5.K(offsetState));
                    float offsetY = au5.f(((au5) offsetState.getValue()).a);
                    scope.Q().a.d(offsetX, offsetY);
                    di9 drawContent = new di9(scope, size, target);
                    // Each ratio divides d by b: for a size of 200 by 100 it is 2, and for a 300
                    // by 300 canvas it is 1. A zero b yields an infinite or NaN float, not an
                    // exception.
                    float sourceRatio = vs7.d(size) / vs7.b(size);
                    long canvasSize = scope.e();
                    float canvasRatio = vs7.d(canvasSize) / vs7.b(canvasSize);
                    long currentSize = scope.e();
                    if (sourceRatio > canvasRatio) {
                        canvasSizeState.setValue(new vs7(currentSize));
                        // With those numbers, top = (300 − 300/2)/2 = 75. The content is shifted
                        // down 75 so it sits centred, drawn, then shifted back.
                        float top = (vs7.b(scope.e()) - vs7.d(scope.e()) / (vs7.d(size) / vs7.b(size))) / 2.0F;
                        scope.Q().a.d(0.0F, top);
                        drawContent.invoke();
                        scope.Q().a.d(-0.0F, -top);
                    } else {
                        // Otherwise the stored size is narrowed instead: a ratio of 0.5 on a 300
                        // by 300 canvas stores c65.c(300, 600), and drawing happens with no shift.
                        long fittedSize = c65.c(vs7.d(currentSize), vs7.d(scope.e()) / (vs7.d(size) / vs7.b(size)));
                        canvasSizeState.setValue(new vs7(fittedSize));
                        drawContent.invoke();
                    }
                    scope.Q().a.d(-offsetX, -offsetY);
                    drawContext.a().r();
                    drawContext.c(previousSize);
                    return Unit.INSTANCE;
                }
            default:
                {
                    yi8 result = (yi8) argument;
                    Intrinsics.checkNotNullParameter(result, "result");
                    um8 selection = (um8) owner;
                    // Only an sm8 whose c is FRAME can produce bounds; any other selection leaves
                    // stateHolder unchanged.
                    if (selection instanceof sm8) {
                        sm8 section = (sm8) selection;
                        if (section.c == rm8.FRAME) {
                            String label = pz3.M0(section.b, (Context) context);
                            String sectionText = (String) query;
                            Integer index = dt6.D(sectionText, label);
                            if (index != null) {
                                // A label of length 5 found at 3 gives endIndex 7, its last
                                // character. The value is capped at the text length.
                                int endIndex = label.length() + index - 1;
                                int length = sectionText.length();
                                if (endIndex > length) {
                                    endIndex = length;
                                }
                                // Bounds are written only when g gives the same value for both
                                // ends; otherwise the holder keeps its old value.
                                if (result.g(index.intValue()) == result.g(endIndex)) {
                                    vv6 startBox = result.b(index);
                                    vv6 endBox = result.b(endIndex);
                                    long topLeft = startBox.d();
                                    long bottomRight = tt1.b(endBox.c, endBox.d);
                                    vv6 bounds = new vv6(au5.e(topLeft), au5.f(topLeft), au5.e(bottomRight), au5.f(bottomRight));
                                    stateHolder.setValue(new dt7(bounds, size, 7));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

}
