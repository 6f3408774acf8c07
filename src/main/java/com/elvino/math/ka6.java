/*
 * Holds one path command letter with its float arguments and turns arrays of such nodes into calls
 * on an android.graphics.Path. b walks the nodes in order and carries the current point, the last
 * control point and the subpath start from node to node in a six-float array. It dispatches each
 * argument group by letter: uppercase letters use Path's absolute calls and lowercase letters its
 * relative ones. Arc commands go to a, which maps the ellipse onto a unit circle, finds its center
 * and sweep, and emits one cubic curve for each slice of at most π/4.
 */
package com.elvino.math;

import android.graphics.Path;
import android.util.Log;

public final class ka6 {
    /**
     * Command letter; it selects both the group size and the drawing call in b.
     */
    public char a;
    /**
     * Arguments for the command, read in consecutive groups whose size depends on the letter.
     */
    public final float[] b;

    public ka6(char type, float[] values) {
        this.a = type;
        this.b = values;
    }

    public ka6(ka6 node) {
        this.a = node.a;
        float[] values = node.b;
        this.b = u18.l(values, values.length);
    }

    /**
     * Approximates an elliptical arc from (x0, y0) to (x1, y1) with cubic Bezier segments.
     */
    public static void a(Path path, float x0, float y0, float x1, float y1, float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweepFlag) {
        // Precondition: the path's current point must already be (x0, y0). Each cubicTo starts
        // from the path's current point, while the first control point is computed from x0, y0.
        // rotation is in degrees.
        double radians = Math.toRadians(rotation);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double e1x = x0;
        double e1y = y0;
        double rx = radiusX;
        // Both endpoints are rotated by minus the ellipse rotation and divided by the radii, so
        // the ellipse becomes a unit circle; x0p, y0p and x1p, y1p are the endpoints in that
        // space.
        double x0p = (e1y * sin + e1x * cos) / rx;
        double ry = radiusY;
        double y0p = (e1y * cos + -x0 * sin) / ry;
        double endY = y1;
        double x1p = (endY * sin + x1 * cos) / rx;
        double y1p = (endY * cos + -x1 * sin) / ry;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0;
        double midY = (y0p + y1p) / 2.0;
        double distanceSquared = dy * dy + dx * dx;
        // Coincident endpoints give no unique arc, so nothing is drawn and the path is left
        // unchanged.
        if (distanceSquared == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // On the unit circle the center lies sqrt(1 - d²/4) from the chord midpoint. Written as
        // d·sqrt(1/d² - 1/4), this lets the chord vector itself be scaled into the offset. A
        // negative value means the chord is longer than the diameter 2.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // Radii too small to span the endpoints are enlarged uniformly and the arc is
            // recomputed. With d² = 16, adjust ≈ 2.00001, so the chord in the new unit space is
            // about 1.99999, just under 2, and the recursive call passes this check.
            float adjust = (float) (Math.sqrt(distanceSquared) / 1.99999);
            a(path, x0, y0, x1, y1, radiusX * adjust, radiusY * adjust, rotation, largeArc, sweepFlag);
            return;
        }
        double root = Math.sqrt(discriminant);
        double scaledDx = dx * root;
        double scaledDy = root * dy;
        double centerX;
        double centerY;
        // The center lies on the perpendicular through the chord midpoint, and the flags pick the
        // side: when largeArc equals sweepFlag the offset (-dy, dx)·root is added, otherwise it is
        // subtracted.
        if (largeArc == sweepFlag) {
            centerX = midX - scaledDy;
            centerY = midY + scaledDx;
        } else {
            centerX = midX + scaledDy;
            centerY = midY - scaledDx;
        }
        // Start angle and raw sweep are both taken from atan2, so the raw sweep lies between -2π
        // and 2π.
        double eta1 = Math.atan2(y0p - centerY, x0p - centerX);
        double sweep = Math.atan2(y1p - centerY, x1p - centerX) - eta1;
        int segment = 0;
        // A sweep whose sign disagrees with sweepFlag is moved by one full turn. With sweepFlag
        // true and sweep = -π/2 it becomes 3π/2, going the long way round in the positive
        // direction.
        if (sweepFlag != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        // The center is scaled back by the radii and rotated by +rotation, giving (cx, cy) in path
        // coordinates.
        double scaledCenterX = centerX * rx;
        double scaledCenterY = centerY * ry;
        double cx = scaledCenterX * cos - scaledCenterY * sin;
        double cy = scaledCenterY * cos + scaledCenterX * sin;
        // Each segment spans at most π/4. A sweep of 3π/2 gives ceil(6) = 6 segments of π/4 each,
        // and a sweep of 1.0 gives ceil(1.27) = 2 segments of 0.5.
        int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosTheta = Math.cos(radians);
        double sinTheta = Math.sin(radians);
        double cosEta1 = Math.cos(eta1);
        double sinEta1 = Math.sin(eta1);
        double negativeRx = -rx;
        double anCos = negativeRx * cosTheta;
        double bSin = ry * sinTheta;
        // ep1 is the derivative at the start angle of the rotated ellipse point (rx cos η, ry sin
        // η); it gives the tangent for the first control point.
        double ep1x = anCos * sinEta1 - bSin * cosEta1;
        double anSin = negativeRx * sinTheta;
        double bCos = ry * cosTheta;
        double ep1y = cosEta1 * bCos + sinEta1 * anSin;
        double anglePerSegment = sweep / segments;
        // e1 starts at (x0, y0) and ep1 at the start tangent; each pass evaluates the ellipse only
        // at the new angle eta2 and reuses the previous end as its start.
        while (segment < segments) {
            double eta2 = eta1 + anglePerSegment;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            // e2 is the point on the rotated, translated ellipse at eta2, and ep2 is the tangent
            // there.
            double e2x = rx * cosTheta * cosEta2 + cx - bSin * sinEta2;
            double e2y = bCos * sinEta2 + (rx * sinTheta * cosEta2 + cy);
            double ep2x = anCos * sinEta2 - bSin * cosEta2;
            double ep2y = cosEta2 * bCos + sinEta2 * anSin;
            double etaDiff = eta2 - eta1;
            double tanDiff2 = Math.tan(etaDiff / 2.0);
            double sinDiff = Math.sin(etaDiff);
            // alpha scales the tangents into control-point offsets for the span etaDiff. For π/4,
            // tan(π/8) ≈ 0.414, so alpha ≈ (sqrt(4.515) - 1)·0.707/3 ≈ 0.265.
            double alpha = (Math.sqrt(tanDiff2 * 3.0 * tanDiff2 + 4.0) - 1.0) * sinDiff / 3.0;
            path.rLineTo(0.0f, 0.0f);
            // The first control point lies ahead of the segment start along its tangent, the
            // second lies behind the end along the end tangent, and the values are narrowed to
            // float for Path.
            path.cubicTo((float) (ep1x * alpha + e1x), (float) (ep1y * alpha + e1y), (float) (e2x - alpha * ep2x), (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            segment++;
            // End values move into the start slots for the next segment.
            eta1 = eta2;
            ep1y = ep2y;
            ep1x = ep2x;
            e1x = e2x;
            e1y = e2y;
        }
    }

    /**
     * Appends the commands of the given nodes to the path.
     */
    public static void b(ka6[] nodes, Path path) {
        int paramCount;
        // Slots 0-1 are the current point, 2-3 the last control point and 4-5 the subpath start;
        // all begin at 0, so the first node starts from the origin.
        float[] current = new float[6];
        // Starting as 'm' means a leading S, s, T or t finds no earlier curve and uses the current
        // point instead of a reflection.
        char previousCommand = 'm';
        for (int nodeIndex = 0; nodeIndex < nodes.length; nodeIndex++) {
            ka6 node = nodes[nodeIndex];
            char command = node.a;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            float subpathStartX = current[4];
            float subpathStartY = current[5];
            // paramCount is the size of one argument group. A node whose values hold several
            // groups repeats its command once per group. The values length must be a multiple of
            // this count, since each group reads fixed offsets from paramIndex.
            switch (command) {
                case 'A':
                case 'a':
                    paramCount = 7;
                    break;
                case 'C':
                case 'c':
                    paramCount = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    paramCount = 1;
                    break;
                case 'L':
                case 'M':
                case 'T':
                case 'l':
                case 'm':
                case 't':
                    paramCount = 2;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    paramCount = 4;
                    break;
                case 'Z':
                case 'z':
                    // Closing ends the contour and moves back to the subpath start, which becomes
                    // both the current point and the control point; the case then falls through to
                    // take a count of 2.
                    path.close();
                    path.moveTo(subpathStartX, subpathStartY);
                    currentX = subpathStartX;
                    ctrlPointX = currentX;
                    currentY = subpathStartY;
                    ctrlPointY = currentY;
                    // falls through
                default:
                    // For Z, z and any letter not listed above, the inner switch has no case, so
                    // their values are stepped over two at a time without drawing.
                    paramCount = 2;
                    break;
            }
            int paramIndex = 0;
            // Lowercase cases pass offsets to the relative Path calls and add them to the tracked
            // point, so the carried state stays absolute for every letter.
            while (true) {
                float[] values = node.b;
                if (paramIndex >= values.length) {
                    break;
                }
                switch (command) {
                    case 'A':
                        // Arguments are rx, ry, rotation, large-arc flag, sweep flag, end x and
                        // end y, and any non-zero flag counts as true. The control point is reset
                        // to the end point after the arc.
                        a(path, currentX, currentY, values[paramIndex + 5], values[paramIndex + 6], values[paramIndex + 0], values[paramIndex + 1], values[paramIndex + 2], values[paramIndex + 3] != 0.0f, values[paramIndex + 4] != 0.0f);
                        currentX = values[paramIndex + 5];
                        currentY = values[paramIndex + 6];
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        break;
                    case 'C':
                        path.cubicTo(values[paramIndex + 0], values[paramIndex + 1], values[paramIndex + 2], values[paramIndex + 3], values[paramIndex + 4], values[paramIndex + 5]);
                        currentX = values[paramIndex + 4];
                        currentY = values[paramIndex + 5];
                        ctrlPointX = values[paramIndex + 2];
                        ctrlPointY = values[paramIndex + 3];
                        break;
                    case 'H':
                        path.lineTo(values[paramIndex + 0], currentY);
                        currentX = values[paramIndex + 0];
                        break;
                    case 'L':
                        path.lineTo(values[paramIndex + 0], values[paramIndex + 1]);
                        currentX = values[paramIndex + 0];
                        currentY = values[paramIndex + 1];
                        break;
                    case 'M':
                        currentX = values[paramIndex + 0];
                        currentY = values[paramIndex + 1];
                        // Only the first pair of an M node moves and sets the subpath start; later
                        // pairs draw lines, so values 0,0,10,0 move to (0,0) and then line to
                        // (10,0).
                        if (paramIndex > 0) {
                            path.lineTo(currentX, currentY);
                        } else {
                            path.moveTo(currentX, currentY);
                            subpathStartX = currentX;
                            subpathStartY = currentY;
                        }
                        break;
                    case 'Q':
                        path.quadTo(values[paramIndex + 0], values[paramIndex + 1], values[paramIndex + 2], values[paramIndex + 3]);
                        ctrlPointX = values[paramIndex + 0];
                        ctrlPointY = values[paramIndex + 1];
                        currentX = values[paramIndex + 2];
                        currentY = values[paramIndex + 3];
                        break;
                    case 'S': {
                        float reflectedX = currentX;
                        float reflectedY = currentY;
                        // After a cubic command, a smooth cubic mirrors the last control point
                        // through the current point: current (10, 10) and control (8, 6) give (12,
                        // 14). After any other command, the current point is used.
                        if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                            reflectedX = (2.0f * currentX) - ctrlPointX;
                            reflectedY = (2.0f * currentY) - ctrlPointY;
                        }
                        path.cubicTo(reflectedX, reflectedY, values[paramIndex + 0], values[paramIndex + 1], values[paramIndex + 2], values[paramIndex + 3]);
                        ctrlPointX = values[paramIndex + 0];
                        ctrlPointY = values[paramIndex + 1];
                        currentX = values[paramIndex + 2];
                        currentY = values[paramIndex + 3];
                        break;
                    }
                    case 'T': {
                        float reflectedX = currentX;
                        float reflectedY = currentY;
                        // Same mirroring for a smooth quadratic after a quadratic command. The
                        // mirrored point is kept as the control point so a chain of T commands
                        // keeps reflecting.
                        if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                            reflectedX = (2.0f * currentX) - ctrlPointX;
                            reflectedY = (2.0f * currentY) - ctrlPointY;
                        }
                        path.quadTo(reflectedX, reflectedY, values[paramIndex + 0], values[paramIndex + 1]);
                        ctrlPointX = reflectedX;
                        ctrlPointY = reflectedY;
                        currentX = values[paramIndex + 0];
                        currentY = values[paramIndex + 1];
                        break;
                    }
                    case 'V':
                        path.lineTo(currentX, values[paramIndex + 0]);
                        currentY = values[paramIndex + 0];
                        break;
                    case 'a':
                        // In a relative arc only the end point is offset by the current point;
                        // radii, rotation and flags are passed as given.
                        a(path, currentX, currentY, values[paramIndex + 5] + currentX, values[paramIndex + 6] + currentY, values[paramIndex + 0], values[paramIndex + 1], values[paramIndex + 2], values[paramIndex + 3] != 0.0f, values[paramIndex + 4] != 0.0f);
                        currentX += values[paramIndex + 5];
                        currentY += values[paramIndex + 6];
                        ctrlPointY = currentY;
                        ctrlPointX = currentX;
                        break;
                    case 'c':
                        path.rCubicTo(values[paramIndex + 0], values[paramIndex + 1], values[paramIndex + 2], values[paramIndex + 3], values[paramIndex + 4], values[paramIndex + 5]);
                        // The control point is made absolute from the current point before that
                        // point advances; the order matters, or it would be offset from the
                        // segment's end instead.
                        ctrlPointX = currentX + values[paramIndex + 2];
                        ctrlPointY = currentY + values[paramIndex + 3];
                        currentX += values[paramIndex + 4];
                        currentY += values[paramIndex + 5];
                        break;
                    case 'h':
                        path.rLineTo(values[paramIndex + 0], 0.0f);
                        currentX += values[paramIndex + 0];
                        break;
                    case 'l':
                        path.rLineTo(values[paramIndex + 0], values[paramIndex + 1]);
                        currentX += values[paramIndex + 0];
                        currentY += values[paramIndex + 1];
                        break;
                    case 'm':
                        currentX += values[paramIndex + 0];
                        currentY += values[paramIndex + 1];
                        // As with M, only the first pair moves and sets the subpath start, which
                        // is stored in absolute terms.
                        if (paramIndex > 0) {
                            path.rLineTo(values[paramIndex + 0], values[paramIndex + 1]);
                        } else {
                            path.rMoveTo(values[paramIndex + 0], values[paramIndex + 1]);
                            subpathStartX = currentX;
                            subpathStartY = currentY;
                        }
                        break;
                    case 'q':
                        path.rQuadTo(values[paramIndex + 0], values[paramIndex + 1], values[paramIndex + 2], values[paramIndex + 3]);
                        ctrlPointX = currentX + values[paramIndex + 0];
                        ctrlPointY = currentY + values[paramIndex + 1];
                        currentX += values[paramIndex + 2];
                        currentY += values[paramIndex + 3];
                        break;
                    case 's': {
                        float reflectedDx = 0.0f;
                        float reflectedDy = 0.0f;
                        if (previousCommand == 'c' || previousCommand == 's' || previousCommand == 'C' || previousCommand == 'S') {
                            // The relative reflection is the current point minus the last control
                            // point: (10, 10) and (8, 6) give (2, 4), the S mirror written as an
                            // offset.
                            reflectedDy = currentY - ctrlPointY;
                            reflectedDx = currentX - ctrlPointX;
                        }
                        path.rCubicTo(reflectedDx, reflectedDy, values[paramIndex + 0], values[paramIndex + 1], values[paramIndex + 2], values[paramIndex + 3]);
                        ctrlPointX = values[paramIndex + 0] + currentX;
                        ctrlPointY = values[paramIndex + 1] + currentY;
                        currentX += values[paramIndex + 2];
                        currentY += values[paramIndex + 3];
                        break;
                    }
                    case 't': {
                        float reflectedDx = 0.0f;
                        float reflectedDy = 0.0f;
                        if (previousCommand == 'q' || previousCommand == 't' || previousCommand == 'Q' || previousCommand == 'T') {
                            reflectedDx = currentX - ctrlPointX;
                            reflectedDy = currentY - ctrlPointY;
                        }
                        path.rQuadTo(reflectedDx, reflectedDy, values[paramIndex + 0], values[paramIndex + 1]);
                        // The reflected offset becomes an absolute control point so a following t
                        // or T can mirror it.
                        ctrlPointX = reflectedDx + currentX;
                        ctrlPointY = reflectedDy + currentY;
                        currentX += values[paramIndex + 0];
                        currentY += values[paramIndex + 1];
                        break;
                    }
                    case 'v':
                        path.rLineTo(0.0f, values[paramIndex + 0]);
                        currentY += values[paramIndex + 0];
                        break;
                }
                paramIndex += paramCount;
                // Updated after every group, so the second group of an S node sees S and reflects.
                previousCommand = command;
            }
            // The state is written back so the next node continues where this one ended.
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlPointX;
            current[3] = ctrlPointY;
            current[4] = subpathStartX;
            current[5] = subpathStartY;
            // Also set here so a node with no values, such as a bare z, still updates the previous
            // command.
            previousCommand = nodes[nodeIndex].a;
        }
    }
}
