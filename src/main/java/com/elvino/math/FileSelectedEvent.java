/*
 * Event named "file_selected" that passes its timestamp to li2 and keeps the given files list as
 * is.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class FileSelectedEvent extends li2 {
    public final List files;

    public FileSelectedEvent(ArrayList files, Date timestamp) {
        super("file_selected", timestamp);
        this.files = files;
    }
}
