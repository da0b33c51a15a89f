/*
 * Reads per-child profile fields and a shared selection state from private preference files. The
 * "childdataselection" file holds the total child count and the selected child index. Each child's
 * fields live in a file named "childdata" followed by that child's index; for example, index 2
 * reads "childdata2".
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("WeakerAccess")
public class SessionParentChild {

    Context _context;
    SharedPreferences childdatapref,childdataselectionpref;
    SharedPreferences.Editor childdataprefeditor,childdataselectionprefeditor;
    /**
     * Opens both the file for the given child index and the selection file. Only this constructor
     * sets childdatapref, and every child getter below reads from it.
     */
    public SessionParentChild(Context _context,int child) {
        this._context=_context;
        childdatapref = this._context.getSharedPreferences(
                "childdata"+child,this._context.MODE_PRIVATE);
        childdataselectionpref = this._context.getSharedPreferences("childdataselection",this._context.MODE_PRIVATE);
        childdataprefeditor = childdatapref.edit();
        childdataselectionprefeditor = childdataselectionpref.edit();
    }

    /**
     * Opens only the selection file, leaving childdatapref and its editor null. On an instance
     * built here, the child getters throw a NullPointerException.
     */
    public SessionParentChild(Context _context) {
        this._context=_context;
        childdataselectionpref = this._context.getSharedPreferences("childdataselection",this._context.MODE_PRIVATE);
        childdataselectionprefeditor = childdataselectionpref.edit();
    }

    public int getChildCount(){
        // The count and the selected index both read as 0 when nothing has been stored.
        return childdataselectionpref.getInt("totalchild", 0);
    }
    public void setChildCount(int totalchild){

        childdataselectionprefeditor.putInt("totalchild", totalchild);
        childdataselectionprefeditor.commit();

    }
    public int getSelectedChild(){
        return childdataselectionpref.getInt("selectedchild", 0);
    }
    public void setSelectedChild(int selectedchild){

        childdataselectionprefeditor.putInt("selectedchild", selectedchild);
        childdataselectionprefeditor.commit();
    }


    public String getParentusername(){
        return childdatapref.getString("parentusername", "");
    }
    public String getChildbarcode(){
        return childdatapref.getString("childbarcode", "");
    }
    public String getChildname(){
        return childdatapref.getString("childname", "");
    }
    public String getChildboard(){
        return childdatapref.getString("childboard", "");
    }
    /**
     * Reads the "childmedium" key.
     */
    public String getChildmedium(){
        return childdatapref.getString("childmedium", "");
    }
    public String getChildclass(){
        return childdatapref.getString("childclass", "");
    }
    public String getVerified(){
        return childdatapref.getString("verified", "");
    }
    public String getChildpic(){
        return childdatapref.getString("childpic", "");
    }
    public String getChildId(){
        return childdatapref.getString("childid", "");
    }
    public String getChildStudentId(){
        return childdatapref.getString("studentid", "");
    }
    public String getChildBranch(){
        return childdatapref.getString("childbranch", "");
    }
    public String getChildRelation(){
        return childdatapref.getString("relation", "");
    }

    /**
     * Clears only the selection file, which resets the count and the selected index; the per-child
     * files keep their data.
     */
    public void deleteSessionParentChildPref() {
        childdataselectionprefeditor.clear();
        childdataselectionprefeditor.commit();
    }
    /**
     * Clears just the file for the index given at construction. With the one-argument constructor
     * the editor is null, and the empty catch absorbs the exception, so the call does nothing.
     */
    public void deleteSessionParentChildPrefNumber() {
        try {
            childdataprefeditor.clear();
            childdataprefeditor.commit();
        }catch (Exception e){

        }
    }


}
