/*
 * Measures child constraint widgets through a Measurer and flags children for remeasuring;
 * subclasses implement layoutContainer. measureChild writes the requested modes and sizes into the
 * one reused measureInfo, lets the measurer fill in the results, and copies the measured width,
 * height and baseline onto the child.
 */
package com.elvino.math;

public abstract class BaseLayoutContainer extends LayoutBase {
   public int mWidthSpec = 0;
   public int mHeightSpec = 0;
   public int mPaddingLeft = 0;
   public int mPaddingTop = 0;
   public int mPaddingRight = 0;
   public int mPaddingBottom = 0;
   public boolean mNeedsDispatchLayout = false;
   public int mLastMeasureWidth = 0;
   public int mLastMeasureHeight = 0;
   public final Measure measureInfo = new Measure();
   public Measurer measurer = null;

   public final void measureChild(ConstraintWidget child, int widthMode, int widthSize, int heightMode, int heightSize) {
      Measurer currentMeasurer;

      // Take the measurer from the parent container until one is found.
      while (true) {
         currentMeasurer = this.measurer;
         if (currentMeasurer != null) {
            break;
         }

         ConstraintWidget parentWidget = this.parent;
         if (parentWidget == null) {
            break;
         }

         // The parent's measurer is cached in this.measurer, so later calls skip the walk; the
         // cast requires the parent to be a ConstraintWidgetContainer.
         this.measurer = ((ConstraintWidgetContainer)parentWidget).measurer;
      }

      Measure info = this.measureInfo;
      info.horizontalBehavior = widthMode;
      info.verticalBehavior = heightMode;
      info.horizontalDimension = widthSize;
      info.verticalDimension = heightSize;
      currentMeasurer.measure(child, info);
      child.setWidth(info.measuredWidth);
      child.setHeight(info.measuredHeight);
      child.hasBaseline = info.measuredHasBaseline;
      // This second assignment decides hasBaseline: a measured baseline of 0 gives false even when
      // measuredHasBaseline was true.
      child.hasBaseline = (child.baselineDistance = info.measuredBaseline) > 0;
   }

   @Override
   public final void markChildrenDirty() {
      // Only the first widgetsCount slots are visited, and null slots are skipped.
      for (int i = 0; i < this.widgetsCount; i++) {
         ConstraintWidget widget = this.widgets[i];
         if (widget != null) {
            widget.needsRemeasure = true;
         }
      }
   }

   public abstract void layoutContainer(int widthMode, int widthSize, int heightMode, int heightSize);
}
