/*
 * Streams a reply for the presenter's text from the coordinator's screen state and forwards each
 * chunk to the given scope.
 */
package com.elvino.math

class MessageCollector(
    private val appComponent: RefreshCoordinator,
    private val viewModelState: PagingDataPresenter,
    private val extraParams: ExtraParams
) {
    suspend operator fun invoke(scope: MessageScope) {

        // Both casts throw ClassCastException if other implementations are passed in.
        val screenState = (appComponent as RefreshCoordinatorImpl).holder.state as MutableScreenState
        val text = viewModelState.text
        val chunks = FlowUtils.buildFlow {
            screenState.streamReply(text, extraParams, this)
        }
        // Forward every received chunk to the outer scope
        chunks.collect { chunk -> scope.send(chunk) }
    }
}
