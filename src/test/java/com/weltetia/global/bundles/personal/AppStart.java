package com.weltetia.global.bundles.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the launcher activity, or the one named by -Dactivity=FQCN, under Robolectric with the
 * seed data (or -Dseed=FILE), and writes target/start.png and target/start.txt (the texts shown).
 * -Dpage=JDPersonalFragment has the launcher host the older page. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // An empty path keeps whatever state ServerStandIn already holds; a given file is read
        // whole as UTF-8 text.
        String seed = System.getProperty("seed", "");
        if (!seed.isEmpty()) {
            ServerStandIn.getInstance().load(new String(Files.readAllBytes(Paths.get(seed)), "UTF-8"));
        }
        // The class is loaded by reflection, so a wrong name throws ClassNotFoundException and the
        // run fails.
        Class<?> cls = Class.forName(System.getProperty("activity", PersonalHomeActivity.class.getName()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // The extra is always set, and its default empty string matches no page name, so the
        // launcher shows its default page.
        intent.putExtra(PersonalHomeActivity.EXTRA_PAGE, System.getProperty("page", ""));
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a root that was never laid out still
        // gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs simply returns false when
        // target already exists.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        Files.write(Paths.get("target/start.txt"), texts.toString().getBytes("UTF-8"));
        System.out.println(texts);
    }

    /**
     * Walks depth-first, parent before children. An INVISIBLE or GONE view skips its whole
     * subtree, and an empty TextView adds no line. For example, a visible layout holding "A", a
     * GONE "B" and "C" yields "A", newline, "C", newline.
     */
    static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
