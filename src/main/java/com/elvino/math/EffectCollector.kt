/*
 * Observes sourceState through StateReader and CursorColumns, passing each emission to a
 * CollectorLambda holding scope, state and sink.
 */
package com.elvino.math

class EffectCollector(val sourceState: SourceState, val sink: EffectSink) {
    suspend fun collect(scope: EffectScope) {
        val flow = CursorColumns.observe(StateReader(sourceState))
        flow.collect(CollectorLambda(0, scope, sourceState, sink))
    }
}
