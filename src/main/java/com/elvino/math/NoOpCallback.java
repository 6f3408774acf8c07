/*
 * Implementation of Callback that declares no members of its own.
 */
package com.elvino.math;

public final class NoOpCallback implements Callback {
}
