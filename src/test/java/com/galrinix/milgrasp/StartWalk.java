/*
 * Walks the first start through performClick and records each stop with StartScreens. The steps
 * follow the app's order: intro pages until the intro finishes, the launcher again, then school
 * selection with its confirmation dialog. After that come the login and the home once its loader
 * is over. It asserts nothing; it only prints and saves what each screen shows.
 */
package com.galrinix.milgrasp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.LoginSignup.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start (README: mvn -B -q test -Dtest=StartWalk): runs the launcher against the stand-in
 * serving the sample school, walks the first-run intro, school selection and the login of the
 * sample staff user as a user would, and prints each screen's visible texts and saves a PNG of it
 * under target/start/. It is the start, not a job test: its name is outside surefire's test
 * patterns, so only the README command runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartWalk extends BackendTestBase {
    private final StartScreens screens = new StartScreens();

    @Test
    public void walk() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        Activity screen = nextScreen();
        screens.show("intro", screen);
        while (screen.findViewById(R.id.btn_next) != null && !screen.isFinishing()) {
            screen.findViewById(R.id.btn_next).performClick();
            // The last tap finishes the intro, so only pages that are still showing are recorded.
            if (!screen.isFinishing()) screens.show("intro", screen);
        }
        Activity login = nextScreen(); // the launcher again: no school chosen yet, so it goes on to school selection
        // If the launcher finishes at once, the activity it started is school selection.
        screen = login.isFinishing() ? nextScreen() : login;
        screens.show("school-selection", screen);

        type(screen, R.id.input_name, SCHOOL);
        screen.findViewById(R.id.btn_login).performClick();
        // The confirmation dialog appears only after the school lookup answers, and the wait keeps
        // the school-chosen record from missing it.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        screens.show("school-chosen", screen);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        screen = nextScreen();
        screens.show("login", screen);
        type(screen, R.id.username, "asha.rao");
        type(screen, R.id.password, "staff123");
        // The privacy box is ticked before the login-filled record, so the picture shows it
        // ticked.
        screen.findViewById(R.id.checkbox_privacy).performClick();
        screens.show("login-filled", screen);
        screen.findViewById(R.id.btnLogin).performClick();

        screen = nextScreen();
        settle();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // the dashboard's loader stays for 3 s
        screens.show("home", screen); // the drawer is open on the first launch
        tap(screen, 0.9f, 0.5f); // beside the drawer: it slides closed
        slide(screen.getWindow().getDecorView());
        // This record is taken after the drawer has slid closed, so the dashboard shows in full.
        screens.show("home-dashboard", screen);
    }

    /**
     * Sets the field's text in one step instead of typing keys.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
