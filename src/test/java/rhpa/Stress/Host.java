/*
 * Prepares the device side that Robolectric's shadows lack, then hands the app to the tests.
 * launch registers a play length for every R.raw track, read from its .ogg file, and then brings
 * IntroActivity up to resumed. giveSurface replaces SurfView's mHolder with a proxy that draws
 * into a bitmap and fires the surface callbacks. run moves real time and the main looper's clock
 * forward together. The tests call launch first, then optionally giveSurface, then run.
 */
package rhpa.Stress;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's part, which Robolectric does not play by itself: it decodes the tracks and hands
 * SurfView a surface. The start and the tests share it.
 */
final class Host {
    private Host() {
    }

    /** Gives each track of R.raw its media info, then launches IntroActivity as Android does. */
    static ActivityController<IntroActivity> launch() throws Exception {
        // Each public field of R.raw holds a resource id. The info is keyed by the
        // android.resource URI built from that id, so ShadowMediaPlayer finds it only when a
        // player's data source matches that URI exactly. The second MediaInfo argument, 0, gives
        // no preparation delay.
        for (Field track : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://rhpa.Stress/" + track.getInt(null)),
                    new MediaInfo(durationMs("src/main/res/raw/" + track.getName() + ".ogg"), 0));
        }
        // setup() runs create, start, postCreate, resume and visible, so the activity returned is
        // already resumed with its views laid out.
        return Robolectric.buildActivity(IntroActivity.class).setup();
    }

    /** The length of an Ogg Vorbis file: the last page's granule position over the sample rate. */
    private static int durationMs(String path) throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        ByteBuffer ogg = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // ISO_8859_1 maps each byte to one char, so the string index equals the byte offset of the
        // last page's capture pattern.
        int lastPage = new String(bytes, StandardCharsets.ISO_8859_1).lastIndexOf("OggS");
        // Offset 6 in a page header is its 64-bit granule position. Byte 40 is the sample rate in
        // the Vorbis identification header, found there when the first page has a one-entry
        // segment table. The multiply happens in long before the divide. Example: 441000 samples
        // at 44100 Hz gives 10000 ms.
        return (int) (ogg.getLong(lastPage + 6) * 1000 / ogg.getInt(40));
    }

    /** Hands the view a surface that draws into the returned bitmap, as Android would. */
    static Bitmap giveSurface(SurfView view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Only lockCanvas returns the canvas. Every other call returns null, so
        // unlockCanvasAndPost does nothing and the bitmap keeps whatever was last drawn.
        view.mHolder = holder((holder, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
        // mHolder is set before the callbacks, so anything the view does in them goes through the
        // proxy.
        view.surfaceCreated(view.mHolder);
        view.surfaceChanged(view.mHolder, PixelFormat.RGBA_8888, width, height);
        return bitmap;
    }

    /** A SurfaceHolder whose every call the given handler answers. */
    static SurfaceHolder holder(InvocationHandler answer) {
        return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, answer);
    }

    /** Lets real time and the main looper's clock run together, so threads and players go. */
    static void run(long millis) throws InterruptedException {
        // The loop moves in 100 ms steps and rounds up: 1550 ms runs 16 steps, or 1600 ms.
        // Sleeping lets background threads run in real time, while idleFor advances the paused
        // main looper by the same amount and runs the messages that fall due.
        for (long step = 0; step < millis; step += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
