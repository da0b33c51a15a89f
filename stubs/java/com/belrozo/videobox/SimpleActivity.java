// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the screen that shows one of the engine's fragments full screen.
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import us.zoom.androidlib.app.ZMActivity;

public class SimpleActivity extends ZMActivity {
    private static final String EXTRA_FRAGMENT = "fragmentClass";
    private static final String EXTRA_ARGS = "fragmentArguments";

    /** Opens the fragment class with these arguments full screen (for a result when requestCode > 0). */
    public static void a(ZMActivity from, String fragmentClass, Bundle args, int requestCode) {
        Intent intent = new Intent(from, SimpleActivity.class).putExtra(EXTRA_FRAGMENT, fragmentClass).putExtra(EXTRA_ARGS, args);
        if (requestCode > 0) from.startActivityForResult(intent, requestCode);
        else from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
        fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, name).commitNow();
    }
}
