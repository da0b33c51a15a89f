/*
 * Records each stop of the start walk as text on standard output and as a numbered PNG. show
 * gathers the dialogs showing over the activity and prints the visible texts of the window, of
 * each dialog and of the latest toast. It then draws the window and the dialogs into one picture.
 * count numbers the stops in the order show is called, so the printed header and the file name
 * share one number.
 */
package com.galrinix.milgrasp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** For the start: prints what a screen shows (its visible texts) and saves a PNG of it under target/start/. */
final class StartScreens {
    private static final File DIR = new File("target/start");
    /**
     * Starts at 0 and is raised before use, so the first stop is 01.
     */
    private int count;

    /** Prints the visible texts of the activity and the dialogs over it, and saves them as one PNG. */
    void show(String name, Activity activity) {
        List<View> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && owner(d.getContext()) == activity) dialogs.add(d.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        // %02d pads the number, so the files sort in walk order up to 99.
        out.append(String.format("%n== %02d %s (%s)%n", ++count, name, activity.getClass().getSimpleName()));
        texts(root, out);
        for (View d : dialogs) {
            out.append("  [dialog]\n");
            texts(d, out);
        }
        // The latest toast stays latest, so it is printed with every stop from the one where it
        // appeared on.
        if (ShadowToast.getLatestToast() != null) out.append("  [toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        File png = new File(DIR, String.format("%02d-%s.png", count, name));
        out.append("  -> ").append(png).append('\n');
        System.out.print(out);
        save(root, dialogs, png);
    }

    private static Context owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    private static void texts(View v, StringBuilder out) {
        // A view that fails here skips its children too.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return; // hidden, or out of the window
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            // An empty field prints its hint in parentheses, so a blank input still shows which
            // one it is.
            out.append("  [").append(e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")").append("]\n");
        } else if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            // Line breaks become spaces, which keeps each text on one output line.
            out.append("  ").append(((TextView) v).getText().toString().trim().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static void save(View root, List<View> dialogs, File png) {
        // A window not laid out yet gives no picture and no file.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (View d : dialogs) {
            // Each dialog first dims everything drawn so far with translucent black and is then
            // drawn centred, so a second dialog dims the first.
            canvas.drawColor(0x99000000);
            // save and restoreToCount undo the translate, so the next dialog is centred on the
            // root again.
            int save = canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restoreToCount(save);
        }
        // The folder is created at the first save and left alone afterwards.
        DIR.mkdirs();
        try (FileOutputStream o = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + png, e);
        }
    }
}
