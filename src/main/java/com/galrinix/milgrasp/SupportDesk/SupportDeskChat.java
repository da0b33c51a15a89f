/*
 * A fragment that only inflates its chat layout and holds no logic of its own; its public
 * no-argument constructor lets the framework recreate it, for example after a configuration
 * change.
 */
package com.galrinix.milgrasp.SupportDesk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class SupportDeskChat extends Fragment {
    public SupportDeskChat() {
        // Required empty public constructor
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_support_desk_chat, container, false);
    }
}
