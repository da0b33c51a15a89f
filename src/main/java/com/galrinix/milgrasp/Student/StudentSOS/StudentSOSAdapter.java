/*
 * Reuses the staff SOS list adapter and fixes its first two constructor arguments to "0"; the
 * context, data list and base URL pass straight through.
 */
package com.galrinix.milgrasp.Student.StudentSOS;

import android.content.Context;

import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSAdapter;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData;

import java.util.List;

/** The SOS rows as staff see them, without edit or delete rights (the adapter hides edit for students and parents). */
public class StudentSOSAdapter extends AdminSOSAdapter {

    public StudentSOSAdapter(Context context, List<AdminSOSData> myDataset, String burl) {
        super("0", "0", context, myDataset, burl);
    }
}
