/*
 * Adds a set-progress accessibility action, labeled from the node's semantics, only when the node
 * is enabled and its config carries a setProgress action.
 */
package com.elvino.math;

public abstract class AccessibilityActions {
    public static final void addProgressAction(NodeInfoBuilder nodeInfo, SemanticsNodeWrapper semanticsNodeWrapper) {
        if (NodeChecks.isEnabled(semanticsNodeWrapper)) {
            LabeledAction action = (LabeledAction) SemanticsLookup.getOrNull(semanticsNodeWrapper.config, SemanticsActionKeys.setProgress);
            if (action != null) {
                nodeInfo.addAction(new NodeAction(android.R.id.accessibilityActionSetProgress, action.label));
            }
        }
    }
}
