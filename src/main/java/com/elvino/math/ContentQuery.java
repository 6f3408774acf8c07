/*
 * Declares one operation, querying content at a Uri and returning a Cursor.
 */
package com.elvino.math;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {

    Cursor query(Uri uri);
}
