package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM

object KnowledgeLookupTask {

    suspend fun KnowledgeFragmentVM.lookupCategory(categoryId: Int) {
        // Suspends until refreshTrigger accepts the category id.
        refreshTrigger.emit(categoryId)
    }
}
