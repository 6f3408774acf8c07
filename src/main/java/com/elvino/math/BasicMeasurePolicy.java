/*
 * Measures a list of children and lays them out in one of seven ways chosen by an integer kind,
 * returning receiver.layout with a width, a height, an empty map and a placement object holding
 * the measured children. Most branches measure each child against the incoming constraints; the
 * grid uses fixed per-cell constraints instead, and the constrained kind measures nothing. Size
 * comes from the constraints, from the largest child, or from a fixed pattern, depending on the
 * kind. The four intrinsic-size methods ignore the kind and delegate to NodeChainUtil.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class BasicMeasurePolicy implements MeasurePolicy {
    /**
     * The number passed here selects the matching case in measure; any kind outside 0 to 5 falls
     * to the flow layout, as Flow's 6 does.
     */
    public static final BasicMeasurePolicy Constrained = new BasicMeasurePolicy(0);
    public static final BasicMeasurePolicy Row = new BasicMeasurePolicy(1);
    public static final BasicMeasurePolicy Column = new BasicMeasurePolicy(2);
    public static final BasicMeasurePolicy Text = new BasicMeasurePolicy(3);
    public static final BasicMeasurePolicy Box = new BasicMeasurePolicy(4);
    public static final BasicMeasurePolicy Grid = new BasicMeasurePolicy(5);
    public static final BasicMeasurePolicy Flow = new BasicMeasurePolicy(6);
    
    /**
     * Fixed at construction and read only by the switch in measure, because the intrinsic methods
     * make the same call for every kind.
     */
    public final int kind;

    public BasicMeasurePolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public final MeasureResult measure(Resolvable receiver, List measurables, long constraints) {
        // The same empty map is passed as the third layout argument in every branch.
        EmptyMap placement = EmptyMap.INSTANCE;

        // switch por tipo
        switch (kind) {
            // Measures no children: the size comes from TimeKey.minWidth and minHeight of the
            // constraints, and Placements.EMPTY places nothing.
            case 0:
                return receiver.layout(
                    TimeKey.minWidth(constraints),
                    TimeKey.minHeight(constraints),
                    placement,
                    Placements.EMPTY
                );

            case 1: // Row
                ArrayList<Placeable> rowPlaceables = new ArrayList<>(measurables.size());
                for (int i = 0, n = measurables.size(); i < n; i++) {
                    Constraints2 measurable = (Constraints2) measurables.get(i);
                    rowPlaceables.add(measurable.measure(constraints));
                }
                // Every child was measured against the same incoming constraints, and the size
                // comes from TimeKey.maxWidth and maxHeight, so it does not change with the number
                // or size of the children.
                return receiver.layout(
                    TimeKey.maxWidth(constraints),
                    TimeKey.maxHeight(constraints),
                    placement,
                    new PlaceablesPlacement(1, rowPlaceables)
                );

            case 2: // Column
                ArrayList<Placeable> colPlaceables = new ArrayList<>(measurables.size());
                for (int i = 0, n = measurables.size(); i < n; i++) {
                    Constraints2 m = (Constraints2) measurables.get(i);
                    colPlaceables.add(m.measure(constraints));
                }
                // Width and height are each the largest over all children, found in separate
                // passes: children of 30x50 and 40x20 give 40x50, and no children give 0x0.
                int widthCol = 0;
                for (int i = 0, n = colPlaceables.size(); i < n; i++) {
                    Placeable p = (Placeable) colPlaceables.get(i);
                    widthCol = Math.max(widthCol, p.width);
                }
                int heightCol = 0;
                for (int i = 0, n = colPlaceables.size(); i < n; i++) {
                    Placeable p = (Placeable) colPlaceables.get(i);
                    heightCol = Math.max(heightCol, p.height);
                }
                return receiver.layout(
                    widthCol,
                    heightCol,
                    placement,
                    new PlaceablesPlacement(3, colPlaceables)
                );

            case 3: // Text
                CoroutineUtils.checkNotNullParameter(receiver, "$this$Layout");
                CoroutineUtils.checkNotNullParameter(measurables, "measurables");
                // Exactly one child is required; zero or several throw IllegalArgumentException
                // before anything is measured.
                boolean textOnly = (measurables.size() == 1);
                if (!textOnly) {
                    throw new IllegalArgumentException(
                        "text for Snackbar expected to have exactly only one child"
                            .toString()
                    );
                }
                Placeable textP = ((Constraints2) ListExtensions.first(measurables)).measure(constraints);
                // Both values are read from the one measured child; Integer.MIN_VALUE from either
                // lookup means it is missing, and each check throws.
                int firstBl = textP.get(Providers2.defaultProvider);
                int lastBl = textP.get(Providers2.alternateProvider);
                boolean hasFirst = (firstBl != Integer.MIN_VALUE);
                if (!hasFirst) {
                    throw new IllegalArgumentException(
                        "No baselines for text".toString()
                    );
                }
                boolean hasLast = (lastBl != Integer.MIN_VALUE);
                if (!hasLast) {
                    throw new IllegalArgumentException(
                        "No baselines for text".toString()
                    );
                }
                // equal baselines mean a single line of text
                int totalH = Math.max(
                    receiver.roundToPx(firstBl == lastBl ? SnackbarDimens.oneLineHeight : SnackbarDimens.twoLineHeight),
                    textP.height
                );
                // The height is the larger of the rounded fixed height and the child's own height:
                // a rounded 48 px against a 60 px child gives 60. Width is TimeKey.maxWidth of the
                // constraints.
                return receiver.layout(
                    TimeKey.maxWidth(constraints),
                    totalH,
                    placement,
                    new SnackbarTextPlacement(totalH, textP)
                );

            // Sizes to its children: 0x0 and the no-children placement for none, the child's own
            // size for one, and the largest width and largest height for several.
            case 4: // Box
                int boxW, boxH;
                Function1 lambda;
                if (measurables.size() == 0) {
                    lambda = EmptyPlacements.NO_CHILDREN;
                    boxW = 0; 
                    boxH = 0;
                } else if (measurables.size() == 1) {
                    // single child
                    Constraints2 single = (Constraints2) measurables.get(0);
                    // The single child is measured with the incoming constraints, and the box
                    // takes exactly its size.
                    Placeable p = single.measure(constraints);
                    boxW = p.width;
                    boxH = p.height;
                    lambda = new SinglePlacement(9, p);
                } else {
                    // muchos children
                    ArrayList<Placeable> boxPlaceables = new ArrayList<>(measurables.size());
                    for (int i = 0, n = measurables.size(); i < n; i++) {
                        Constraints2 m = (Constraints2) measurables.get(i);
                        boxPlaceables.add(m.measure(constraints));
                    }
                    // The widest and the tallest child may differ: children of 10x80 and 50x20
                    // give a 50x80 box.
                    int widthBox = 0, heightBox = 0;
                    if (!boxPlaceables.isEmpty()) {
                        // find max dimensions
                        for (int i = 0, max = ListFactory.lastIndex(boxPlaceables); i <= max; i++) {
                            Placeable p = (Placeable) boxPlaceables.get(i);
                            widthBox = Math.max(widthBox, p.width);
                            heightBox = Math.max(heightBox, p.height);
                        }
                    }
                    boxW = widthBox;
                    boxH = heightBox;
                    lambda = new PlaceablesPlacement(5, boxPlaceables);
                }
                return receiver.layout(boxW, boxH, placement, lambda);

            // Arranges one to six children in fixed patterns scaled from cell. Each pattern entry
            // holds the fixed square constraints and offset for one child, and the pattern also
            // fixes the layout height.
            case 5: // Grid
                CoroutineUtils.checkNotNullParameter(receiver, "$this$Layout");
                CoroutineUtils.checkNotNullParameter(measurables, "measurables");
                // cell comes from TimeKey.minWidth of the constraints; every size and offset below
                // is derived from it with integer division.
                int cell = TimeKey.minWidth(constraints);
                Pair gridPlacement;
                int cols = measurables.size();
                switch (cols) {
                    case 1:
                        // One child fills a cell-by-cell square at the origin: with cell 300, one
                        // 300x300 child and height 300.
                        gridPlacement = TuplesKt.to(
                            ListFactory.listOfOne(
                                TuplesKt.to(
                                    new TimeKey(ConstraintsFactory.fixed(cell, cell)),
                                    new LongBox(LongBox.ZERO)
                                )
                            ),
                            cell
                        );
                        break;
                    case 2:
                        {
                            // Two half-size squares side by side: with cell 300, two 150x150
                            // children at x 0 and x 150, height 150.
                            int gap = cell / 2;
                            List offsets = ListFactory.listOf(new Pair[]{
                                GridCells.cell(
                                    LongBox.ZERO,
                                    new TimeKey(ConstraintsFactory.fixed(gap, gap))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(gap, 0),
                                    new TimeKey(ConstraintsFactory.fixed(gap, gap))
                                )
                            });
                            gridPlacement = TuplesKt.to(offsets, gap);
                        }
                        break;
                    case 3:
                        {
                            // Division happens before multiplication, so sizes truncate: with cell
                            // 300, a 200x200 square at the origin and two 100x100 squares at (200,
                            // 0) and (200, 100), height 200; with cell 100 the sizes are 66 and
                            // 33, so the row is 99 wide.
                            int second = cell / 3 * 2;
                            List offsets = ListFactory.listOf(new Pair[]{
                                GridCells.cell(
                                    LongBox.ZERO,
                                    new TimeKey(ConstraintsFactory.fixed(second, second))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(second, 0),
                                    new TimeKey(ConstraintsFactory.fixed(cell / 3, cell / 3))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(second, cell / 3),
                                    new TimeKey(ConstraintsFactory.fixed(cell / 3, cell / 3))
                                )
                            });
                            gridPlacement = TuplesKt.to(offsets, second);
                        }
                        break;
                    case 4:
                        {
                            // With cell 300, part is 300 / 4 * 3 = 225: one 225x225 square, then
                            // three 75x75 squares stacked at x 225 and y 0, 75 and 150, height
                            // 225.
                            int part = cell / 4 * 3;
                            List offsets = ListFactory.listOf(new Pair[]{
                                GridCells.cell(
                                    LongBox.ZERO,
                                    new TimeKey(ConstraintsFactory.fixed(part, part))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(part, 0),
                                    new TimeKey(ConstraintsFactory.fixed(cell / 4, cell / 4))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(part, cell / 4),
                                    new TimeKey(ConstraintsFactory.fixed(cell / 4, cell / 4))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(part, cell / 4 * 2),
                                    new TimeKey(ConstraintsFactory.fixed(cell / 4, cell / 4))
                                )
                            });
                            gridPlacement = TuplesKt.to(offsets, part);
                        }
                        break;
                    case 5:
                        {
                            // Two rows of different sizes: with cell 300, three 100x100 squares at
                            // x 0, 100 and 200, then two 150x150 squares at y 100; height is 100 +
                            // 150 = 250.
                            int tw = cell / 3 * 2;
                            int tn = cell / 3;
                            List offsets = ListFactory.listOf(new Pair[]{
                                GridCells.cell(
                                    LongBox.ZERO,
                                    new TimeKey(ConstraintsFactory.fixed(tn, tn))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(tn, 0),
                                    new TimeKey(ConstraintsFactory.fixed(tn, tn))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(tw, 0),
                                    new TimeKey(ConstraintsFactory.fixed(tn, tn))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(0, tn),
                                    new TimeKey(ConstraintsFactory.fixed(cell / 2, cell / 2))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(cell / 2, tn),
                                    new TimeKey(ConstraintsFactory.fixed(cell / 2, cell / 2))
                                )
                            });
                            gridPlacement = TuplesKt.to(offsets, tn + cell / 2);
                        }
                        break;
                    case 6:
                        {
                            // Three columns by two rows of equal squares: with cell 300, six
                            // 100x100 squares and height 200.
                            int first = cell / 3;
                            List offsets = ListFactory.listOf(new Pair[]{
                                GridCells.cell(
                                    LongBox.ZERO,
                                    new TimeKey(ConstraintsFactory.fixed(first, first))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(first, 0),
                                    new TimeKey(ConstraintsFactory.fixed(first, first))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(first * 2, 0),
                                    new TimeKey(ConstraintsFactory.fixed(first, first))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(0, first),
                                    new TimeKey(ConstraintsFactory.fixed(first, first))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(first, first),
                                    new TimeKey(ConstraintsFactory.fixed(first, first))
                                ),
                                GridCells.cell(
                                    OffsetMath.intOffset(first * 2, first),
                                    new TimeKey(ConstraintsFactory.fixed(first, first))
                                )
                            });
                            gridPlacement = TuplesKt.to(offsets, first * 2);
                        }
                        break;
                    default:
                        // Zero children or more than six give no pattern and height 0, so no child
                        // is measured.
                        gridPlacement = TuplesKt.to(
                            EmptyList.INSTANCE,
                            0
                        );
                }
                // component1 is the list of per-child entries and component2 the layout height.
                List gridOffsets = (List) gridPlacement.component1();
                int gridHeight = ((Number) gridPlacement.component2()).intValue();
                Iterable<Constraints2> itAll = measurables;
                ArrayList<Placeable> gridPlaceables = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(itAll));
                int idx = 0;
                for (Constraints2 m : itAll) {
                    // For counts one to six the entry count equals the child count, so this stop
                    // only fires for the empty default pattern.
                    if (idx >= gridOffsets.size()) {
                        break;
                    }
                    Pair entry = (Pair) gridOffsets.get(idx++);
                    // Each child is measured against the fixed constraints in its own entry, not
                    // the incoming ones.
                    gridPlaceables.add(m.measure(((TimeKey) entry.getFirst()).value));
                }
                // Width is TimeKey.maxWidth of the constraints whatever the pattern's actual
                // extent.
                return receiver.layout(
                    TimeKey.maxWidth(constraints),
                    gridHeight,
                    placement,
                    new OffsetPlacement(gridPlaceables, gridOffsets, 0)
                );

            // Used for kind 6 and any other kind not listed above. Children go left to right and
            // wrap to a new row when a child plus a gap of 8, rounded by roundToPx, would pass
            // TimeKey.maxWidth.
            default: // Flow
                CoroutineUtils.checkNotNullParameter(receiver, "$this$Layout");
                CoroutineUtils.checkNotNullParameter(measurables, "measurables");
                ArrayList<Placeable> flowPlaceables = new ArrayList<>();
                for (Constraints2 m : (Iterable<Constraints2>) measurables) {
                    flowPlaceables.add(m.measure(constraints));
                }
                // The current position is packed into one long: x is read from the high 32 bits
                // and y through LongBox.getY.
                long currentRow = LongBox.ZERO;
                ArrayList<LongBox> topLeftOffsets = new ArrayList<>();
                for (Placeable p : flowPlaceables) {
                    int rowX = (int) (currentRow >> 32);
                    int right = p.width + rowX;
                    float spacing = 8;
                    int nextX;
                    // The gap after the child must fit too: with maxWidth 100 and an 8 px gap, a
                    // 40-wide child at x 48 fits (48 + 40 + 8 = 96) but one at x 96 wraps (96 + 40
                    // + 8 = 144). A first child too wide for the row also wraps, leaving the row
                    // at y 0 empty.
                    if (receiver.roundToPx(spacing) + right > TimeKey.maxWidth(constraints)) {
                        // wrap to the next row
                        int bottom = LongBox.getY(currentRow) + p.height;
                        // The new row's y adds the wrapping child's own height and one gap, not
                        // the height of children already in the row.
                        currentRow = OffsetMath.intOffset(0, receiver.roundToPx(spacing) + bottom);
                        topLeftOffsets.add(new LongBox(currentRow));
                        // The wrapped child sits at x 0, so the next x is its width plus one gap.
                        nextX = receiver.roundToPx(spacing) + p.width;
                    } else {
                        topLeftOffsets.add(new LongBox(currentRow));
                        int end = rowX + p.width;
                        nextX = receiver.roundToPx(spacing) + end;
                    }
                    currentRow = LongBox.copyDefault(nextX, 0, currentRow, 2);
                }
                int finalW = TimeKey.maxWidth(constraints);
                // Content height is the last offset's y plus the last child's height, so earlier
                // children in that row do not change it; no children give 0.
                int finalH = flowPlaceables.isEmpty() ? 0 : LongBox.getY(((LongBox) ListExtensions.last(topLeftOffsets)).value) + ((Placeable) ListExtensions.last(flowPlaceables)).height;
                // A further rounded 8 is added below the content, so an empty flow still reports
                // that gap as its height.
                return receiver.layout(
                    finalW,
                    receiver.roundToPx(8) + finalH,
                    placement,
                    new OffsetPlacement(flowPlaceables, topLeftOffsets, 1)
                );
        }
    }

    // Intrinsic sizes use NodeChainUtil's defaults for every kind
    @Override
    public final int minIntrinsicWidth(IntrinsicScope r, List l, int h) {
        // Every branch makes the same call with this policy, so kind has no effect on intrinsic
        // sizes.
        switch (kind) {
            case 0: return NodeChainUtil.defaultMinIntrinsicWidth(this, r, l, h);
            case 1: return NodeChainUtil.defaultMinIntrinsicWidth(this, r, l, h);
            case 2: return NodeChainUtil.defaultMinIntrinsicWidth(this, r, l, h);
            case 3: return NodeChainUtil.defaultMinIntrinsicWidth(this, r, l, h);
            case 4: return NodeChainUtil.defaultMinIntrinsicWidth(this, r, l, h);
            case 5: return NodeChainUtil.defaultMinIntrinsicWidth(this, r, l, h);
            default: return NodeChainUtil.defaultMinIntrinsicWidth(this, r, l, h);
        }
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope r, List l, int h) {
        // Same shape as the width case: every kind delegates to the default minimum-height helper.
        switch (kind) {
            case 0: return NodeChainUtil.defaultMinIntrinsicHeight(this, r, l, h);
            case 1: return NodeChainUtil.defaultMinIntrinsicHeight(this, r, l, h);
            case 2: return NodeChainUtil.defaultMinIntrinsicHeight(this, r, l, h);
            case 3: return NodeChainUtil.defaultMinIntrinsicHeight(this, r, l, h);
            case 4: return NodeChainUtil.defaultMinIntrinsicHeight(this, r, l, h);
            case 5: return NodeChainUtil.defaultMinIntrinsicHeight(this, r, l, h);
            default: return NodeChainUtil.defaultMinIntrinsicHeight(this, r, l, h);
        }
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope r, List l, int h) {
        // Same shape again: every kind delegates to the default maximum-width helper.
        switch (kind) {
            case 0: return NodeChainUtil.defaultMaxIntrinsicWidth(this, r, l, h);
            case 1: return NodeChainUtil.defaultMaxIntrinsicWidth(this, r, l, h);
            case 2: return NodeChainUtil.defaultMaxIntrinsicWidth(this, r, l, h);
            case 3: return NodeChainUtil.defaultMaxIntrinsicWidth(this, r, l, h);
            case 4: return NodeChainUtil.defaultMaxIntrinsicWidth(this, r, l, h);
            case 5: return NodeChainUtil.defaultMaxIntrinsicWidth(this, r, l, h);
            default: return NodeChainUtil.defaultMaxIntrinsicWidth(this, r, l, h);
        }
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope r, List l, int h) {
        // Same shape again: every kind delegates to the default maximum-height helper.
        switch (kind) {
            case 0: return NodeChainUtil.defaultMaxIntrinsicHeight(this, r, l, h);
            case 1: return NodeChainUtil.defaultMaxIntrinsicHeight(this, r, l, h);
            case 2: return NodeChainUtil.defaultMaxIntrinsicHeight(this, r, l, h);
            case 3: return NodeChainUtil.defaultMaxIntrinsicHeight(this, r, l, h);
            case 4: return NodeChainUtil.defaultMaxIntrinsicHeight(this, r, l, h);
            case 5: return NodeChainUtil.defaultMaxIntrinsicHeight(this, r, l, h);
            default: return NodeChainUtil.defaultMaxIntrinsicHeight(this, r, l, h);
        }
    }
}
