/*
 * Callback with a success flag and three results typed as Object, which implementers cast.
 */
package com.galrinix.milgrasp.CommonResponseListener;

public interface AppUserListListener {
    void onLeaveTypeLimitReceived(Boolean isSuccess, Object typeList, Object limitList, Object userList);
}
