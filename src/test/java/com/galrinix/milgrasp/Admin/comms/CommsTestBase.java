package com.galrinix.milgrasp.Admin.comms;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Before;

/** Communication and calendar tests: the teacher Asha Rao signed in, every permission granted. */
public abstract class CommsTestBase extends RolesTestBase {

    @Before
    public void staff() {
        signInTeacher();
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
    }

    protected static int rows(RecyclerView list) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
