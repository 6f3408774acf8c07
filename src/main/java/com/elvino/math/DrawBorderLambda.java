/*
 * Packs several one-argument drawing callbacks into one class. The kind field picks which body
 * runs, and color is the one value all the bodies share. invoke casts its argument to the type the
 * chosen kind expects and routes it. Kinds 0, 2, 3, 9 and 10 go to buildDrawCache and return its
 * DrawCacheResult. Kinds 4, 5, 6 and 8 go to drawCanvas and return Unit. Kinds 1 and 7 act inline,
 * and any other kind returns the color itself.
 */
package com.elvino.math;

import kotlin.jvm.internal.Lambda;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.os.Build;

import kotlin.Unit;

public final class DrawBorderLambda extends Lambda<Object> implements SingleArgFunction {

    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public final long color;

    public DrawBorderLambda(long color, int kind) {
        super(1);
        this.kind = kind;

        this.color = color;
    }

    /**
     * Builds the cached draw operation for the cache kinds. Through invoke, only kind 10 reaches
     * the default branch.
     */
    public final DrawCacheResult buildDrawCache(DrawCacheScope cd) {
        switch (this.kind) {
            case 0: {
                // The border width is half the width of the cache area, and the same value sizes
                // the brush.
                float borderWidth = Padding.width(cd.getSize()) / 2;
                BrushImage brush = FlowLifecycleExtensions.createBrush(cd, borderWidth);
                TintFilter tintFilter;
                // On SDK 29 and later the color filter comes from BlendModeHolder. Older versions
                // build a PorterDuffColorFilter instead. Both use this color and mode code 5.
                if (Build.VERSION.SDK_INT >= 29) {
                    BlendModeHolder blendModeHolder = BlendModeHolder.INSTANCE;
                    tintFilter = new TintFilter(this.color, 5, blendModeHolder.createColorFilter(this.color, 5));
                } else {
                    tintFilter = new TintFilter(this.color, 5, new PorterDuffColorFilter(androidx.compose.ui.graphics.a.r(this.color), androidx.compose.ui.graphics.a.t(5)));
                }
                // The border command is drawn together with the content, not behind it.
                return cd.onDrawWithContent(new BorderDrawCommand(borderWidth, brush, tintFilter, 2));
            }
            // Kinds 2, 3 and 9 draw a ProgressArc behind the content. They differ only in the
            // ArcDrawLambda variant passed: 0, 1 or 2.
            case 2: {
                return cd.onDrawBehind(new ArcDrawLambda(new ProgressArc(), this.color, 0)); }
            case 3: {
                return cd.onDrawBehind(new ArcDrawLambda(new ProgressArc(), this.color, 1)); }
            case 9: {
                return cd.onDrawBehind(new ArcDrawLambda(new ProgressArc(), this.color, 2)); }
            // Kind 10 builds a rounded rectangle over the full area with a corner radius of
            // toPx(12). It strokes the rectangle in this color with width toPx(2) and a dash
            // pattern, then draws it with the content.
            default:{
                Path path = new Path();
                RectF rectF = new RectF(0.0f, 0.0f, Padding.width(cd.getSize()), Padding.height(cd.getSize()));
                path.addRoundRect(rectF, cd.toPx(12), cd.toPx(12), Path.Direction.CW);
                Paint newPaint = new Paint();
                newPaint.setStyle(Paint.Style.STROKE);

                newPaint.setColor(androidx.compose.ui.graphics.a.r(this.color));

                // Dashes are 20 on and 10 off, starting at phase 0.
                DashPathEffect pathEffect = new DashPathEffect(new float[]{20f,10f}, 0);
                newPaint.setPathEffect(pathEffect);

                newPaint.setStrokeWidth(cd.toPx(2));
                return cd.onDrawWithContent(new PathPaintDrawLambda(20, path, newPaint));
            }
        }
    }

