// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the chat search screen with its tabs.
package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

public class IMSearchTabFragment extends Fragment {
    public enum TABTYPE { CONTACTS, MESSAGES, FILES }
}
