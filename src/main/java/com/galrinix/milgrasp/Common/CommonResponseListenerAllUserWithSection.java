/*
 * Callback giving success plus four string lists: staff ids, sectioned users, ids, sections.
 */
package com.galrinix.milgrasp.Common;

import java.util.List;

public interface CommonResponseListenerAllUserWithSection {
    void onResponseAllUserWithSectionReceived(Boolean success, List<String> staffuserid, List<String> useridwithsection, List<String> ids, List<String> secionids);
}
