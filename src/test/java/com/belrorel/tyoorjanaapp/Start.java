/*
 * Walks the path a user takes at launch inside Robolectric with native graphics, so drawing a view
 * yields real pixels. It resolves the launcher activity by class name from the manifest, builds
 * it, clicks start, builds the list from the intent that click queued, and writes each window's
 * decor view to a PNG under target.
 */
package com.belrorel.tyoorjanaapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start command. Starts the app from its launcher intent, as Android
 * does, opens the list from it and saves both screens as target/start.png and target/list.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        // The launcher comes from the manifest, not a named class, so a change of launcher is
        // followed here; asSubclass fails at once if that class is not an Activity.
        Activity first = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        save(first, "start.png");
        first.findViewById(R.id.start).performClick();
        // The list is built from the exact intent the start button queued, not from a fresh one.
        save(Robolectric.buildActivity(Activity_MainMusic.class, shadowOf(first).getNextStartedActivity()).setup().get(), "list.png");
    }

    private static void save(Activity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        // The size comes from the decor view after setup laid it out; a width or height of zero
        // would make createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
