/*
 * Runs scopedBlock in a child scope that waits for its children.
 */
package com.elvino.math

import kotlinx.coroutines.coroutineScope

suspend fun PagerController.collectPager(session: PagerSession) {
    coroutineScope {
        scopedBlock(session)
    }
}
