package com.galrinix.milgrasp.Admin.AdminMOM;

/**
 * Empty class with no members.
 */
public class AdminMomView {
}