    /**
     * Draws directly on a canvas scope for the canvas kinds. Through invoke, only kind 8 reaches
     * the default branch.
     */
    public final void drawCanvas(CanvasScope g){
        switch (this.kind){
            case 4: {
                // Kinds 4 and 5 run the same call, passing half the canvas height and toPx(2) to
                // drawRoundBorder.
                DirectExecutors.drawRoundBorder(g, Padding.height(g.getSize()) / 2, this.color, g.toPx(2));
                return; }
            case 5:{
                DirectExecutors.drawRoundBorder(g, Padding.height(g.getSize()) / 2, this.color, g.toPx(2));
                return; }
            case 6: {
                DrawHelper.drawRect(g, this.color, 0L, 0L, 0.0f, null, 0, 126);
                return; }
            // Kind 8 draws a column of segments along x = 0 that exactly fills the height h,
            // because 2·h/20 + 5·h/10 + 6·h/15 = h. For h = 300 the lengths are 15, 30 and 20. The
            // column is one segment 0–15, then five segments 35–65, 85–115, 135–165, 185–215 and
            // 235–265, then a last segment 285–300, with toPx(3) passed to every drawLine.
            default:{
                float l2 = Padding.height(g.getSize()) / 20;
                float l3 = Padding.height(g.getSize()) / 10;
                float l4 = Padding.height(g.getSize()) / 15;
                long color = this.color;
                long offset = DelayHelper.offset(0.0f, 0.0f);
                long offset2 = DelayHelper.offset(0.0f, 0.0f + l2);
                int n = 1;
                float t = g.toPx(3);
                DrawHelper.drawLine(g, color, offset, offset2, t, n, 480);
                long color2 = this.color;
                float t2 = l2 + l4 + 0.0f;
                for (int i = 0; i < 5; i++) {
                    DrawHelper.drawLine(g, color2, DelayHelper.offset(0.0f, t2), DelayHelper.offset(0.0f, t2 + l3), g.toPx(3), n, 480);
                    // Advances past one segment and the gap that follows it.
                    t2 = l3 + l4 + t2;
                }
                long color3 = this.color;
                DrawHelper.drawLine(g, color3, DelayHelper.offset(0.0f, t2), DelayHelper.offset(0.0f, t2+l2), g.toPx(3), n, 480);}
        }
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                DrawCacheScope v = ((DrawCacheScope) p);
                return this.buildDrawCache(v); }
            case 1: {
                // Kind 1 stores a cursor handler in this color under the handleInfo key of the
                // target configuration.
                TargetScope targetScope = (TargetScope) p;
                ((TargetConfiguration) targetScope).set(TargetKeys.handleInfo, new CursorHandler(TextSelectionPart.Cursor, this.color, 2));
                return Unit.INSTANCE; }
            case 2: {
                DrawCacheScope v = ((DrawCacheScope) p);
                return buildDrawCache(v); }
            case 3: {
                DrawCacheScope v = ((DrawCacheScope) p);
                return buildDrawCache(v); }
            case 4: {
                CanvasScope g = ((CanvasScope) p);
                drawCanvas(g);
                return Unit.INSTANCE; }
            case 5: {
                CanvasScope drawScope = ((CanvasScope) p);
                drawCanvas(drawScope);
                return Unit.INSTANCE; }
            case 6: {
                CanvasScope drawScope = ((CanvasScope) p);
                drawCanvas(drawScope);
                return Unit.INSTANCE; }
            case 7: {
                ContentCanvasScope contentScope = (ContentCanvasScope)p;
                // The content is drawn first, so the border added next with toPx(1) lies on top of
                // it.
                contentScope.drawContent();
                DirectExecutors.drawRoundBorder(contentScope, 0.0f, color, contentScope.toPx(1));
                return Unit.INSTANCE; }
            case 8: {
                CanvasScope drawScope = ((CanvasScope) p);
                drawCanvas(drawScope);
                return Unit.INSTANCE; }
            case 9:{
                DrawCacheScope v = ((DrawCacheScope) p);
                return buildDrawCache(v); }
            case 10: {
                DrawCacheScope v = ((DrawCacheScope) p);
                return buildDrawCache(v); }
            // Any kind above 10 returns the stored color instead of drawing.
            default: {
                return color; }
        }
    }
}
