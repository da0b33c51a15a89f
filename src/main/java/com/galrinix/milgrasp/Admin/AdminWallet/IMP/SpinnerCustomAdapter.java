/*
 * Spinner adapter with three fixed period labels, using the platform's simple spinner layouts.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.IMP;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The wallet statistics period choices. Wallet_Statistics matches the selected text against
 * "Weekly", "Monthly" and "Annually", and the selection positions 0, 1 and 2 follow this order.
 */
public class SpinnerCustomAdapter extends ArrayAdapter<String> {

    public SpinnerCustomAdapter(Context context) {
        super(context, android.R.layout.simple_spinner_item, new String[]{"Weekly", "Monthly", "Annually"});
        // Without a dropdown resource, the open list would reuse the compact simple_spinner_item
        // layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
