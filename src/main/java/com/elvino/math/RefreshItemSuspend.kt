/*
 * Publishes the stored item id to the view model's refresh channel when invoked.
 */
package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM

public class RefreshItemSuspend(
    private val viewModel: KnowledgeFragmentVM,
    private val itemId: Int,
) {
    suspend operator fun invoke() {
        viewModel.refreshChannel.publish(itemId)
    }
}
