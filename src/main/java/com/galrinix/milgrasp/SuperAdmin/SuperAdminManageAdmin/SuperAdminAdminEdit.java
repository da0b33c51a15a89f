package com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin;

/**
 * Editing a user from a user list's row (extras id, usertype and the row's fn, un, pa, em, mo,
 * do, ge, ad): the user form, which updates the user the id names.
 */
public class SuperAdminAdminEdit extends SuperAdminAdminInsertFinal {
}
