/*
 * Exposes a flow and a value class, plus start, query and cancel operations.
 */
package com.elvino.math;

public interface TaskRunner2 {
    it1 asFlow();

    Class getValueClass();

    void start();

    void startQuery(rj6 rj6Var, rs1 rs1Var);

    void cancel();
}
