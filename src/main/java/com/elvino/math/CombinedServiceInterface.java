/*
 * Interface joining ServiceInterface and a93 into one type, with no members of its own.
 */
package com.elvino.math;

public interface CombinedServiceInterface extends ServiceInterface, a93 {
}
