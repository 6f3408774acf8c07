/*
 * Runs a DAO task for the item's id on the DAO's database, reached through the view model's
 * repository.
 */
package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM

suspend fun deleteItemCoroutine(
    viewModel: KnowledgeFragmentVM,
    item: KnowledgeItem
) {
    val repository = viewModel.knowledgeRepository as KnowledgeRepository
    val id = item.id
    val dao = repository.dao
    RuntimeHelpers.runSuspending(dao.database, CallableTask2(13, dao, id))
}
