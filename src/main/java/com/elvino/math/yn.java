/*
 * Reads animation values from a v64 reader into keyframe objects. parseAnimatableValue walks an
 * object whose names are matched against NAMES: index 0 ("k") goes through parseKeyframes, while
 * "x" and "y" are parsed as separate components. parseKeyframes yields either a list of keyframes
 * or a single value, depending on the next token.
 */
package com.elvino.math;

import java.util.ArrayList;

public abstract class yn {
    public static final ConnectionState NAMES = ConnectionState.fromStrings("k", "x", "y");

    public static KeyframeList parseKeyframes(v64 reader, AnimationComposition composition) throws kj3 {
        ArrayList list = new ArrayList<>();
        // When reader.I() returns 1, each element is read as a keyframe and the list's times are
        // adjusted by KeyframeUtils.fixTimes; any other token becomes one KeyframeItem holding a
        // parsed value.
        if (reader.I() == 1) {
            reader.b();
            while (reader.h()) {
                boolean startsWithObject = reader.I() == 3;
                KeyframeItem keyframe = jd4.b(reader, composition, PathUtils2.getScreenDensity(), PathValueFactory.A, startsWithObject, false);
                list.add(new n96(composition, keyframe));
            }
            reader.d();
            KeyframeUtils.fixTimes(list);
        } else {
            list.add(new KeyframeItem(ValueParsers.parseValue(reader, PathUtils2.getScreenDensity())));
        }
        return new KeyframeList(list);
    }

    public static do_ parseAnimatableValue(v64 reader, AnimationComposition composition) throws kj3 {
        KeyframeList animatableFloatValue = null;
        SplitComponentValue animatableFloatValue2 = null;
        boolean hasExpression = false;
        SplitComponentValue animatableSplitDimensionPathValue = null;
        reader.c();
        while (reader.I() != 4) {
            int iSelectName = reader.M(NAMES);
            if (iSelectName != 0) {
                if (iSelectName == 1) {
                    // When reader.I() returns 6, the value is consumed with V() and hasExpression
                    // is set, so this component stays null.
                    if (reader.I() != 6) {
                        animatableSplitDimensionPathValue = ComposeUtils.parseAnimatable(reader, composition, true);
                    } else {
                        reader.V();
                        hasExpression = true;
                    }
                } else if (iSelectName != 2) {
                    reader.Q();
                    reader.V();
                } else if (reader.I() != 6) {
                    animatableFloatValue2 = ComposeUtils.parseAnimatable(reader, composition, true);
                } else {
                    reader.V();
                    hasExpression = true;
                }
            } else {
                animatableFloatValue = parseKeyframes(reader, composition);
            }
        }
        reader.e();
        if (hasExpression) {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        // A "k" entry wins over "x" and "y" even if they were also parsed; without it, the split
        // value holds null for any component that was missing or skipped.
        if (animatableFloatValue != null) {
            return animatableFloatValue;
        }
        return new AnimatableSplitValue(animatableSplitDimensionPathValue, animatableFloatValue2);
    }
}
