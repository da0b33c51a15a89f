/*
 * Carries two mutable ints, a selection status and a selected count, with plain getters and
 * setters; toString appends both to Object's default text.
 */
package com.belrozo.videobox.model;

public final class SelectionState {
  private int mSelectStatus;
  
  private int mSelectedCount;
  
  public final int getSelectedCount() {
    return this.mSelectedCount;
  }
  
  public final void setSelectedCount(int count) {
    this.mSelectedCount = count;
  }
  
  public final int getSelectStatus() {
    return this.mSelectStatus;
  }
  
  public final void setSelectStatus(int status) {
    this.mSelectStatus = status;
  }
  
  @Override
  public final String toString() {
    return (new StringBuilder(super.toString())).append(";\r\nmSelectStatus=").append(this.mSelectStatus).append(", mSelectedCount=").append(this.mSelectedCount).toString();
  }
  
  /**
   * Named constants for the status values 0 to 3; nothing in this class checks that
   * setSelectStatus receives one of them.
   */
  public static interface SelectStatus {
    public static final int STATUS_0 = 0;
    
    public static final int STATUS_1 = 1;
    
    public static final int STATUS_2 = 2;
    
    public static final int STATUS_3 = 3;
  }
}
