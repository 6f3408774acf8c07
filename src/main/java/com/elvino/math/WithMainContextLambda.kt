/*
 * Returns the result of ie8.e called with scope and de6.Main.
 */
package com.elvino.math

class WithMainContextLambda : suspend (oa8) -> Any? {
    override suspend fun invoke(scope: oa8): Any? {
        return ie8.e(scope, de6.Main)
    }
}
