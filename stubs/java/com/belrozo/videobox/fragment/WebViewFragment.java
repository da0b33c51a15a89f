// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the in-app web page the SDK falls back to without a browser.
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class WebViewFragment extends Fragment {

    public static void show(Fragment from, Bundle args) {
        show(from.requireActivity(), args);
    }

    /** Shows the page (args "url", "title") over the screen's content. */
    public static void show(FragmentActivity from, Bundle args) {
        WebViewFragment page = new WebViewFragment();
        page.setArguments(args);
        from.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, WebViewFragment.class.getName())
                .addToBackStack(null).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView web = new WebView(requireContext());
        web.loadUrl(requireArguments().getString("url"));
        return web;
    }
}
