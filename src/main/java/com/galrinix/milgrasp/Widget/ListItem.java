/*
 * Plain data holder with four public string fields and no behavior.
 */
package com.galrinix.milgrasp.Widget;

public class ListItem {
    public String name,subject,timeto,tv_text;
}
