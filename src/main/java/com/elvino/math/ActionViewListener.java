/*
 * Callback contract with two notifications, one for an action view collapsing and one for it
 * expanding.
 */
package com.elvino.math;

public interface ActionViewListener {
  void onActionViewCollapsed();

  void onActionViewExpanded();
}
