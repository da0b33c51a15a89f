// Stand-in for com.androidbuts.multispinnerfilter (library not served): told the entries after a choice.
package com.androidbuts.multispinnerfilter;

import java.util.List;

public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
