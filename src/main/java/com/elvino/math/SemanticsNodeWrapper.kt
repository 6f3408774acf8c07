/*
 * Wraps a layout node and its semantics configuration as a tree node that lists children, finds a
 * parent, reports bounds and builds a merged configuration. Children come from
 * collectSemanticsNodes walking the layout subtree, and getChildrenInternal may add virtual
 * children for the role or the first content description. A node merges only when mergingEnabled
 * is set and its config merges descendants. A merging node reports its merging descendants as
 * children and folds the other descendants' properties into a copy of its config.
 */
package com.elvino.math

import java.util.ArrayList

class SemanticsNodeWrapper(
    val outerCoordinator: OuterCoordinator,
    val mergingEnabled: Boolean,
    val layoutNode: androidx.compose.ui.node.a,
    val config: SemanticsConfiguration
) {
    var isVirtual: Boolean = false
    val layoutNodeId: Int = layoutNode.y

    var parent: SemanticsNodeWrapper? = null

    /**
     * The new node is virtual and has this node as its parent, so it has no children and takes its
     * coordinates from this node; block fills its config after merging and clearing are turned
     * off.
     */
    fun createVirtualChild(
        role: Role?,
        block: Function1<SemanticsConfiguration, Unit>
    ): SemanticsNodeWrapper {
        val virtualConfig = SemanticsConfiguration().apply {
            isMergingSemanticsOfDescendants = false
            isClearingSemantics = false
            block(this)
        }
        // Offsets keep virtual node ids apart from the layout node's own id
        val offset = if (role != null) 1_000_000_000 else 2_000_000_000
        // With layoutNodeId 42, a role child gets 1000000042 and a description child gets
        // 2000000042.
        return SemanticsNodeWrapper(
            outerCoordinator = BlockWrapper(block),
            mergingEnabled = false,
            layoutNode = androidx.compose.ui.node.a(true, layoutNodeId + offset),
            config = virtualConfig
        ).apply {
            isVirtual = true
            parent = this@SemanticsNodeWrapper
        }
    }

    /**
     * A child that passes both checks is wrapped and collected, and one that passes only the first
     * is searched deeper, so the walk stops at the first match on each path.
     */
    fun collectSemanticsNodes(
        node: androidx.compose.ui.node.a,
        collected: ArrayList<SemanticsNodeWrapper>
    ) {
        val children = node.u()
        val size = children.size
        // The do-while below needs at least one child.
        if (size <= 0) return
        var i = 0
        do {
            val child = children.items[i] as androidx.compose.ui.node.a
            if (child.D()) {
                if (child.r0.d(8)) {
                    collected.add(FutureFactory.createNodeWrapper(child, mergingEnabled))
                } else {
                    collectSemanticsNodes(child, collected)
                }
            }
            i++
        } while (i < size)
    }

    /**
     * Virtual nodes defer to their merging parent; other nodes use the layout node's found
     * coordinates, falling back to the outer coordinator.
     */
    fun getCoordinates(): NodeCoordinates? = if (isVirtual) {
        findMergingParent()?.getCoordinates()
    } else {
        val semanticsSource = FutureFactory.findCoordinates(layoutNode) ?: outerCoordinator
        DatabaseQueryRunner.toNodeCoordinates(semanticsSource, 8)
    }

    /**
     * Collects the nearest merging descendants; a non-merging child is searched through unless its
     * config clears semantics, which hides its subtree.
     */
    fun collectMergedDescendants(list: MutableList<SemanticsNodeWrapper>) {
        val children = getChildrenInternal(mergeUnmerged = false)
        for (child in children) {
            if (child.isMergingActive) {
                list.add(child)
            } else if (!child.config.isClearingSemantics) {
                child.collectMergedDescendants(list)
            }
        }
    }

    /**
     * Missing or detached coordinates, or a null conversion result, give BoundsRect.EMPTY.
     */
    fun getBoundsInRoot(): BoundsRect {
        val coords = getCoordinates()?.takeIf { it.isAttached }
        if (coords != null) {
            val result = androidx.compose.ui.layout.a.f(coords)
                .z(coords, true)
            if (result != null) return result
        }
        return BoundsRect.EMPTY
    }

    fun getBoundsInWindow(): BoundsRect {
        val coords = getCoordinates()?.takeIf { it.isAttached }
        return if (coords != null) {
            androidx.compose.ui.layout.a.e(coords)
        } else {
            BoundsRect.EMPTY
        }
    }

    fun getChildrenWithOptions(
        includeOwners: Boolean,
        mergeUnmerged: Boolean
    ): List<SemanticsNodeWrapper> {
        if (!includeOwners && config.isClearingSemantics) return emptyList()
        if (isMergingActive) {
            return mutableListOf<SemanticsNodeWrapper>().also { collectMergedDescendants(it) }
        }
        return getChildrenInternal(mergeUnmerged)
    }

    /**
     * A merging node gets a fresh config with its flags, its properties and the merged descendant
     * properties; otherwise the stored config itself is returned, not a copy.
     */
    fun getCopyOfConfig(): SemanticsConfiguration = if (isMergingActive) {
        SemanticsConfiguration().apply {
            isMergingSemanticsOfDescendants = config.isMergingSemanticsOfDescendants
            isClearingSemantics = config.isClearingSemantics
            properties.putAll(config.properties)
            mergeConfigInto(this)
        }
    } else {
        config
    }

    /**
     * An explicit parent, as set on virtual children, wins. Otherwise the merging-parent predicate
     * is tried when merging is enabled, then the fallback predicate, and the match is wrapped with
     * the same merging flag.
     */
    fun findMergingParent(): SemanticsNodeWrapper? {
        parent?.let { return it }
        val node = layoutNode
        val merging = mergingEnabled
        val ancestor = (if (merging) FutureFactory.findAncestor(node, SemanticsPredicates.MergingParent) else null)
            ?: FutureFactory.findAncestor(node, SemanticsPredicates.FallbackParent)
        return if (ancestor != null) {
            FutureFactory.createNodeWrapper(ancestor, merging)
        } else {
            null
        }
    }

    fun getMergedChildren(): List<SemanticsNodeWrapper> = getChildrenWithOptions(false, true)

    val isMergingActive: Boolean
        get() = mergingEnabled && config.isMergingSemanticsOfDescendants

    /**
     * Goes depth-first over non-merging descendants and combines each property with mergedConfig's
     * current value through the key's merger. A null merger result keeps the old value, and a
     * clearing node's descendants are not visited.
     */
    fun mergeConfigInto(mergedConfig: SemanticsConfiguration) {
        if (!config.isClearingSemantics) {
            val children = getChildrenInternal(mergeUnmerged = false)
            for (child in children) {
                if (child.isMergingActive) continue
                for (entry in child.config.properties) {
                    val key = entry.key as SemanticsPropertyKey<Any?>
                    val value = entry.value
                    val merger = key.merger
                    val currentValue = mergedConfig.properties[key]
                    val merged = merger.invoke(currentValue, value)
                    if (merged != null) {
                        mergedConfig.properties[key] = merged
                    }
                }
                child.mergeConfigInto(mergedConfig)
            }
        }
    }

    /**
     * With mergeUnmerged, a merging node with real children gains a role child at the end and a
     * description child at the front, which uses only the first description string.
     */
    fun getChildrenInternal(mergeUnmerged: Boolean): List<SemanticsNodeWrapper> {
        if (isVirtual) return emptyList()
        val children = ArrayList<SemanticsNodeWrapper>()
        collectSemanticsNodes(layoutNode, children)
        if (mergeUnmerged) {
            val role = DatabaseQueryRunner.configValue(config, SemanticsKeys.ROLE) as Role?
            if (role != null && config.isMergingSemanticsOfDescendants && children.isNotEmpty()) {
                children.add(createVirtualChild(role, SwitchLambda(role, 0)))
            }
            if (config.contains(SemanticsKeys.CONTENT_DESCRIPTION) &&
                children.isNotEmpty() &&
                config.isMergingSemanticsOfDescendants
            ) {
                val first = (DatabaseQueryRunner.configValue(config, SemanticsKeys.CONTENT_DESCRIPTION) as List<String>?)
                    ?.let { CollectionUtils.firstOrNull(it) }
                if (first != null) {
                    children.add(0, createVirtualChild(null, ValueBlock(first, 2)))
                }
            }
        }
        return children
    }
}
