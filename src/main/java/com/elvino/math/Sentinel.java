/*
 * Declares no members, so implementing it serves only as a tag.
 */
package com.elvino.math;

public interface Sentinel {
}
