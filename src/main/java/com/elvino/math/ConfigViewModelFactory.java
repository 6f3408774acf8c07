/*
 * Subclass of fb3 that passes fi6.n() to its constructor and adds nothing more.
 */
package com.elvino.math;

public final class ConfigViewModelFactory extends fb3 {
    public ConfigViewModelFactory() {
        super(fi6.n());
    }
}
