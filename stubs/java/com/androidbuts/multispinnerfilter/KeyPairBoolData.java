// Stand-in for com.androidbuts.multispinnerfilter (library not served): one entry of a searchable spinner.
package com.androidbuts.multispinnerfilter;

public class KeyPairBoolData {
    private long id;
    private String name;
    private boolean selected;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    @Override
    public String toString() { return name; }
}
