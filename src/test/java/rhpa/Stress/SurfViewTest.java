/*
 * Tests SurfView's drawing against a proxy surface from Host. The tests check that each of the
 * five modes lights pixels in its own colour order, and that the drawing thread unlocks a canvas
 * even when told to exit during that frame. They also check that changeimgmode sizes the eight
 * candle lists from the screen width only when the mode has changed. NATIVE graphics mode is
 * needed so the bitmap holds real pixels.
 */
package rhpa.Stress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SurfViewTest {
    private static final int WIDTH = 360;
    private static final int HEIGHT = 640;

    /** The frame's non-black pixels, read under the holder's lock so that no frame is half drawn. */
    private static int[] litPixels(SurfView view, Bitmap surface) {
        int[] pixels = new int[WIDTH * HEIGHT];
        synchronized (view.mHolder) {
            surface.getPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        }
        // Alpha is masked off, so only pure black counts as unlit. 0xff000000 is dropped and
        // 0xff010000 is kept.
        return Arrays.stream(pixels).filter(pixel -> (pixel & 0xffffff) != 0).toArray();
    }

    /** Counts lit pixels whose channels fall in the order first >= second >= third, give or take 2. */
    private static long ordered(int[] lit, int first, int second, int third) {
        return Arrays.stream(lit).filter(pixel -> {
            int[] rgb = {Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
            // The 2-level slack absorbs rounding from blending. Example with first green, second
            // red, third blue: r=100, g=99, b=50 passes, since 99+2 >= 100 and 100+2 >= 50.
            return rgb[first] + 2 >= rgb[second] && rgb[second] + 2 >= rgb[third];
        }).count();
    }

    @Test
    public void eachModeDrawsItsOwnKindOfLight() throws Exception {
        IntroActivity activity = Host.launch().get();
        SurfView view = activity.m_myview;
        Bitmap surface = Host.giveSurface(view, WIDTH, HEIGHT);
        int[][] lit = new int[5][];
        for (int mode = 0; mode < 5; mode++) {
            activity.findViewById(IntroActivityTest.START_IDS[mode]).performClick();
            // 400 ms of real and looper time lets the thread draw frames in the new mode before
            // the pixels are read.
            Host.run(400);
            lit[mode] = litPixels(view, surface);
            assertTrue("mode " + mode + " draws", lit[mode].length > 50);
        }
        // The surface is reported gone only after all five frames have been read.
        view.surfaceDestroyed(view.mHolder);

        // Mode 0: one glow of radius WIDTH/18, so every lit pixel is near one point.
        int size = WIDTH / 18;
        // With WIDTH 360, size is 20, so at most 43 × 43 = 1849 pixels may be lit. That is a
        // square of side 2r+3 around the glow.
        assertTrue(lit[0].length <= (2 * size + 3) * (2 * size + 3));
        // Mode 1: sun discs, green >= red >= blue. Mode 2: rings, blue >= green >= red.
        // Mode 3: snow, red >= green >= blue. Mode 4: the illusion's pale discs of any hue.
        assertEquals(lit[1].length, ordered(lit[1], 1, 0, 2));
        assertEquals(lit[2].length, ordered(lit[2], 2, 1, 0));
        assertEquals(lit[3].length, ordered(lit[3], 0, 1, 2));
        // Strict inequality in both checks means at least one pixel breaks each order, so mode 4
        // is not all of one tint.
        assertTrue(ordered(lit[4], 1, 0, 2) < lit[4].length);
        assertTrue(ordered(lit[4], 0, 1, 2) < lit[4].length);
    }

    @Test
    public void surfaceGoneAsAFrameIsLockedStillUnlocksIt() throws Exception {
        SurfView view = Host.launch().get().m_myview;
        Canvas canvas = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        List<String> calls = new ArrayList<>();
        // The proxy records each holder call and sets bExit on the first lockCanvas, so the thread
        // stops after that frame.
        view.mHolder = Host.holder((holder, method, args) -> {
            calls.add(method.getName());
            if (!method.getName().equals("lockCanvas")) {
                return null;
            }
            view.mThread.bExit = true;
            return canvas;
        });
        view.surfaceCreated(view.mHolder);
        view.mThread.join();
        // Exactly one lock then one unlockCanvasAndPost may reach the holder, and no other holder
        // method.
        assertEquals(Arrays.asList("lockCanvas", "unlockCanvasAndPost"), calls);
    }

    @Test
    public void modeChangeBuildsCandlesFromTheWidth() throws Exception {
        SurfView view = Host.launch().get().m_myview;
        view.m_screen_x = 1080;
        view.m_screen_y = 1920;
        // Index 0 is unused because the loop starts at mode 1. For width 1080 the counts equal
        // 1080/4, 1080/30, 1080/10 and 1080/4.
        int[] counts = {0, 270, 36, 108, 270};
        for (int mode = 1; mode < 5; mode++) {
            view.setimgmode(mode);
            // setimgmode records the mode; the lists are rebuilt by changeimgmode.
            view.changeimgmode();
            // All eight lists run in parallel and must share one length.
            List<List<?>> lists = Arrays.asList(view.candle_x, view.candle_y, view.candle_size, view.candle_alpha,
                    view.candle_color_r, view.candle_color_g, view.candle_color_b, view.candle_pmcolor);
            for (List<?> list : lists) {
                assertEquals("mode " + mode, counts[mode], list.size());
            }
        }
        view.m_screen_x = 360;
        view.changeimgmode();
        // Changing the width without a mode change leaves the lists as they were, still at the 270
        // built for width 1080.
        assertEquals("no rebuild without a mode change", 270, view.candle_x.size());
    }
}
