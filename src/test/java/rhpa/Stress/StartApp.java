/*
 * Launches the app, gives SurfView a surface the size of the screen and lets 3 s pass so its
 * thread and the players run. It then draws the window's decor view into a screen-sized bitmap and
 * writes it as a PNG. NATIVE graphics mode makes Bitmap and Canvas hold real pixels, so the image
 * is not blank.
 */
package rhpa.Stress;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: mvn -B test -Dtest=StartApp launches the app and writes its screen to a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        IntroActivity activity = Host.launch().get();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        Host.giveSurface(activity.m_myview, screen.widthPixels, screen.heightPixels);
        Host.run(3000);

        Bitmap shot = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(shot));
        // The path is relative to the working directory, which is the project root under Maven, so
        // the file lands in target.
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality argument 100 for it.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
