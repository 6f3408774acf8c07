/*
 * Reads one transform object from a JSON reader into an AnimatableTransform. Each name is matched
 * against transformKeys by index, and its value goes to the matching value parser; names not in
 * the list are skipped along with their values. After the loop, some parts are set to null when
 * they are static and equal to an identity value: anchor and position at (0,0), rotation, skew and
 * skew angle at 0, and scale at (1,1). Opacity and start and end opacity are passed on exactly as
 * parsed.
 */
package com.elvino.math;

import android.graphics.PointF;

import java.util.List;

public abstract class TransformParser {
    /**
     * Order matters: selectName returns the index in this list, so case 0 is "a", 1 is "p", 2 "s",
     * 3 "rz", 4 "r", 5 "o", 6 "so", 7 "eo", 8 "sk" and 9 "sa". Reordering these strings without
     * also reordering the cases sends values into the wrong fields.
     */
    public static final MultiKindHolder transformKeys = MultiKindHolder.fromStrings("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final MultiKindHolder keyframeKey = MultiKindHolder.fromStrings("k");

    public static AnimatableTransform parseTransform(JsonReader reader, AnimationComposition composition) throws JsonParseException {
        // z records whether begin was called here, so the matching end at the bottom runs only in
        // that case. Only peek kind 3 gets wrapped.
        boolean z = reader.peek() == 3;
        if (z) {
            reader.begin();
        }
        AnimatablePathValue position = null;
        AnimatableVectorValue scale = null;
        AnimatableFloatValue rotation = null;
        AnimatablePointValue anchorPoint = null;
        AnimatableVectorValue opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;
        while (reader.hasNext()) {
            switch (reader.selectName(transformKeys)) {
                case 0:
                    // The "a" value is itself an object. Only its "k" entry is parsed; any other
                    // name is skipped along with its value. If "k" appears twice, the later one
                    // overwrites the earlier one.
                    reader.begin();
                    while (reader.hasNext()) {
                        if (reader.selectName(keyframeKey) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            anchorPoint = AnimatableValueParser.parseKeyframes(reader, composition);
                        }
                    }
                    reader.end();
                    break;
                case 1:
                    position = AnimatableValueParser.parseAnimatableValue(reader, composition);
                    break;
                case 2:
                    scale = new AnimatableVectorValue(4, AnimatableValueFactory.parseValue(reader, composition, 1.0f, VectorConverter.INSTANCE, false));
                    break;
                case 3:
                    // There is no break here: "rz" records a warning about 3D layers and then
                    // falls through, so it is parsed as the rotation exactly like "r".
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = AnalyticsLogger2.parseFloatValue(reader, composition, false);
                    // The parsed keyframe list is changed in place. An empty list gets one
                    // keyframe with both values 0 and composition.endFrame as its last argument. A
                    // first keyframe whose endValue is null is replaced the same way. Either way,
                    // the identity check below can always read endValue of keyframe 0.
                    List list = (List) rotation.keyframes;
                    if (list.isEmpty()) {
                        list.add(new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                    } else {
                        Keyframe keyframe = (Keyframe) list.get(0);
                        if (keyframe.endValue == null) {
                            Float fValueOf = Float.valueOf(0.0f);
                            list.set(0, new Keyframe(composition, fValueOf, fValueOf, null, 0.0f, Float.valueOf(composition.endFrame)));
                        }
                    }
                    break;
                case 5:
                    opacity = AnalyticsLogger2.parseIntegerValue(reader, composition);
                    break;
                case 6:
                    startOpacity = AnalyticsLogger2.parseFloatValue(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnalyticsLogger2.parseFloatValue(reader, composition, false);
                    break;
                case 8:
                    skew = AnalyticsLogger2.parseFloatValue(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnalyticsLogger2.parseFloatValue(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        if (z) {
            reader.end();
        }
        // Example: a static anchor whose only keyframe ends at (0,0) becomes null, so the
        // transform holds no anchor at all. The position check never drops a SplitPathValue,
        // whatever its value.
        if (anchorPoint != null && anchorPoint.isStatic() && ((PointF) ((Keyframe) anchorPoint.keyframes.get(0)).endValue).equals(0.0f, 0.0f)) {
            anchorPoint = null;
        }
        if (position != null && !(position instanceof SplitPathValue) && position.isStatic() && ((PointF) ((Keyframe) position.keyframes().get(0)).endValue).equals(0.0f, 0.0f)) {
            position = null;
        }
        if (rotation != null && rotation.isStatic() && ((Float) ((Keyframe) ((List) rotation.keyframes).get(0)).endValue).floatValue() == 0.0f) {
            rotation = null;
        }
        if (scale != null && scale.isStatic() && ((ScaleXY) ((Keyframe) ((List) scale.keyframes).get(0)).endValue).x == 1.0f && ((ScaleXY) ((Keyframe) ((List) scale.keyframes).get(0)).endValue).y == 1.0f) {
            scale = null;
        }
        if (skew != null && skew.isStatic() && ((Float) ((Keyframe) ((List) skew.keyframes).get(0)).endValue).floatValue() == 0.0f) {
            skew = null;
        }
        if (skewAngle != null && skewAngle.isStatic() && ((Float) ((Keyframe) ((List) skewAngle.keyframes).get(0)).endValue).floatValue() == 0.0f) {
            skewAngle = null;
        }
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
