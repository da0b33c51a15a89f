/*
 * Builds parent-side helpers around stored child sessions. A static lookup returns the selected
 * child's class. A dialog lists every stored child by name so the parent can tap one to make it
 * the selected child.
 */
package com.galrinix.milgrasp.Parent;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;

import java.util.ArrayList;

public class CommonParent {
    /**
     * Context used to open the session stores and to build the dialog.
     */
    Context context;
    /**
     * Index of the child last tapped in the dialog, written from the click callback.
     */
    int position;

    public CommonParent(Context context) {
        this.context = context;
    }
    public static String getSelectedChildClass(Context context){
        SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
        String childclass = sessionSelectedChild.getSelectedChildClass();
        return childclass;

    }
    public int ShowAlertDialogWithListview(){
        final ArrayList<String> list = new ArrayList<String>();
        final SessionParentChild sessionParentChild = new SessionParentChild(context);
        int count = sessionParentChild.getChildCount();
        // Children are stored by index from 0 to count minus 1, and each name comes from a session
        // opened for that index. List order therefore matches the index later passed to
        // setSelectedChild; with a count of zero the dialog shows no items.
        for (int i=0;i<count;i++){
            SessionParentChild session = new SessionParentChild(context,i);
            list.add(session.getChildname());
        }
        CharSequence[] children = list.toArray(new String[list.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Switch Account");
        builder.setItems(children, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // item is the tapped row's index, which is the same child index used when the list
                // was built.
                position = item;
                sessionParentChild.setSelectedChild(position);

            }
        });

        final AlertDialog alert = builder.create();
        alert.show();
        return position;
    }
}
