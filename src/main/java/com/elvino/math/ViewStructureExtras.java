/*
 * Returns the extras Bundle of a ViewStructure through a static call.
 */
package com.elvino.math;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureExtras {
    public static Bundle getExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }
}
