/*
 * Sends a request body through the network callback and reports the outcome as a RemoteResult.
 * Only status 200 is a success carrying that code; any other code becomes an error with the code.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.RemoteResult

internal suspend fun sendRequest(body: String?, network: NetworkAvailabilityChecker, requestCode: Int): RemoteResult<Int> {
    try {
        if (body == null) {
            return RemoteResult.Error(message = "Error! Body cannot be null!")
        } else if (!network.isNetworkAvailable) {
            return RemoteResult.Error(message = "Error! Network is unreachable!")
        } else {
            val call = network.callback.send(requestCode, body)
            val code = call.code()
            if (code == 200) {
                return RemoteResult.Success(code)
            } else {
                return RemoteResult.Error(code)
            }
        }
    }catch (ex: Exception){
        // The exception is logged first; an HTTP exception keeps its status code and message, and
        // any other is turned into a text description.
        ErrorLogger.e(ex)
        return  if (ex is retrofit2.HttpException) {
            RemoteResult.Error(ex.code(), ex.message())
        } else {
            RemoteResult.Error(message = CommonUtils2.describeThrowable(false, ex))
        }
    }
}
