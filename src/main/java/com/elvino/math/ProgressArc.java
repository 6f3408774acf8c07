package com.elvino.math;

/**
 * Draws an optional filled background and an optional border. Corners are rounded when
 * cornerRadius is non-zero.
 */
public final class ProgressArc {
    public FillBrush background;
    public FillBrush border;
    public float cornerRadius;
    public float borderWidth;

    public ProgressArc() {
        this.cornerRadius = 0;
        // Defaults are square corners and a border width of 1, converted to pixels when drawing.
        this.borderWidth = 1;
    }

    public final void draw(CanvasScope scope) {
        ls8.checkParamNotNull(scope, "<this>");
        FillBrush background = this.background;
        FillBrush border = this.border;
        float borderWidth = this.borderWidth;
        if (background != null) {
            float cornerRadius = this.cornerRadius;
            if (cornerRadius == 0.0f) {
                DrawHelpers.drawRect(scope, background.value, 0L, 0L, 0.0f, null, 0, 126);
            } else {
                DrawHelpers.drawRoundRect(scope, background.value, 0L, 0L, CornerRadiusFactory.create(scope.toPx(cornerRadius), scope.toPx(this.cornerRadius)), null, 246);
            }
        }
        float strokeWidth = scope.toPx(borderWidth);
        // No border is drawn when the brush is null or the width converts to zero pixels.
        if (border != null && strokeWidth != 0.0f) {
            if (DpUtil.isEqual(this.cornerRadius, 0)) {
                // A square border uses the default offset and size, without the half-stroke inset.
                DrawHelpers.drawRect(scope, border.value, 0L, 0L, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 0, 110);
            } else {
                long radius = CornerRadiusFactory.create(scope.toPx(this.cornerRadius), scope.toPx(this.cornerRadius));
                StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30);
                // Inset by half the stroke so the rounded border stays within the bounds.
                float halfStroke = strokeWidth / 2;
                long topLeft = OffsetFactory.create(halfStroke, halfStroke);
                // For example, a 100x40 px area with a 4 px stroke starts at (2, 2) and spans
                // 96x36.
                long size = SizeFactory.create(SizeAccessors.getWidth(scope.getSize()) - strokeWidth, SizeAccessors.getHeight(scope.getSize()) - strokeWidth);
                DrawHelpers.drawRoundRect(scope, border.value, topLeft, size, radius, stroke, 224);
            }
        }
    }
}
