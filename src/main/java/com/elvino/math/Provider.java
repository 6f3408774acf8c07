/*
 * Combines SourceBase and SourceAware and adds one method that returns a CombinedDataSource.
 */
package com.elvino.math;

public interface Provider extends SourceBase, SourceAware {
    CombinedDataSource provideSource();
}
