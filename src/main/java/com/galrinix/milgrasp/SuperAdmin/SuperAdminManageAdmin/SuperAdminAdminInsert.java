package com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin;

/**
 * Adding a user from the super-admin drawer: the user form.
 */
public class SuperAdminAdminInsert extends SuperAdminAdminInsertFinal {
}
