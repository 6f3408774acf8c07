/*
 * Holds one set of constraint data for a view, split into layout, property, motion and transform
 * groups, and supports two operations on it. applyTo copies the layout group onto a
 * ConstraintLayoutParams and then has the params validate themselves, and the other three groups
 * take no part in that. clone builds a fresh set and copies each group field by field, so later
 * writes to the copy's scalar fields leave the original untouched. The set's id travels with the
 * clone, but its constraints map does not.
 */
package com.elvino.math;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintSet {
    /**
     * Identifies this set; applyTo never reads it, and clone only carries it across to the copy.
     */
    public int constraintSetId;
    /**
     * The four attribute groups are final and created with the set, so they are never null, and
     * clone writes into the copy's own instances instead of replacing them.
     */
    public final LayoutAttributes motion = new LayoutAttributes();
    public final PropertyAttributes propertySet = new PropertyAttributes();
    public final LayoutConstraints layout = new LayoutConstraints();
    public final TransformAttributes transform = new TransformAttributes();
    /**
     * This raw map has no key or value types. Neither method here reads it, and a clone starts
     * with its own fresh empty map.
     */
    public HashMap constraints = new HashMap();

    /**
     * Writes the layout group onto the given params, overwriting anchors, margins, bias, circle
     * values, ratio, weights, chain styles, match-constraint limits, guideline values and size.
     * Some layout fields are not transferred at all, including isGuideline, guidelineUseRtl,
     * baselineMargin, goneLeftMargin, goneRightMargin, the barrier fields, helperType and
     * referenceIds.
     */
    public final void applyTo(ConstraintLayoutParams layoutParams) {
        LayoutConstraints layout = this.layout;
        layoutParams.leftToLeft = layout.leftToLeft;
        layoutParams.leftToRight = layout.leftToRight;
        layoutParams.rightToLeft = layout.rightToLeft;
        layoutParams.rightToRight = layout.rightToRight;
        layoutParams.topToTop = layout.topToTop;
        layoutParams.topToBottom = layout.topToBottom;
        layoutParams.bottomToTop = layout.bottomToTop;
        layoutParams.bottomToBottom = layout.bottomToBottom;
        layoutParams.baselineToBaseline = layout.baselineToBaseline;
        layoutParams.baselineToTop = layout.baselineToTop;
        layoutParams.baselineToBottom = layout.baselineToBottom;
        layoutParams.startToEnd = layout.startToEnd;
        layoutParams.startToStart = layout.startToStart;
        layoutParams.endToStart = layout.endToStart;
        layoutParams.endToEnd = layout.endToEnd;
        layoutParams.leftMargin = layout.leftMargin;
        layoutParams.rightMargin = layout.rightMargin;
        layoutParams.topMargin = layout.topMargin;
        layoutParams.bottomMargin = layout.bottomMargin;
        layoutParams.goneStartMargin = layout.goneStartMargin;
        layoutParams.goneEndMargin = layout.goneEndMargin;
        layoutParams.goneTopMargin = layout.goneTopMargin;
        layoutParams.goneBottomMargin = layout.goneBottomMargin;
        layoutParams.horizontalBias = layout.horizontalBias;
        layoutParams.verticalBias = layout.verticalBias;
        layoutParams.circleConstraint = layout.circleConstraint;
        layoutParams.circleRadius = layout.circleRadius;
        layoutParams.circleAngle = layout.circleAngle;
        layoutParams.dimensionRatio = layout.dimensionRatio;
        layoutParams.editorAbsoluteX = layout.editorAbsoluteX;
        layoutParams.editorAbsoluteY = layout.editorAbsoluteY;
        layoutParams.verticalWeight = layout.verticalWeight;
        layoutParams.horizontalWeight = layout.horizontalWeight;
        layoutParams.verticalChainStyle = layout.verticalChainStyle;
        layoutParams.horizontalChainStyle = layout.horizontalChainStyle;
        layoutParams.constrainedWidth = layout.constrainedWidth;
        layoutParams.constrainedHeight = layout.constrainedHeight;
        layoutParams.matchConstraintDefaultWidth = layout.widthDefault;
        layoutParams.matchConstraintDefaultHeight = layout.heightDefault;
        layoutParams.matchConstraintMaxWidth = layout.widthMax;
        layoutParams.matchConstraintMaxHeight = layout.heightMax;
        layoutParams.matchConstraintMinWidth = layout.widthMin;
        layoutParams.matchConstraintMinHeight = layout.heightMin;
        layoutParams.matchConstraintPercentWidth = layout.widthPercent;
        layoutParams.matchConstraintPercentHeight = layout.heightPercent;
        layoutParams.orientation = layout.orientation;
        layoutParams.guidePercent = layout.guidePercent;
        layoutParams.guideBegin = layout.guideBegin;
        layoutParams.guideEnd = layout.guideEnd;
        layoutParams.width = layout.width;
        layoutParams.height = layout.height;
        // A null tag in the layout group leaves whatever tag the params already carry, while a
        // non-null tag replaces it.
        String constraintTag = layout.constraintTag;
        if (constraintTag != null) {
            layoutParams.constraintTag = constraintTag;
        }
        layoutParams.wrapBehaviorInParent = layout.wrapBehavior;
        // Start and end margins are stored through setter calls rather than direct field writes,
        // and only after all the plain field assignments above.
        layoutParams.setMarginStart(layout.startMargin);
        layoutParams.setMarginEnd(layout.endMargin);
        // validate is called only after every value above has been written, so it works on the
        // final combination of anchors, sizes and margins.
        layoutParams.validate();
    }

    @Override // java.lang.Object
    public final Object clone() {
        ConstraintSet copy = new ConstraintSet();
        LayoutConstraints copyLayout = copy.layout;
        // The getClass calls only dereference their objects and have no other effect on the copy.
        copyLayout.getClass();
        LayoutConstraints layout = this.layout;
        copyLayout.isGuideline = layout.isGuideline;
        copyLayout.width = layout.width;
        copyLayout.height = layout.height;
        copyLayout.guideBegin = layout.guideBegin;
        copyLayout.guideEnd = layout.guideEnd;
        copyLayout.guidePercent = layout.guidePercent;
        copyLayout.guidelineUseRtl = layout.guidelineUseRtl;
        copyLayout.leftToLeft = layout.leftToLeft;
        copyLayout.leftToRight = layout.leftToRight;
        copyLayout.rightToLeft = layout.rightToLeft;
        copyLayout.rightToRight = layout.rightToRight;
        copyLayout.topToTop = layout.topToTop;
        copyLayout.topToBottom = layout.topToBottom;
        copyLayout.bottomToTop = layout.bottomToTop;
        copyLayout.bottomToBottom = layout.bottomToBottom;
        copyLayout.baselineToBaseline = layout.baselineToBaseline;
        copyLayout.baselineToTop = layout.baselineToTop;
        copyLayout.baselineToBottom = layout.baselineToBottom;
        copyLayout.startToEnd = layout.startToEnd;
        copyLayout.startToStart = layout.startToStart;
        copyLayout.endToStart = layout.endToStart;
        copyLayout.endToEnd = layout.endToEnd;
        copyLayout.horizontalBias = layout.horizontalBias;
        copyLayout.verticalBias = layout.verticalBias;
        copyLayout.dimensionRatio = layout.dimensionRatio;
        copyLayout.circleConstraint = layout.circleConstraint;
        copyLayout.circleRadius = layout.circleRadius;
        copyLayout.circleAngle = layout.circleAngle;
        copyLayout.editorAbsoluteX = layout.editorAbsoluteX;
        copyLayout.editorAbsoluteY = layout.editorAbsoluteY;
        copyLayout.orientation = layout.orientation;
        copyLayout.leftMargin = layout.leftMargin;
        copyLayout.rightMargin = layout.rightMargin;
        copyLayout.topMargin = layout.topMargin;
        copyLayout.bottomMargin = layout.bottomMargin;
        copyLayout.endMargin = layout.endMargin;
        copyLayout.startMargin = layout.startMargin;
        copyLayout.baselineMargin = layout.baselineMargin;
        copyLayout.goneLeftMargin = layout.goneLeftMargin;
        copyLayout.goneTopMargin = layout.goneTopMargin;
        copyLayout.goneRightMargin = layout.goneRightMargin;
        copyLayout.goneBottomMargin = layout.goneBottomMargin;
        copyLayout.goneEndMargin = layout.goneEndMargin;
        copyLayout.goneStartMargin = layout.goneStartMargin;
        copyLayout.goneBaselineMargin = layout.goneBaselineMargin;
        copyLayout.verticalWeight = layout.verticalWeight;
        copyLayout.horizontalWeight = layout.horizontalWeight;
        copyLayout.horizontalChainStyle = layout.horizontalChainStyle;
        copyLayout.verticalChainStyle = layout.verticalChainStyle;
        copyLayout.widthDefault = layout.widthDefault;
        copyLayout.heightDefault = layout.heightDefault;
        copyLayout.widthMax = layout.widthMax;
        copyLayout.heightMax = layout.heightMax;
        copyLayout.widthMin = layout.widthMin;
        copyLayout.heightMin = layout.heightMin;
        copyLayout.widthPercent = layout.widthPercent;
        copyLayout.heightPercent = layout.heightPercent;
        copyLayout.barrierDirection = layout.barrierDirection;
        copyLayout.barrierMargin = layout.barrierMargin;
        copyLayout.helperType = layout.helperType;
        copyLayout.constraintTag = layout.constraintTag;
        // Reference ids are only copied when they were not given as a string.
        int[] referenceIds = layout.referenceIds;
        if (referenceIds == null || layout.referenceIdString != null) {
            copyLayout.referenceIds = null;
        } else {
            // Arrays.copyOf gives the clone its own array of the same length, so editing one set's
            // ids never alters the other's. For example, ids {5, 9} with no id string give the
            // copy a separate {5, 9}. When an id string is present, the copy gets null ids and
            // keeps only the string.
            copyLayout.referenceIds = Arrays.copyOf(referenceIds, referenceIds.length);
        }
        copyLayout.referenceIdString = layout.referenceIdString;
        copyLayout.constrainedWidth = layout.constrainedWidth;
        copyLayout.constrainedHeight = layout.constrainedHeight;
        copyLayout.barrierAllowsGoneWidgets = layout.barrierAllowsGoneWidgets;
        copyLayout.wrapBehavior = layout.wrapBehavior;
        // The property, motion and transform groups are copied in the same way, field by field
        // into the copy's existing instances.
        PropertyAttributes copyPropertySet = copy.propertySet;
        copyPropertySet.getClass();
        PropertyAttributes propertySet = this.propertySet;
        propertySet.getClass();
        copyPropertySet.applied = propertySet.applied;
        copyPropertySet.visibilityMode = propertySet.visibilityMode;
        copyPropertySet.progress = propertySet.progress;
        copyPropertySet.alpha = propertySet.alpha;
        LayoutAttributes copyMotion = copy.motion;
        copyMotion.getClass();
        LayoutAttributes motion = this.motion;
        motion.getClass();
        copyMotion.applied = motion.applied;
        copyMotion.transitionEasing = motion.transitionEasing;
        copyMotion.pathMotionArc = motion.pathMotionArc;
        copyMotion.animateRelativeTo = motion.animateRelativeTo;
        TransformAttributes copyTransform = copy.transform;
        copyTransform.getClass();
        TransformAttributes transform = this.transform;
        transform.getClass();
        copyTransform.applied = transform.applied;
        copyTransform.rotation = transform.rotation;
        copyTransform.rotationX = transform.rotationX;
        copyTransform.rotationY = transform.rotationY;
        copyTransform.scaleX = transform.scaleX;
        copyTransform.scaleY = transform.scaleY;
        copyTransform.pivotX = transform.pivotX;
        copyTransform.pivotY = transform.pivotY;
        copyTransform.translationX = transform.translationX;
        copyTransform.translationY = transform.translationY;
        copyTransform.translationZ = transform.translationZ;
        copyTransform.applyElevation = transform.applyElevation;
        copyTransform.elevation = transform.elevation;
        // The id is copied last; until this line the clone still carries the int default of zero.
        copy.constraintSetId = this.constraintSetId;
        return copy;
    }
}
