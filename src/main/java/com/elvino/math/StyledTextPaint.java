/*
 * Android TextPaint that applies text styling: paint source, decoration, shadow and brush style.
 * Decoration, shadow and brush remember their last value, so a repeated equal value changes
 * nothing. Shader and style changes go through the PaintWrapper built around this paint in the
 * constructor.
 */
package com.elvino.math;

import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {

    public ShadowStyle shadow;
    public final PaintWrapper brushHelper;
    public UiHelpers brush;
    public TextInfo textDecoration;

    public StyledTextPaint(float density) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.density = density;
        this.brushHelper = new PaintWrapper(this);
        this.textDecoration = TextInfo.NONE;
        this.shadow = ShadowStyle.NONE;
    }

    public final void applyPaint(PaintSource source, long size, float alpha) {
        PaintWrapper helper = this.brushHelper;
        // A source is applied only when it can draw something: a specified solid color, or a
        // shader paint with a known size; any other non-null source leaves the paint unchanged.
        if ((source instanceof SolidColorPaint && ((SolidColorPaint) source).color != Colors.UNSPECIFIED)
                || (source instanceof ShaderPaint && size != Sizes.UNSPECIFIED)) {
            // A NaN alpha keeps the paint's current alpha (128 becomes 128/255 ≈ 0.502); otherwise
            // alpha is clamped to 0..1, so 1.4 becomes 1.
            source.applyTo(Float.isNaN(alpha) ? helper.paint.getAlpha() / 255.0F : KotlinRuntime.coerceIn(alpha, 0.0F, 1.0F), size, helper);
        } else if (source == null) {
            helper.setShader(null);
        }
    }

    public final void setTextDecoration(TextInfo decoration) {
        TextInfo none;
        // A null or equal decoration leaves the underline and strike-through flags as they are.
        if (decoration != null) {
            if (!KotlinRuntime.areEqual(this.textDecoration, decoration)) {
                this.textDecoration = decoration;
                none = TextInfo.NONE;
                // The two flags are set independently, so a decoration holding both turns both on.
                setUnderlineText(decoration.contains(TextInfo.UNDERLINE));
                setStrikeThruText(this.textDecoration.contains(TextInfo.LINE_THROUGH));
            }
        }
    }

    public final void setShadow(ShadowStyle newShadow) {
        if (newShadow == null) {
            return;
        }

        if (!KotlinRuntime.areEqual(this.shadow, newShadow)) {
            this.shadow = newShadow;
            if (KotlinRuntime.areEqual(newShadow, ShadowStyle.NONE)) {
                this.clearShadowLayer();
            } else {
                float blurRadius = this.shadow.blurRadius;
                float radius = blurRadius;
                // a zero radius would remove the shadow layer
                if (blurRadius == 0.0F) {
                    radius = Float.MIN_VALUE;
                }

                this.setShadowLayer(radius, Offsets.getX(this.shadow.offset), Offsets.getY(this.shadow.offset), androidx.compose.ui.graphics.a.r(this.shadow.color));
            }

        }
    }

    public final void setBrush(UiHelpers style) {
        // A null style keeps the current brush.
        if (style == null) {
            return;
        }
        if (!KotlinRuntime.areEqual(this.brush, style)) {
            this.brush = style;
            boolean isFill = KotlinRuntime.areEqual(style, FillStyle.INSTANCE);
            PaintWrapper helper = this.brushHelper;
            // Fill maps to style 0 and a stroke to style 1 with its width, miter, join, cap and
            // path effect; other style kinds only update the remembered brush.
            if (isFill) {
                helper.setStyle(0);
            } else if (style instanceof StrokeStyle) {
                helper.setStyle(1);
                StrokeStyle stroke = (StrokeStyle) style;
                helper.setStrokeWidth(stroke.width);
                helper.paint.setStrokeMiter(stroke.miter);
                helper.setStrokeJoin(stroke.join);
                helper.setStrokeCap(stroke.cap);
                helper.setPathEffect(stroke.pathEffect);
            }

        }
    }

}
