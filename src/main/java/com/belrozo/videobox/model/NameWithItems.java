/*
 * Pairs a name with its own list of strings; the constructor copies the given list's elements, so
 * later changes to the caller's list do not show here.
 */
package com.belrozo.videobox.model;

import java.util.ArrayList;
import java.util.List;

public final class NameWithItems {
  private List<String> items = new ArrayList<>();
  
  private String name;
  
  public NameWithItems(String name, List<String> list) {
    this.name = name;
    // A null list leaves items as an empty list rather than null.
    if (list != null) {
      this.items.addAll(list);
    }
  }
  
  public final String getName() {
    return this.name;
  }
  
  private void setName(String name) {
    this.name = name;
  }
  
  /**
   * Returns the internal list itself, so a caller that modifies it changes this object.
   */
  public final List<String> getItems() {
    return this.items;
  }
  
  private void setItems(List<String> list) {
    this.items = list;
  }
}
