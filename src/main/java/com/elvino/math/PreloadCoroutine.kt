/*
 * Feeds the items the preloader's repository observes, through FlowTransform and wrapFlow, into a
 * PreloadCollector built around the preloader.
 */
package com.elvino.math

class PreloadCoroutine(
    val provider: AppServices
) {
    suspend fun invokeSuspend(){
        val preloader = provider.preloader.get() as ImagePreloader
        val items = preloader.repository.observeItems()
        RuntimeHelpers.wrapFlow(FlowTransform(items, 10)).collect(PreloadCollector(preloader, 5))
    }
}
