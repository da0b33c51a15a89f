/*
 * Callback delivering a permission check's success flag and five action flags.
 */
package com.galrinix.milgrasp.Common;

public interface CommonPermissionOnPermissionRecieved
{
    void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve);


}
