/*
 * Gives read access to the selected child's fields. It reads the selected index once, at
 * construction, and opens that child's "childdata" file through SessionParentChild. The index is
 * not read again, so an existing instance keeps the old child after setSelectedChild changes the
 * selection; a new instance is needed to see it.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;

@SuppressWarnings("WeakerAccess")
public class SessionSelectedChild {

    Context context;
    SessionParentChild sessionParentChild;
    int selectedchild;
    SessionParentChild selectedChildData;
    public SessionSelectedChild(Context applicationContext) {
        this.context = applicationContext;
        sessionParentChild = new SessionParentChild(context);
        selectedchild = sessionParentChild.getSelectedChild();
        // The two-argument form is required here, because only it opens the per-child file that
        // every getter below reads.
        selectedChildData = new SessionParentChild(context, selectedchild);
    }

    public String getSelectedChildname() {
        return selectedChildData.getChildname();
    }

    public String getSelectedChildClass() {
        return selectedChildData.getChildclass();
    }

    public String getSelectedChildBarcode() {
        return selectedChildData.getChildbarcode();
    }

    public String getSelectedChildPic() {
        return selectedChildData.getChildpic();
    }

    public String getSelectedChildBranch() {
        return selectedChildData.getChildBranch();
    }

    public String getSelectedChildRelation() {
        return selectedChildData.getChildRelation();
    }

    public String getSelectedChildId() {
        return selectedChildData.getChildId();
    }

    public String getSelectedChildStudentId() {
        return selectedChildData.getChildStudentId();
    }
}
