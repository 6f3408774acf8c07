/*
 * Combines SourceFlow indices 0 and 1 of one DataSource through combineLatest into coll, then
 * collects everything.
 */
package com.elvino.math

suspend fun merged(endPoint: DataSource, coll: ResultConsumer) {
    val j1 = SourceFlow(endPoint, 0)
    val j2 = SourceFlow(endPoint, 1)
    val j3 = (combineLatest(FlowAdapters.adapt(j1), FlowAdapters.adapt(j2), CombineTransform(coll, null)));
    collectAll(j3)
}
