/*
 * Builds a horizontal chain of constraint references. It resets each entry, links the first entry
 * to a start target, links neighbours to each other in both directions, links the last entry to an
 * end target, and then applies weights, bias and chain style. The reference list, registry,
 * targets, margins and weights are inherited fields. Entries are fetched with getOrCreateEntry, so
 * a key seen for the first time creates its entry. Example for [A, B, C]: A starts at the start
 * target, A and B link to each other, B and C link to each other, and C ends at the end target.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConstraintChainLayout extends ChainBase {
    @Override
    public final void layoutChain() {
        ArrayList references = this.references;
        AbstractGraphRegistry registry = this.state;
        // Every entry is reset first because the loop below only sets links and never clears links
        // left from an earlier layout.
        Iterator it = references.iterator();
        while (it.hasNext()) {
            registry.getOrCreateEntry(it.next()).reset();
        }
        ConstraintEntry previous = null;
        ConstraintEntry first = null;
        for (Object obj : references) {
            ConstraintEntry reference = registry.getOrCreateEntry(obj);
            // Start target precedence is startToStart, then startToEnd, then leftToLeft, then
            // leftToRight, and finally the parent root; only the first non-null target is used.
            if (first == null) {
                Object startToStart = this.startToStartTarget;
                if (startToStart == null) {
                    Object startToEnd = this.startToEndTarget;
                    if (startToEnd == null) {
                        Object leftToLeft = this.leftToLeftTarget;
                        if (leftToLeft == null) {
                            Object leftToRight = this.leftToRightTarget;
                            if (leftToRight == null) {
                                // No start constraint given: attach to the parent.
                                String key = reference.key.toString();
                                reference.startToStart(AbstractGraphRegistry.ROOT_KEY);
                                // Parent-attached ends use per-key pre margins, while explicit
                                // targets use the chain-wide start or left margins.
                                reference.marginValue(preMargin(key)).goneMarginValue(preGoneMargin(key));
                            } else {
                                // connectionType is set next to the target field here and at each
                                // later start-to-end or end-to-start link, with 6 going with
                                // startToEndTarget and 7 with endToStartTarget.
                                reference.connectionType = 6;
                                reference.startToEndTarget = leftToRight;
                                reference.margin(leftMargin).goneMargin(leftGoneMargin);
                            }
                        } else {
                            reference.startToStart(leftToLeft);
                            reference.margin(leftMargin).goneMargin(leftGoneMargin);
                        }
                    } else {
                        reference.connectionType = 6;
                        reference.startToEndTarget = startToEnd;
                        reference.margin(startMargin).goneMargin(startGoneMargin);
                    }
                } else {
                    reference.startToStart(startToStart);
                    reference.margin(startMargin).goneMargin(startGoneMargin);
                }
                first = reference;
            }
            // From the second reference on, each pair is linked both ways: the previous end goes
            // to this start with the previous key's post margins, and this start goes to the
            // previous end with this key's pre margins.
            if (previous != null) {
                String previousKey = previous.key.toString();
                String referenceKey = reference.key.toString();
                Object referenceKeyObject = reference.key;
                previous.connectionType = 7;
                previous.endToStartTarget = referenceKeyObject;
                previous.marginValue(postMargin(previousKey)).goneMarginValue(postGoneMargin(previousKey));
                Object previousKeyObject = previous.key;
                reference.connectionType = 6;
                reference.startToEndTarget = previousKeyObject;
                reference.marginValue(preMargin(referenceKey)).goneMarginValue(preGoneMargin(referenceKey));
            }
            String string = obj.toString();
            HashMap weights = this.weights;
            // -1 means no weight, so only keys present in weights change horizontalWeight; a
            // stored weight of exactly -1 is ignored as well. The map is keyed by the reference's
            // toString.
            float weight = weights.containsKey(string) ? (Float) weights.get(string) : -1.0f;
            if (weight != -1.0f) {
                reference.horizontalWeight = weight;
            }
            previous = reference;
        }
        // End target precedence is endToStart, then endToEnd, then rightToLeft, then rightToRight,
        // and finally the parent. It is applied to the last reference, so a one-element chain gets
        // both its start and end links on the same entry.
        if (previous != null) {
            Object endToStart = this.endToStartTarget;
            if (endToStart == null) {
                Object endToEnd = this.endToEndTarget;
                if (endToEnd == null) {
                    Object rightToLeft = this.rightToLeftTarget;
                    if (rightToLeft == null) {
                        Object rightToRight = this.rightToRightTarget;
                        if (rightToRight == null) {
                            // No end constraint given: attach to the parent.
                            String key = previous.key.toString();
                            previous.endToEnd(AbstractGraphRegistry.ROOT_KEY);
                            previous.marginValue(postMargin(key)).goneMarginValue(postGoneMargin(key));
                        } else {
                            previous.endToEnd(rightToRight);
                            previous.margin(rightMargin).goneMargin(rightGoneMargin);
                        }
                    } else {
                        previous.connectionType = 7;
                        previous.endToStartTarget = rightToLeft;
                        previous.margin(rightMargin).goneMargin(rightGoneMargin);
                    }
                } else {
                    previous.endToEnd(endToEnd);
                    previous.margin(endMargin).goneMargin(endGoneMargin);
                }
            } else {
                previous.connectionType = 7;
                previous.endToStartTarget = endToStart;
                previous.margin(endMargin).goneMargin(endGoneMargin);
            }
        }
        // An empty reference list stops here, so no bias or style is written.
        if (first == null) {
            return;
        }
        float f = this.bias;
        // A bias of 0.5 is not written, which leaves the head entry's own bias as it is; any other
        // value is stored on the first entry only.
        if (f != 0.5f) {
            first.horizontalBias = f;
        }
        // Chain style ordinals 0, 1 and 2 become horizontalChainStyle 0, 1 and 2 on the head
        // entry; any other ordinal leaves it unchanged.
        int iOrdinal = this.chainStyle.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    return;
                }
                first.horizontalChainStyle = 2;
                return;
            }
            first.horizontalChainStyle = 1;
            return;
        }
        first.horizontalChainStyle = 0;
    }

    public ConstraintChainLayout(AbstractGraphRegistry abstractGraphRegistry) {
        super(abstractGraphRegistry, 1);
    }
}
