/*
 * Collects the view model's connection state through a ConnectionStateAction into a collector
 * bound to the view model.
 */
package com.elvino.math

internal suspend fun flowCollectionTask(
    viewModel: PlayBillingManager
) {
    FlowOperators.withAction(ConnectionStateAction(null), viewModel.connectionState)
        .collect(ConnectionStateCollector(viewModel))
}
