/*
 * Extends BaseMarker without adding any members of its own.
 */
package com.elvino.math;

public interface ContentMarker extends BaseMarker {
}
