package com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin;

import com.galrinix.milgrasp.Admin.AdminAppUsers.AdminAppUsersParents;

/**
 * The super admin's user management: the user list of the type stored in "usertypetoshare"
 * (Admin, from the super-admin drawer), the app-user list screen.
 */
public class SuperAdminAdminList extends AdminAppUsersParents {
}
