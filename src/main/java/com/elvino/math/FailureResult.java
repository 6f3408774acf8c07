package com.elvino.math;

/** Result of a future that failed without an exception of its own. */
public final class FailureResult {
  /**
   * This is one shared instance for failures without a throwable of their own, and its cause holds
   * a fixed message.
   */
  public static final FailureResult FAILURE =
      new FailureResult(new FailureCause("Failure occurred while trying to finish a future.", 0));

  public FailureResult(Throwable t) {
    cause = CancellationFlags.checkNotNull(t);
  }

  public final Throwable cause;
}
