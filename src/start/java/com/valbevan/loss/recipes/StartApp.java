package com.valbevan.loss.recipes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valbevan.loss.recipes.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import recipeserver.RecipeServer;

/**
 * The start command (see README), not a test: Robolectric is the app's host here. It starts the
 * stand-in recipe server on loopback, points the app at it, launches MainActivity, waits for the
 * first page and saves a picture of the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        RecipeServer server = RecipeServer.start(0);
        // Set before the activity is built, so the address is already in place when setup runs.
        System.setProperty("recipe.baseUrl", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View loading = activity.findViewById(R.id.one_loading);
        // Stops waiting after 15 s so a stalled load cannot hang the run; the picture is taken
        // either way.
        long end = System.currentTimeMillis() + 15_000;
        while (loading.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            // Robolectric's main looper runs posted tasks only when told to, so results handed to
            // the UI thread need idle(). The sleep gives background work time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Advances the looper clock one more second so delayed UI work after loading is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        View root = activity.getWindow().getDecorView();
        // setup() has already laid out the decor view, so its size is non-zero; createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
        server.stop();
    }
}
