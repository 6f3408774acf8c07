/*
 * Four load states: not started, in progress, succeeded and failed.
 */
package com.elvino.math;

public enum LoadState {
    NOT_LOADED,
    LOADING,
    SUCCESS,
    ERROR
}
