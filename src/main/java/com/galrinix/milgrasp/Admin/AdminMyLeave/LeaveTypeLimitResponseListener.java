/*
 * Callback that delivers a flag with three parallel string lists.
 */
package com.galrinix.milgrasp.Admin.AdminMyLeave;

import java.util.List;

public interface LeaveTypeLimitResponseListener {
    void onLeaveTypeLimitReceived(Boolean flag, List<String> key, List<String> p, List<String> ar);
}
