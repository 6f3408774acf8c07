package com.elvino.math

class AwaitThenSetFlag(private val context: DispatcherContext,
        private val stateHolder: ChatStateHolder) {
    
    public suspend fun run() {
        context.await()
        // Set only after await returns; if await throws, the flag stays unchanged.
        stateHolder.value = true
    }
}
