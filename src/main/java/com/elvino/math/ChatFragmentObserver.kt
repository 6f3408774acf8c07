/*
 * Keeps res updated from the chat store state and the user id, rebuilding it through buildState
 * from each combined pair.
 */
package com.elvino.math

import com.elvino.math.ui.chat.ChatFragmentVMNew

private suspend fun ChatFragmentVMNew.observeState() {
    CoroutineUtils.collectLatest(
        CoroutineUtils.combineFlows(
            CoroutineUtils.asFlow(chatStore.chatState()),
            CoroutineUtils.transformLatest(CoroutineUtils.asFlow(userId)) { emit(it) },
        ) { chatState, userChat ->
            buildState(chatState, userChat)
        }
    ) { res2 ->
        this@observeState.res = res2
    }
}
