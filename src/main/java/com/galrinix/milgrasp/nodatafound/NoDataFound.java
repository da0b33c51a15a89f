/*
 * Builds a "no data" placeholder view, attaches it hidden to a caller's container, and picks its
 * icon and message from the type, name and class stored in UserDataSQLite. getInstance lazily
 * creates one shared instance. getNoDataFoundView inflates the layout and must set imageView
 * before getMessage writes the icon into it.
 */
package com.galrinix.milgrasp.nodatafound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

public class NoDataFound {


    private static NoDataFound Singleton;
    private ImageView imageView;

    public static NoDataFound getInstance() {
        if (Singleton == null) {
            Singleton = new NoDataFound();
        }

        return Singleton;
    }

    /**
     * Passes 0, which is View.VISIBLE, so the pullDown row shows.
     */
    public View getNoDataFoundView(Context context, ViewGroup parent) {
        return  getNoDataFoundView(context,parent,0);
    }

    /**
     * pulVisibilty goes straight to setVisibility, so it should be View.VISIBLE, INVISIBLE or
     * GONE; each call also replaces the shared imageView with the newly inflated one.
     */
    public View getNoDataFoundView(Context context, ViewGroup parent,int pulVisibilty) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_no_data_found_common, null);
        ((LinearLayout)view.findViewById(R.id.pullDown)).setVisibility(pulVisibilty);
        imageView=(ImageView)view.findViewById(R.id.imageView);

        ((TextView) view.findViewById(R.id.error_msg)).setText(getMessage(context));
        parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Hidden after attaching, so the caller decides when to show it.
        view.setVisibility(View.GONE);

        return view;
    }

    private String getMessage(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String usertype = CommonValidation.getNonNullStringCustom(userDataSQLite.getUsertype(),
                "");
        String username = CommonValidation.getNonNullStringCustom(userDataSQLite.getName(),
                "");
        // Only the exact, case-sensitive types "Student" and "Parent" take the student branch; any
        // other type, for example "Teacher" or an empty one, gets the admin icon and a message
        // naming the type.
        if(usertype.equals("Student")||usertype.equals("Parent")){
            imageView.setImageResource(R.drawable.ic_no_data_found_student);
            return "In case if you don't find any information here. It means no information is yet added for "
                    + username
                    + "  or class "
                    + CommonValidation.getNonNullStringCustom(userDataSQLite.getClassdiv(), "")
                    + " ";

        }else{
            //admin icon
            imageView.setImageResource(R.drawable.ic_no_data_found_admin);
            return "In case if you don't find any information here. It means no information is yet added for "
                    + username
                    + "  or usertype "
                    + usertype
                    + " ";
        }
    }
}
