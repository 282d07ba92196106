package com.elbelix.flame3d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import themeconfig.ThemeConfigServer;

/**
 * The start (README): opens the launcher activity with the stub configuration server's own file
 * and saves a picture of the screen. Not a test; `mvn test` leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ThemeTest {

    @Test
    public void start() throws Exception {
        // Waits for the configuration before drawing, so the picture shows the configured screen.
        View screen = awaitConfiguration(startMain(ThemeConfigServer.DEFAULT_CONFIGURATION)).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, normally the project root when Maven runs
        // it.
        File picture = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen picture: " + picture);
    }
}
