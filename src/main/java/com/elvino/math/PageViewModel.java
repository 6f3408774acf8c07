package com.elvino.math;

/**
 * The model a page item's binding (PageItemBinding) holds for its icon, title and subtitle views.
 */
public interface PageViewModel {
}
