/*
 * Works out a widget's horizontal placement as a run made of a start node, an end node and a width
 * dimension node. apply() sets up the links: it ties start and end to the nodes behind the left
 * and right anchors, to the parent's run, or to each other, and for behaviour 3 it ties the width
 * to vertical or parent nodes. update(Dependency) then reads the first target of each node, so it
 * relies on those links being in place. It derives the width from a percent, a ratio, a wrap limit
 * or the gap between targets, and places start by bias with end at start plus width.
 * applyToWidget() copies a resolved start into positionX, and clear() and reset() drop the
 * results.
 */
package com.elvino.math;

import java.util.ArrayList;

public final class HorizontalRun extends LayoutRun {
    /**
     * Static scratch array that fitRatio fills with width at index 0 and height at index 1. Every
     * instance shares it, so callers read both values straight after each call.
     */
    public static final int[] tempSize = new int[2];

    public HorizontalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
        // Tags the start and end nodes with types 4 and 5 and sets orientation 0.
        this.start.type = 4;
        this.end.type = 5;
        this.orientation = 0;
    }

    // Writes into result the width and height that fit the given ratio into the available box.
    public static void fitRatio(int[] result, int left, int right, int top, int bottom, float ratio, int side) {
        int width = right - left;
        int height = bottom - top;
        // side 0 keeps the height and sets width to height*ratio. side 1 keeps the width and sets
        // height to width*ratio. Any side other than -1, 0 or 1 leaves result untouched.
        if (side != -1) {
            if (side == 0) {
                // Adding 0.5f before the int cast rounds non-negative values to the nearest
                // integer; e.g. height 100 and ratio 2 give 200.5, which becomes 200.
                result[0] = (int) ((height * ratio) + 0.5f);
                result[1] = height;
            } else if (side == 1) {
                result[0] = width;
                result[1] = (int) ((width * ratio) + 0.5f);
            }
        } else {
            // With side -1 both fits are tried, width from the height first. E.g. a 300x100 box
            // with ratio 2 gives 200x100. A 100x100 box gives ratioWidth 200, which overflows, so
            // it falls back to 100 by 50. If neither fits, result keeps its old contents.
            int ratioWidth = (int) ((height * ratio) + 0.5f);
            int ratioHeight = (int) ((width / ratio) + 0.5f);
            if (ratioWidth <= width) {
                result[0] = ratioWidth;
                result[1] = height;
            } else if (ratioHeight <= height) {
                result[0] = width;
                result[1] = ratioHeight;
            }
        }
    }

    @Override
    public final void update(Dependency dependency) {
        // When the ordinal of runState is 3, everything below is skipped and only updateCenter
        // runs with the left and right anchors.
        if (Enums.ordinal(this.runState) != 3) {
            Transition2 transition2 = this.dimension;
            boolean resolved = transition2.resolved;
            ResolutionNode startNode = this.start;
            ResolutionNode endNode = this.end;
            // The width is only derived here while it is unresolved and behaviour is 3.
            // widthMatchDefault 2 takes a share of the parent's width; 3 works from the ratio.
            if (!resolved && this.behaviour == 3) {
                ConstraintWidget widget = this.widget;
                int matchDefault = widget.widthMatchDefault;
                if (matchDefault == 2) {
                    ConstraintWidget parent = widget.parent;
                    if (parent != null) {
                        ResolutionNode parentDimension = parent.horizontalRun.dimension;
                        if (parentDimension.resolved) {
                            // Rounded percent of the parent width; e.g. a parent of 400 with
                            // widthPercent 0.25 gives 100. Until the parent width resolves nothing
                            // happens, so a later update has to resolve it.
                            transition2.resolve((int) ((parentDimension.value * widget.widthPercent) + 0.5f));
                        }
                    }
                } else if (matchDefault == 3) {
                    int heightDefault = widget.heightMatchDefault;
                    // heightMatchDefault 0 or 3 fits the ratio between the anchor targets. Any
                    // other value sizes the width from the vertical dimension's value in the else
                    // branch.
                    if (heightDefault == 0 || heightDefault == 3) {
                        ResolutionNode verticalStart = widget.verticalRun.start;
                        ResolutionNode verticalEnd = widget.verticalRun.end;
                        boolean hasLeft = widget.left.target != null;
                        boolean hasTop = widget.top.target != null;
                        boolean hasRight = widget.right.target != null;
                        boolean hasBottom = widget.bottom.target != null;
                        int side = widget.ratioSide;
                        // All four sides are connected, so both axes are fitted into the box
                        // between the targets, inset by the margins. Width and height are then
                        // resolved together.
                        if (hasLeft && hasTop && hasRight && hasBottom) {
                            float ratio = widget.ratio;
                            int[] sizes = tempSize;
                            // When the vertical ends are already resolved, their own values are
                            // combined with the horizontal targets. This returns whether or not
                            // the horizontal nodes were ready, so the later cases are not tried.
                            if (verticalStart.resolved && verticalEnd.resolved) {
                                if (startNode.ready && endNode.ready) {
                                    fitRatio(sizes, ((ResolutionNode) startNode.targets.get(0)).value + startNode.margin, ((ResolutionNode) endNode.targets.get(0)).value - endNode.margin, verticalStart.value + verticalStart.margin, verticalEnd.value - verticalEnd.margin, ratio, side);
                                    transition2.resolve(sizes[0]);
                                    this.widget.verticalRun.dimension.resolve(sizes[1]);
                                }
                                return;
                            }
                            ArrayList verticalStartTargets = verticalStart.targets;
                            // When the horizontal ends are resolved, their values are used with
                            // the vertical targets. Control still falls through to the next check,
                            // which can fit again from all four targets.
                            if (startNode.resolved && endNode.resolved) {
                                if (!verticalStart.ready || !verticalEnd.ready) {
                                    return;
                                }
                                fitRatio(sizes, startNode.value + startNode.margin, endNode.value - endNode.margin, ((ResolutionNode) verticalStartTargets.get(0)).value + verticalStart.margin, ((ResolutionNode) verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, side);
                                transition2.resolve(sizes[0]);
                                this.widget.verticalRun.dimension.resolve(sizes[1]);
                            }
                            // Otherwise the fit waits until all four nodes are ready, then works
                            // from the four target values plus or minus the margins.
                            if (!startNode.ready || !endNode.ready || !verticalStart.ready || !verticalEnd.ready) {
                                return;
                            }
                            fitRatio(sizes, ((ResolutionNode) startNode.targets.get(0)).value + startNode.margin, ((ResolutionNode) endNode.targets.get(0)).value - endNode.margin, ((ResolutionNode) verticalStartTargets.get(0)).value + verticalStart.margin, ((ResolutionNode) verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, side);
                            transition2.resolve(sizes[0]);
                            this.widget.verticalRun.dimension.resolve(sizes[1]);
                        } else if (hasLeft && hasRight) {
                            if (!startNode.ready || !endNode.ready) {
                                return;
                            }
                            float ratio = widget.ratio;
                            int from = ((ResolutionNode) startNode.targets.get(0)).value + startNode.margin;
                            int to = ((ResolutionNode) endNode.targets.get(0)).value - endNode.margin;
                            // For side -1 or 0, limitedDimension bounds the width (axis 0) and the
                            // derived height (axis 1). If limiting the height changes it, the
                            // width is recomputed from it so the ratio still holds. E.g. a gap of
                            // 100 with ratio 2 gives scaled 200; if the limited height comes back
                            // as 150, the width becomes 75.
                            if (side == -1 || side == 0) {
                                int width = limitedDimension(to - from, 0);
                                int scaled = (int) ((width * ratio) + 0.5f);
                                int height = limitedDimension(scaled, 1);
                                if (scaled != height) {
                                    width = (int) ((height / ratio) + 0.5f);
                                }
                                transition2.resolve(width);
                                this.widget.verticalRun.dimension.resolve(height);
                            } else if (side == 1) {
                                int width = limitedDimension(to - from, 0);
                                int scaled = (int) ((width / ratio) + 0.5f);
                                int height = limitedDimension(scaled, 1);
                                if (scaled != height) {
                                    width = (int) ((height * ratio) + 0.5f);
                                }
                                transition2.resolve(width);
                                this.widget.verticalRun.dimension.resolve(height);
                            }
                        } else if (hasTop && hasBottom) {
                            if (!verticalStart.ready || !verticalEnd.ready) {
                                return;
                            }
                            float ratio = widget.ratio;
                            int from = ((ResolutionNode) verticalStart.targets.get(0)).value + verticalStart.margin;
                            int to = ((ResolutionNode) verticalEnd.targets.get(0)).value - verticalEnd.margin;
                            if (side == 0) {
                                int height = limitedDimension(to - from, 1);
                                int scaled = (int) ((height * ratio) + 0.5f);
                                int width = limitedDimension(scaled, 0);
                                if (scaled != width) {
                                    height = (int) ((width / ratio) + 0.5f);
                                }
                                transition2.resolve(width);
                                this.widget.verticalRun.dimension.resolve(height);
                            } else if (side == -1 || side == 1) {
                                int height = limitedDimension(to - from, 1);
                                int scaled = (int) ((height / ratio) + 0.5f);
                                int width = limitedDimension(scaled, 0);
                                if (scaled != width) {
                                    height = (int) ((width * ratio) + 0.5f);
                                }
                                transition2.resolve(width);
                                this.widget.verticalRun.dimension.resolve(height);
                            }
                        }
                    } else {
                        // The width comes from the vertical dimension's value. side -1 and 1
                        // multiply by ratio, side 0 divides, and any other side gives 0. E.g.
                        // height 50 with ratio 2 gives 100 for side -1 and 25 for side 0.
                        int side = widget.ratioSide;
                        int size;
                        if (side == -1) {
                            size = (int) ((widget.verticalRun.dimension.value * widget.ratio) + 0.5f);
                        } else if (side == 0) {
                            size = (int) ((widget.verticalRun.dimension.value / widget.ratio) + 0.5f);
                        } else if (side == 1) {
                            size = (int) ((widget.verticalRun.dimension.value * widget.ratio) + 0.5f);
                        } else {
                            size = 0;
                        }
                        transition2.resolve(size);
                    }
                }
            }
            // Positioning needs both ends ready. If start, end and width are all resolved already,
            // there is nothing left to do.
            if (startNode.ready && endNode.ready) {
                if (startNode.resolved && endNode.resolved && transition2.resolved) {
                    return;
                }
                boolean dimensionResolved = transition2.resolved;
                ArrayList startTargets = startNode.targets;
                ArrayList endTargets = endNode.targets;
                if (!dimensionResolved && this.behaviour == 3) {
                    ConstraintWidget widget = this.widget;
                    // With widthMatchDefault 0 outside a horizontal chain, start and end sit at
                    // their targets plus their margins, and the width is the distance between
                    // them. The end's margin is added, and apply() stores it negated. E.g. targets
                    // 0 and 200 with margins 10 and -10 give start 10, end 190 and width 180.
                    if (widget.widthMatchDefault == 0 && !widget.isInHorizontalChain()) {
                        ResolutionNode startTarget = (ResolutionNode) startTargets.get(0);
                        ResolutionNode endTarget = (ResolutionNode) endTargets.get(0);
                        int startValue = startTarget.value + startNode.margin;
                        int endValue = endTarget.value + endNode.margin;
                        startNode.resolve(startValue);
                        endNode.resolve(endValue);
                        transition2.resolve(endValue - startValue);
                        return;
                    }
                }
                // matchType 1 with behaviour 3: the target gap is capped by wrapValue, raised to
                // minWidth, then capped by maxWidth only when maxWidth > 0. E.g. a gap of 300 with
                // wrap 120, minWidth 150 and maxWidth 0 gives 150.
                if (!transition2.resolved && this.behaviour == 3 && this.matchType == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                    ResolutionNode startTarget = (ResolutionNode) startTargets.get(0);
                    ResolutionNode endTarget = (ResolutionNode) endTargets.get(0);
                    int startValue = startTarget.value + startNode.margin;
                    int min = Math.min(endTarget.value + endNode.margin - startValue, transition2.wrapValue);
                    ConstraintWidget widget = this.widget;
                    int maxWidth = widget.maxWidth;
                    int max = Math.max(widget.minWidth, min);
                    transition2.resolve(maxWidth > 0 ? Math.min(maxWidth, max) : max);
                }
                // Without a width the start cannot be placed, so this waits for a later update.
                if (!transition2.resolved) {
                    return;
                }
                ResolutionNode startTarget = (ResolutionNode) startTargets.get(0);
                ResolutionNode endTarget = (ResolutionNode) endTargets.get(0);
                int startValue = startTarget.value;
                int startWithMargin = startNode.margin + startValue;
                int endValue = endTarget.value;
                int endWithMargin = endNode.margin + endValue;
                float bias = this.widget.horizontalBias;
                // Both sides on the same target: center without margins.
                if (startTarget == endTarget) {
                    bias = 0.5f;
                } else {
                    startValue = startWithMargin;
                    endValue = endWithMargin;
                }
                // start = startValue + bias * free space, rounded. E.g. targets 0 and 300 with no
                // margins, width 100 and bias 0.3 give 60.5, so start is 60 and end is 160.
                startNode.resolve((int) ((endValue - startValue - transition2.value) * bias + (startValue + 0.5f)));
                endNode.resolve(startNode.value + transition2.value);
            }
            return;
        }
        ConstraintWidget widget = this.widget;
        this.updateCenter(widget.left, widget.right, 0);
    }

    @Override
    public final void apply() {
        ConstraintWidget widget = this.widget;
        Transition2 transition2 = this.dimension;
        // A measured widget takes getWidth() as its width first, which sends it into the resolved
        // branch further down.
        if (widget.measured) {
            transition2.resolve(widget.getWidth());
        }
        boolean resolved = transition2.resolved;
        ResolutionNode endNode = this.end;
        ResolutionNode startNode = this.start;
        // While the width is unresolved, behaviours[0] becomes this run's behaviour.
        if (!resolved) {
            ConstraintWidget current = this.widget;
            int behaviour = current.behaviours[0];
            this.behaviour = behaviour;
            if (behaviour != 3) {
                // Behaviour 4 under a parent with behaviour 1 or 4 fills the parent minus both
                // margins, and its ends follow the parent's ends. E.g. a parent of 400 with
                // margins 16 and 24 gives a width of 360.
                if (behaviour == 4) {
                    ConstraintWidget parent = current.parent;
                    if (parent != null) {
                        int parentBehaviour = parent.behaviours[0];
                        if (parentBehaviour == 1 || parentBehaviour == 4) {
                            int size = (parent.getWidth() - this.widget.left.getMargin()) - this.widget.right.getMargin();
                            LayoutRun.addTarget(startNode, parent.horizontalRun.start, this.widget.left.getMargin());
                            LayoutRun.addTarget(endNode, parent.horizontalRun.end, -this.widget.right.getMargin());
                            transition2.resolve(size);
                            return;
                        }
                    }
                }
                // Behaviour 1 takes the widget's current width.
                if (behaviour == 1) {
                    transition2.resolve(current.getWidth());
                }
            }
        } else if (this.behaviour == 4) {
            ConstraintWidget current = this.widget;
            ConstraintWidget parent = current.parent;
            if (parent != null) {
                int parentBehaviour = parent.behaviours[0];
                if (parentBehaviour == 1 || parentBehaviour == 4) {
                    LayoutRun.addTarget(startNode, parent.horizontalRun.start, current.left.getMargin());
                    LayoutRun.addTarget(endNode, parent.horizontalRun.end, -this.widget.right.getMargin());
                    return;
                }
            }
        }
        // A resolved width on a measured widget only links the ends and returns, without
        // registering this run on any target.
        if (transition2.resolved) {
            ConstraintWidget current = this.widget;
            if (current.measured) {
                ConstraintAnchor[] anchors = current.anchors;
                ConstraintAnchor startAnchor = anchors[0];
                ConstraintAnchor startTarget = startAnchor.target;
                if (startTarget != null && anchors[1].target != null) {
                    // Inside a horizontal chain only the margins are stored, with the end margin
                    // negated.
                    if (current.isInHorizontalChain()) {
                        startNode.margin = this.widget.anchors[0].getMargin();
                        endNode.margin = -this.widget.anchors[1].getMargin();
                        return;
                    }
                    ResolutionNode startTargetNode = LayoutRun.getTarget(this.widget.anchors[0]);
                    if (startTargetNode != null) {
                        LayoutRun.addTarget(startNode, startTargetNode, this.widget.anchors[0].getMargin());
                    }
                    ResolutionNode endTargetNode = LayoutRun.getTarget(this.widget.anchors[1]);
                    if (endTargetNode != null) {
                        LayoutRun.addTarget(endNode, endTargetNode, -this.widget.anchors[1].getMargin());
                    }
                    startNode.delegated = true;
                    endNode.delegated = true;
                    return;
                } else if (startTarget != null) {
                    ResolutionNode targetNode = LayoutRun.getTarget(startAnchor);
                    if (targetNode != null) {
                        LayoutRun.addTarget(startNode, targetNode, this.widget.anchors[0].getMargin());
                        LayoutRun.addTarget(endNode, startNode, transition2.value);
                        return;
                    }
                    return;
                } else {
                    // With only right connected, end follows its target and start sits the width
                    // before end.
                    ConstraintAnchor endAnchor = anchors[1];
                    if (endAnchor.target != null) {
                        ResolutionNode targetNode = LayoutRun.getTarget(endAnchor);
                        if (targetNode != null) {
                            LayoutRun.addTarget(endNode, targetNode, -this.widget.anchors[1].getMargin());
                            LayoutRun.addTarget(startNode, endNode, -transition2.value);
                            return;
                        }
                        return;
                    } else if ((current instanceof Callback3) || current.parent == null || current.getAnchor(AnchorType.CENTER).target != null) {
                        return;
                    } else {
                        ConstraintWidget positioned = this.widget;
                        LayoutRun.addTarget(startNode, positioned.parent.horizontalRun.start, positioned.getX());
                        LayoutRun.addTarget(endNode, startNode, transition2.value);
                        return;
                    }
                }
            }
        }
        // Behaviour 3 links the width node to other nodes so that update() can find values to
        // derive it from.
        if (this.behaviour == 3) {
            ConstraintWidget current = this.widget;
            int matchDefault = current.widthMatchDefault;
            ArrayList dependents = transition2.dependents;
            ArrayList targets = transition2.targets;
            if (matchDefault != 2) {
                if (matchDefault == 3) {
                    // When both axes use match default 3, this run owns both of its own ends, its
                    // width, and the vertical ends. Which way the width and vertical dimension are
                    // linked depends on which chain the widget is in.
                    if (current.heightMatchDefault == 3) {
                        startNode.owner = this;
                        endNode.owner = this;
                        LayoutRun verticalRun = current.verticalRun;
                        verticalRun.start.owner = this;
                        verticalRun.end.owner = this;
                        transition2.owner = this;
                        if (current.isInVerticalChain()) {
                            targets.add(this.widget.verticalRun.dimension);
                            this.widget.verticalRun.dimension.dependents.add(transition2);
                            this.widget.verticalRun.dimension.owner = this;
                            targets.add(this.widget.verticalRun.start);
                            targets.add(this.widget.verticalRun.end);
                            this.widget.verticalRun.start.dependents.add(transition2);
                            this.widget.verticalRun.end.dependents.add(transition2);
                        } else if (this.widget.isInHorizontalChain()) {
                            this.widget.verticalRun.dimension.targets.add(transition2);
                            dependents.add(this.widget.verticalRun.dimension);
                        } else {
                            this.widget.verticalRun.dimension.targets.add(transition2);
                        }
                    } else {
                        // Otherwise the width waits on the vertical dimension and ends, and start
                        // and end take the width as a target.
                        ResolutionNode verticalDimension = current.verticalRun.dimension;
                        targets.add(verticalDimension);
                        verticalDimension.dependents.add(transition2);
                        this.widget.verticalRun.start.dependents.add(transition2);
                        this.widget.verticalRun.end.dependents.add(transition2);
                        transition2.delegated = true;
                        dependents.add(startNode);
                        dependents.add(endNode);
                        startNode.targets.add(transition2);
                        endNode.targets.add(transition2);
                    }
                }
            } else {
                // widthMatchDefault 2 with a parent makes the width wait on a parent dimension
                // node and pass its changes on to start and end.
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    ResolutionNode parentDimension = parent.verticalRun.dimension;
                    targets.add(parentDimension);
                    parentDimension.dependents.add(transition2);
                    transition2.delegated = true;
                    dependents.add(startNode);
                    dependents.add(endNode);
                }
            }
        }
        ConstraintWidget current = this.widget;
        ConstraintAnchor[] anchors = current.anchors;
        ConstraintAnchor startAnchor = anchors[0];
        ConstraintAnchor startTarget = startAnchor.target;
        // When not both anchors are connected, linking starts from whichever side exists.
        // addDimensionTarget makes the other end follow the width, with factor 1 going forward and
        // -1 going backward.
        if (startTarget == null || anchors[1].target == null) {
            if (startTarget != null) {
                ResolutionNode targetNode = LayoutRun.getTarget(startAnchor);
                if (targetNode != null) {
                    LayoutRun.addTarget(startNode, targetNode, this.widget.anchors[0].getMargin());
                    addDimensionTarget(endNode, startNode, 1, transition2);
                    return;
                }
                return;
            }
            ConstraintAnchor endAnchor = anchors[1];
            if (endAnchor.target != null) {
                ResolutionNode targetNode = LayoutRun.getTarget(endAnchor);
                if (targetNode != null) {
                    LayoutRun.addTarget(endNode, targetNode, -this.widget.anchors[1].getMargin());
                    addDimensionTarget(startNode, endNode, -1, transition2);
                    return;
                }
                return;
            } else if ((current instanceof Callback3) || current.parent == null) {
                return;
            } else {
                LayoutRun.addTarget(startNode, current.parent.horizontalRun.start, current.getX());
                addDimensionTarget(endNode, startNode, 1, transition2);
                return;
            }
        }
        if (current.isInHorizontalChain()) {
            startNode.margin = this.widget.anchors[0].getMargin();
            endNode.margin = -this.widget.anchors[1].getMargin();
            return;
        }
        // When both anchors are connected, this run is registered as a dependency of both target
        // nodes and runState is set to 4.
        ResolutionNode startTargetNode = LayoutRun.getTarget(this.widget.anchors[0]);
        ResolutionNode endTargetNode = LayoutRun.getTarget(this.widget.anchors[1]);
        if (startTargetNode != null) {
            startTargetNode.addDependency(this);
        }
        if (endTargetNode != null) {
            endTargetNode.addDependency(this);
        }
        this.runState = 4;
    }

    @Override
    public final void applyToWidget() {
        ResolutionNode startNode = this.start;
        // Only a resolved start is copied; otherwise positionX keeps its earlier value.
        if (startNode.resolved) {
            this.widget.positionX = startNode.value;
        }
    }

    @Override
    public final void clear() {
        // Unlike reset(), this also drops group and clears the dimension node itself.
        this.group = null;
        this.start.clear();
        this.end.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    @Override
    public final boolean supportsWrap() {
        // Behaviour 3 supports wrap only when widthMatchDefault is 0, and every other behaviour
        // supports it.
        if (this.behaviour == 3) {
            return this.widget.widthMatchDefault == 0;
        }
        return true;
    }

    public final void reset() {
        this.resolved = false;
        ResolutionNode startNode = this.start;
        // Start and end are cleared, but the dimension is only flagged unresolved and keeps its
        // other state.
        startNode.clear();
        startNode.resolved = false;
        ResolutionNode endNode = this.end;
        endNode.clear();
        endNode.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }
}
