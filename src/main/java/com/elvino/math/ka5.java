/*
 * Callback pair taking a ma5: a mode change, and a MenuItem selection that returns a boolean.
 */
package com.elvino.math;

import android.view.MenuItem;

public interface ka5 {
    void onMenuModeChange(ma5 menuBuilder);

    boolean onMenuItemSelected(ma5 menuBuilder, MenuItem menuItem);
}
