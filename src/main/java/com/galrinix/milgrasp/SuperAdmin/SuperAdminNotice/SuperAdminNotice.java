package com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice;

import com.galrinix.milgrasp.Admin.AdminNotice.AdminNotice;

/**
 * The super-admin's notice list (drawer item 202 of the super-admin homes): the school's notices as
 * staff see them, with each notice's detail, edit and delete and a new notice, as the user's
 * "Notice" permission allows.
 */
public class SuperAdminNotice extends AdminNotice {
}
