/*
 * Callback contract for a result made of a success flag, a list of names and a list of integer
 * ids.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity;

import java.util.List;

public interface CommonResponseListenerInt {
    void onResponseRecieved(Boolean resp, List<String> names, List<Integer> ids);
}
