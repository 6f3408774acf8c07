package com.elvino.math;

/** Identifies what an ExecutorBinding serves; two bindings with equal keys are the same binding. */
public interface ExecutorKey {
}
