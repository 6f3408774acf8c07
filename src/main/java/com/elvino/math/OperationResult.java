/*
 * Three outcomes: success, service unavailable, or service error.
 */
package com.elvino.math;

public enum OperationResult {
    OPERATION_SUCCESS,
    SERVICE_NOT_AVAILABLE,
    SERVICE_ERROR;

}
