/*
 * Declares callbacks for submitted and changed search query text.
 */
package com.elvino.math;

public interface SearchQueryListener {
    boolean onQueryTextSubmit(String query);
    boolean onQueryTextChange(String newText);
}
