package com.lorberex.beyondteaching;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;
import com.lorberex.beyondteaching.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: its name keeps it out of the plain `mvn test` run).
 * Plays the host: starts the server replacement, runs the launcher activity against it and writes
 * what the screen shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            System.setProperty("beyondteaching.base_url", server.baseUrl());
            OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
            shadowOf(getMainLooper()).idle();
            View screen = start.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
