/*
 * Checks only that the PMS feature opens from the sidebar and stays open.
 */
package com.galrinix.milgrasp.Admin.AdminPMS;

import static org.junit.Assert.assertFalse;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;

import org.junit.Test;

/** The PMS screen (only its layout) opens from its sidebar feature. */
public class PmsTest extends ExamsTestBase {

    @Test
    public void opensFromTheSidebar() {
        assertFalse(openFeature("Admin.AdminPMS.AdminPMS", "PMS").isFinishing());
    }
}
