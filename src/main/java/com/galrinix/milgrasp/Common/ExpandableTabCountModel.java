/*
 * Holds one class label and its count, both as strings, as the row data that the horizontal count
 * adapter reads through getClass_ and getCount.
 */
package com.galrinix.milgrasp.Common;

public class ExpandableTabCountModel {

    private String class_;
    private String count;

    public ExpandableTabCountModel(String class_, String count) {
        this.class_ = class_;
        this.count = count;
    }

    public String getClass_() {
        return class_;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
