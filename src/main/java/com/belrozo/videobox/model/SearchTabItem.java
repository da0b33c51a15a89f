/*
 * Holds a tab's display name and its IMSearchTabFragment.TABTYPE in two public mutable fields,
 * both set by the constructor.
 */
package com.belrozo.videobox.model;

import com.belrozo.videobox.fragment.IMSearchTabFragment;

public final class SearchTabItem {
  public String name;
  
  public IMSearchTabFragment.TABTYPE tabType;
  
  public SearchTabItem(String name, IMSearchTabFragment.TABTYPE tabType) {
    this.name = name;
    this.tabType = tabType;
  }
}
