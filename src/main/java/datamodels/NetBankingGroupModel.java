/*
 * A named group of banks. setItems and getItems store and hand back the caller's own list, without
 * copying it.
 */
package datamodels;

import java.util.ArrayList;

public class NetBankingGroupModel {
    private String name;
    private ArrayList<NetBankingChild> items;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public ArrayList<NetBankingChild> getItems() { return items; }
    public void setItems(ArrayList<NetBankingChild> items) { this.items = items; }
}
