package com.elvino.math

class DelayedStateEmitLambda(
    private val aiAutoFeedbackSetting: AiAutoFeedbackSubscriptionProvider,
    private val holder: ChatStateHolder,
) {
    suspend operator fun invoke() {
        // Only emits while the bound state expects a ChatStateUpdate
        if ((aiAutoFeedbackSetting.value as ChatStateBinding).state.stateClass != ChatStateUpdate::class) {
            return
        }
        // Waits for 400 ms without a new distinct value, then takes only the first settled
        // snapshot.
        val flow = observeFlow(ChatHolderLambda(holder, 19)).distinctFlow().debounced(400L)
        val snapshot = flow.awaitFirst() as ChatSnapshot
        val update = ChatStateUpdate(snapshot)
        (aiAutoFeedbackSetting.value as ChatStateBinding).onStateChange.invoke(update)
    }
}
