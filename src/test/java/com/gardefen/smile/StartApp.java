/*
 * Runs the app once under Robolectric against a local API server and reports what the first screen
 * shows. The server starts before anything touches the app and stops in the finally block, so a
 * failed launch still releases it. After launch the main looper is drained in rounds, then
 * printTexts walks the view tree and the window is drawn into a PNG.
 */
package com.gardefen.smile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardefen.smile.api.ApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric plays the phone. It starts the API server replacement,
 * points the app at it through the app's own setting, creates SmileApplication from the manifest,
 * launches MainActivity through its launcher intent, prints the screen's texts and writes a
 * screenshot. Not part of the test run: `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the "port" system property, and is 0 when that property is not set.
        ApiServer server = ApiServer.start(Integer.getInteger("port", 0));
        try {
            // Set before the activity is built, so the app's first requests already go to this
            // server.
            ApiManager.getSharedInstance().setApiUrl(server.url());
            System.out.println("API server replacement: " + server.url());

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            // Fifty rounds of idling with 20 ms pauses, about one second, let replies that arrive
            // on other threads post back and run. A single idle would run only what is already
            // queued.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            View root = activity.getWindow().getDecorView();
            System.out.println("On screen:");
            printTexts(root);

            // Sized by the qualifiers: 360dp by 640dp at xhdpi (2x) gives 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Uses the "screenshot" system property, or target/start-screen.png when it is unset.
            File file = new File(System.getProperty("screenshot", "target/start-screen.png")).getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view skips its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
