/*
 * Renders the launcher screen once under Robolectric with native graphics and saves what it shows.
 * start() starts TestBackend, builds and sets up the launcher activity, and runs the main looper.
 * It then draws the decor view into a bitmap saved as target/start/screen.png. Last, it writes the
 * activity class name and then each visible non-empty text to target/start/texts.txt and to
 * standard output. collectTexts walks the view tree depth first, in child order.
 */
package com.welvivio.teachercert;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher activity under Robolectric and
 * leaves target/start/screen.png and target/start/texts.txt. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        Activity activity = Robolectric.buildActivity(AppStartTest.launcher()).setup().get();
        // Runs the work the activity posted during setup, so the drawing and the text walk see its
        // settled first state.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view's laid-out size sets the bitmap size; createBitmap throws if either side
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder(activity.getClass().getName()).append('\n');
        collectTexts(root, texts);
        Files.write(new File(dir, "texts.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden texts
        // never reach the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels and contents are collected;
        // empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
