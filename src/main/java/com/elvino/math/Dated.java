package com.elvino.math;

import java.util.Date;

/**
 * Something that carries the date it belongs to.
 */
public interface Dated {
    Date getDate();
}
