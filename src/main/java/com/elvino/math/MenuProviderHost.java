/*
 * Contract for hosts that let menu providers be added and removed.
 */
package com.elvino.math;

public interface MenuProviderHost {
    void addMenuProvider(MenuProvider menuProvider);

    void removeMenuProvider(MenuProvider menuProvider);
}
