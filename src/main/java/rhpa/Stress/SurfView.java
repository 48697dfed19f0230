/*
 * Draws one of five animated full-screen backgrounds on a SurfaceView from a separate render
 * thread, chosen by an integer mode. The surface callbacks start the DrawThread, pass it the
 * surface size, and stop it by raising its exit flag and joining it. Each frame the thread
 * advances two phase timers and lets changeimgmode rebuild the particle lists if the mode changed.
 * It then clears to black, draws the active mode and posts the canvas, holding the SurfaceHolder
 * as a lock the whole time. Modes 1 to 4 keep per-particle state in parallel lists that both
 * changeimgmode and the frame loop read and rewrite, and a touch-down, taken under the same lock,
 * changes the visibility of three layouts on mIntroActivity.
 */
package rhpa.Stress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;

/**
 * Registers itself as the holder's callback in the constructor, so the render thread's lifetime
 * follows the surface's.
 */
class SurfView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Holder obtained in the constructor; the draw thread and onTouchEvent both synchronize on
     * this object.
     */
    SurfaceHolder mHolder;
    /**
     * Created anew in each surfaceCreated; it is null until the first surface exists, which
     * surfaceChanged checks.
     */
    DrawThread mThread;
    /**
     * Read only in onTouchEvent, so it must be set before the first touch-down reaches this view.
     */
    IntroActivity mIntroActivity;

    /**
     * Milliseconds slept after each posted frame, so there are at most 50 frames per second, fewer
     * once drawing time is added.
     */
    static final int DELAY = 20;

    /**
     * Motion phase in radians, stepped by 0.008 per frame and wrapped to 0 at selectsize; both
     * timers need about 785 frames for one full cycle.
     */
    double  m_timer = 0;
    /**
     * Color phase, stepped by 0.006 per frame and wrapped at colorsize; only mode 0 reads it.
     */
    double  m_color_timer = 0;

    /**
     * Rounded pi used for the timer wrap points and the color phase offsets instead of Math.PI.
     */
    static final double PI = 3.14159;
    static final double selectsize = PI * 2;       // selectsize 만큼 선택한다
    static final double colorsize = PI * 1.5f;       // colorsize 만큼 칼라를 정의한다
    /**
     * Surface size in pixels, written by SizeChange from surfaceChanged; both stay 0 until then,
     * and nearly every count, size and position in the modes is derived from the width.
     */
    int     m_screen_x = 0;
    int     m_screen_y = 0;
    /**
     * Requested mode, 0 to 4; a value outside that range matches no branch in run, so frames are
     * posted without being drawn.
     */
    int     img_mode = 0;
    /**
     * Mode the particle lists were last built for. Both fields start at 0, so mode 0, which uses
     * no particles, needs no build.
     */
    int     old_img_mode = 0;
    /**
     * Parallel per-particle lists: entry i of every list describes the same particle.
     * changeimgmode appends to all eight together and the draw loops index every list up to
     * candle_x.size(), so they must keep equal lengths.
     */
    ArrayList<Float> candle_x = new ArrayList<>();
    ArrayList<Float> candle_y = new ArrayList<>();
    ArrayList<Integer> candle_size = new ArrayList<>();
    ArrayList<Integer> candle_alpha = new ArrayList<>();
    ArrayList<Integer> candle_color_r = new ArrayList<>();
    ArrayList<Integer> candle_color_g = new ArrayList<>();
    ArrayList<Integer> candle_color_b = new ArrayList<>();
    ArrayList<Integer> candle_pmcolor = new ArrayList<>();      // RGB 각각 별로 증분치


        /**
         * Called by the draw thread at the start of each frame while it holds the holder lock. It
         * does nothing unless img_mode differs from old_img_mode; then it resets both timers,
         * empties all lists and seeds the new mode's particles from the current screen size. A
         * later size change alone does not reseed them.
         */
        void changeimgmode() {
        if(img_mode != old_img_mode) {
            old_img_mode = img_mode;
            // Restarting the timers makes each mode begin at phase 0, e.g. mode 0's dot starts at
            // the left edge in blue.
            m_timer = 0;
            m_color_timer = 0;
            candle_x.clear();
            candle_y.clear();
            candle_size.clear();
            candle_alpha.clear();
            candle_color_r.clear();
            candle_color_g.clear();
            candle_color_b.clear();
            candle_pmcolor.clear();

            // 태양
            if( img_mode == 1 ) {
                // One particle per 4 pixels of width: a 1080-wide screen gets 270, each with a
                // radius of width/36 plus up to width/18, here 30 to 89 pixels.
                int sum = m_screen_x / 4;
                for (int i = 0; i < sum; i++) {
                    candle_x.add((float)(Math.random() * m_screen_x));
                    candle_y.add((float)(Math.random() * m_screen_y));
                    candle_size.add((int)(Math.random() * m_screen_x / 18) + m_screen_x/36);
                    int alpha = (int) (Math.random() * 200) + 55;
                    // One random offset is shared by all three channels, then clamping caps them:
                    // with ran_color 50, red is 239, green 274 clamped to 255 and blue 74, a warm
                    // yellow.
                    int ran_color = (int) (Math.random() * 200);
                    int color_r_i = ran_color + 189;
                    int color_g_i = ran_color + 224;
                    int color_b_i = ran_color + 24;
                    if (color_r_i < 0) color_r_i = 0;
                    if (color_g_i < 0) color_g_i = 0;
                    if (color_b_i < 0) color_b_i = 0;
                    if (color_r_i > 255) color_r_i = 255;
                    if (color_g_i > 255) color_g_i = 255;
                    if (color_b_i > 255) color_b_i = 255;

                    candle_alpha.add(alpha);
                    candle_color_r.add(color_r_i);
                    candle_color_g.add(color_g_i);
                    candle_color_b.add(color_b_i);
                    // Per-frame change applied to every channel in run: an integer from -4 to 3,
                    // so a particle that gets 0 never changes color.
                    candle_pmcolor.add((int) (Math.random() * 8) - 4);
                }
            }

            // 조명
            if( img_mode == 2 ) {
                // Far fewer particles here, one per 30 pixels of width (36 at 1080), seeded over a
                // band width/36 wider than the screen on each side, e.g. x from -30 to 1110.
                int sum = m_screen_x / 30;
                for (int i = 0; i < sum; i++) {
                    candle_x.add((float)(Math.random() * (m_screen_x + (m_screen_x/18))) - (m_screen_x/36));
                    candle_y.add((float)(Math.random() * (m_screen_y + (m_screen_x/18))) - (m_screen_x/36));
                    // Radius starts between 0 and width/18 and grows every frame in run.
                    candle_size.add((int)(Math.random() * m_screen_x / 18) );
                    int alpha = (int) (Math.random() * 200) + 55;
                    // Same scheme as mode 1 with the offsets moved across channels: after clamping
                    // red is 24 to 223, green 189 to 255 and blue 224 to 255, giving blue-cyan
                    // rings.
                    int ran_color = (int) (Math.random() * 200);
                    int color_r_i = ran_color + 24;
                    int color_g_i = ran_color + 189;
                    int color_b_i = ran_color + 224;
                    if (color_r_i < 0) color_r_i = 0;
                    if (color_g_i < 0) color_g_i = 0;
                    if (color_b_i < 0) color_b_i = 0;
                    if (color_r_i > 255) color_r_i = 255;
                    if (color_g_i > 255) color_g_i = 255;
                    if (color_b_i > 255) color_b_i = 255;

                    candle_alpha.add(alpha);
                    candle_color_r.add(color_r_i);
                    candle_color_g.add(color_g_i);
                    candle_color_b.add(color_b_i);
                    candle_pmcolor.add((int) (Math.random() * 8) - 4);
                }
            }

            // 눈
            if( img_mode == 3 ) {
                // One particle per 10 pixels of width, 108 at 1080, with radius width/32 plus up
                // to width/24, here 33 to 77.
                int sum = m_screen_x / 10;
                for (int i = 0; i < sum; i++) {
                    candle_x.add((float)(Math.random() * m_screen_x));
                    candle_y.add((float)(Math.random() * m_screen_y));
                    candle_size.add((int)(Math.random() * m_screen_x / 24) + m_screen_x/32);
                    // Alpha may start below 11 here, and such a particle is respawned on its first
                    // drawn frame by run's reset test.
                    int alpha = (int) (Math.random() * 255);
                    int ran_color = (int) (Math.random() * 255);
                    // Because ran_color is never negative, red and green always clamp to 255 and
                    // only blue varies, from 140 to 255.
                    int color_r_i = ran_color + 255;
                    int color_g_i = ran_color + 255;
                    int color_b_i = ran_color + 140;
                    if (color_r_i < 0) color_r_i = 0;
                    if (color_g_i < 0) color_g_i = 0;
                    if (color_b_i < 0) color_b_i = 0;
                    if (color_r_i > 255) color_r_i = 255;
                    if (color_g_i > 255) color_g_i = 255;
                    if (color_b_i > 255) color_b_i = 255;

                    candle_alpha.add(alpha);
                    candle_color_r.add(color_r_i);
                    candle_color_g.add(color_g_i);
                    candle_color_b.add(color_b_i);
                    // The step is positive, 8 to 11, and run subtracts it, so colors only drift
                    // toward yellow, then red, then dark.
                    candle_pmcolor.add((int) (Math.random() * 4) + 8);
                }
            }

            // 착시

            if( img_mode == 4 ) {
                // One particle per 4 pixels of width, with a size of 0 to width/24 that run
                // divides by 8 when drawing.
                int sum = m_screen_x / 4;
                for (int i = 0; i < sum; i++) {
                    candle_x.add((float)(Math.random() * m_screen_x));
                    candle_y.add((float)(Math.random() * m_screen_y));
                    candle_size.add((int)(Math.random() * m_screen_x / 24) );
                    int alpha = (int) (Math.random() * 200) + 55;
                    // Each channel is drawn independently from 155 to 254, so these clamps never
                    // change anything and colors stay pale.
                    int color_r_i = (int) (Math.random() * 100) + 155;
                    int color_g_i = (int) (Math.random() * 100) + 155;
                    int color_b_i = (int) (Math.random() * 100) + 155;
                    if (color_r_i < 0) color_r_i = 0;
                    if (color_g_i < 0) color_g_i = 0;
                    if (color_b_i < 0) color_b_i = 0;
                    if (color_r_i > 255) color_r_i = 255;
                    if (color_g_i > 255) color_g_i = 255;
                    if (color_b_i > 255) color_b_i = 255;

                    candle_alpha.add(alpha);
                    candle_color_r.add(color_r_i);
                    candle_color_g.add(color_g_i);
                    candle_color_b.add(color_b_i);
                    // Either -1 or 1: the direction in which run moves this particle's alpha.
                    candle_pmcolor.add(((int) (Math.random() * 2))*2 - 1);
                }
            }
        }
    }

    /**
     * Only records the request; the draw thread applies it at the start of its next frame through
     * changeimgmode, so the lists are rebuilt only on that thread.
     */
    void setimgmode(int mode) {
        img_mode = mode;
    }

    public SurfView(Context context) {
        super(context);
        // Mode 0 equals the initial old_img_mode, so the first frame rebuilds nothing.
        setimgmode(0);     // default

        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    /**
     * Starts a fresh thread for each new surface; the size arrives through surfaceChanged, which
     * Android calls after this.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        mThread = new DrawThread(mHolder);
        mThread.start();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop stops at its next check of the flag, including the one made right after
        // lockCanvas while the lock is held.
        mThread.bExit = true;
        // join is retried until it returns, so this callback does not return while the thread may
        // still lock or post a canvas on the surface being destroyed.
        while (true) {
            try {
                mThread.join();
                break;
            } catch (Exception e) {
            }
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // mThread is null only before the first surfaceCreated.
        if (mThread != null) {
            mThread.SizeChange(width, height);
        }
    }


    /**
     * Inner class, so it reads and writes the outer view's timers, mode, size and particle lists
     * directly.
     */
    class DrawThread extends Thread {
        SurfaceHolder mHolder;
        /**
         * Set from the UI thread in surfaceDestroyed and polled by run.
         */
        boolean bExit;

        DrawThread(SurfaceHolder Holder) {
            mHolder = Holder;
            bExit = false;
        }

        /**
         * Stores the new size in the outer view; particles of the current mode keep their old
         * positions until the mode changes.
         */
        public void SizeChange(int Width, int Height) {
            m_screen_x = Width;
            m_screen_y = Height;
        }

        /**
         * Runs until bExit is set or lockCanvas returns null. Each pass advances the timers, draws
         * one frame with the holder locked, posts it and sleeps DELAY milliseconds.
         */
        public void run() {
            while (!bExit) {
                m_timer += 0.008;       // 속도
                // Wraps at 2π, one full period of the cosine that sweeps mode 0's dot and mode 4's
                // focus across the screen.
                if( m_timer >= selectsize )
                    m_timer = 0f;
                m_color_timer += 0.006;       // 속도
                if( m_color_timer >= colorsize )
                    m_color_timer = 0f;       // r, g, b 각 별로 각기 다른 곡선을 따라 그린다
                Canvas canvas;
                // Holding this lock for the whole frame keeps onTouchEvent, which takes the same
                // lock, from running while a frame is being drawn.
                synchronized (mHolder) {
                    canvas = mHolder.lockCanvas();
                    // A null canvas ends the thread outright, without another attempt.
                    if (canvas == null) return;
                    // A locked canvas must be posted even when exiting, or the surface stays
                    // locked.
                    if (bExit) { mHolder.unlockCanvasAndPost(canvas); return; }

                    // Mode switches take effect here, before drawing, so the lists are never
                    // rebuilt while a draw loop walks them.
                    changeimgmode();
                    Paint m_paint = new Paint();
                    // Fill-and-stroke with a 2 pixel stroke is the default; only mode 2 changes
                    // the style.
                    m_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    m_paint.setStrokeWidth(2);
                    m_paint.setAntiAlias(true);

                    // 추상화
                    if( img_mode == 0 ) {
                        // Every mode first paints the whole surface black, erasing the previous
                        // frame.
                        m_paint.setColor(0xff000000);
                        canvas.drawRect(0, 0, m_screen_x, m_screen_y, m_paint);
                        // One glowing dot. At width 1080 the radius is 60 and m_x = 540 -
                        // cos(t)·480 sweeps from 60 to 1020 and back, while m_y wobbles by up to
                        // 67 pixels at ten times the sweep rate.
                        int size = m_screen_x / 18;
                        float m_x = m_screen_x / 2 - (float) (Math.cos(m_timer) * (m_screen_x / 2 - size));
                        float m_y = (float) Math.sin(m_timer * 10) * (m_screen_x / 16);

                        // The wobble is scaled by the dot's distance to the nearer side edge over
                        // the width, so it is 0 at the edges and half size mid-screen; at m_x =
                        // 270 the 67-pixel amplitude becomes about 17.
                        if (m_x < (m_screen_x / 2))
                            m_y = m_screen_y / 2 + m_y * m_x / m_screen_x;
                        else
                            m_y = m_screen_y / 2 + m_y * (m_screen_x - m_x) / m_screen_x;

                        // Three sines a quarter period apart, clamped at 0, plus a fourth added
                        // into blue, cycle the hue over the phase 0 to 1.5π: at 0 blue is 280
                        // clamped to 255 and the rest 0, at π/2 pure red, at π pure green, at 1.5π
                        // blue again, so the wrap to 0 is seamless.
                        double color_r = Math.sin(m_color_timer) * 280;
                        double color_g = Math.sin(m_color_timer - PI/2) * 280;
                        double color_b = Math.sin(m_color_timer - PI) * 280;
                        double color_b_2 = Math.sin(m_color_timer + PI/2) * 280;

                        if( color_r < 0 ) color_r = 0f;
                        if( color_g < 0 ) color_g = 0f;
                        if( color_b < 0 ) color_b = 0f;
                        if( color_b_2 < 0 ) color_b_2 = 0f;
                        color_b += color_b_2;
                        if( color_r > 255 ) color_r = 255f;
                        if( color_g > 255 ) color_g = 255f;
                        if( color_b > 255 ) color_b = 255f;

                        // Seventeen concentric circles drawn largest first: circle i has radius
                        // size·(16-i)/16 and i/16 of the full color, so the rim is black and the
                        // center brightest; the last circle has radius 0.
                        for (int i = 0; i <= 16; i++) {
                            int color_r_i = (int) ( (i/16f) * color_r );
                            int color_g_i = (int) ( (i/16f) * color_g );
                            int color_b_i = (int) ( (i/16f) * color_b );
                            // Each channel is at most 255 here, so the packing cannot carry into a
                            // neighboring channel.
                            m_paint.setColor(0xff000000 + 0x00010000 * color_r_i + 0x00000100 * color_g_i + 0x00000001 * color_b_i);
                            int rsize = (int) (size * ((16f - i) / 16f));
                            canvas.drawCircle(m_x, m_y, rsize, m_paint);
                        }
                    }

                    // 태양
                    if( img_mode == 1 ) {
                        // Each particle shifts its color by its step every frame and reverses when
                        // it grows too dark or too bright.
                        m_paint.setColor(0xff000000);
                        canvas.drawRect(0, 0, m_screen_x, m_screen_y, m_paint);
                        for (int idx = 0; idx < candle_x.size(); idx++) {
                            int alpha = candle_alpha.get(idx);
                            int color_r_i = candle_color_r.get(idx);
                            int color_g_i = candle_color_g.get(idx);
                            int color_b_i = candle_color_b.get(idx);
                            color_r_i += candle_pmcolor.get(idx);
                            color_g_i += candle_pmcolor.get(idx);
                            color_b_i += candle_pmcolor.get(idx);
                            // The stored channels are written back before clamping, so they may
                            // leave 0..255; only the drawn copy is clamped.
                            candle_color_r.set(idx, color_r_i);
                            candle_color_g.set(idx, color_g_i);
                            candle_color_b.set(idx, color_b_i);
                            if (color_r_i < 0) color_r_i = 0;
                            if (color_g_i < 0) color_g_i = 0;
                            if (color_b_i < 0) color_b_i = 0;
                            if (color_r_i > 255) color_r_i = 255;
                            if (color_g_i > 255) color_g_i = 255;
                            if (color_b_i > 255) color_b_i = 255;

                            // Bounce test on the clamped sum: below 60 while darkening or above
                            // 705 while brightening flips the step, e.g. 255+255+200 = 710 with
                            // step 3 turns it to -3. A step of 0 never flips.
                            if( ((color_r_i + color_g_i + color_b_i) < 60) && (candle_pmcolor.get(idx) < 0))
                                candle_pmcolor.set(idx, candle_pmcolor.get(idx) * (-1));
                            if( ((color_r_i + color_g_i + color_b_i) > (255*3 -60)) && (candle_pmcolor.get(idx) > 0))
                                candle_pmcolor.set(idx, candle_pmcolor.get(idx) * (-1));

                            // Every channel is clamped to 0..255 before packing, because a larger
                            // value would carry into the next channel. 0x01000000 * alpha puts
                            // the alpha in the top byte; alpha 255 still gives 0xff there even
                            // though the int comes out negative.
                            int set_color = (0x01000000 * alpha) + (0x00010000 * color_r_i) + (0x00000100 * color_g_i) + (0x00000001 * color_b_i);
                            m_paint.setColor(set_color);
                            // All particles wobble together on sin(10·t): the center moves by up
                            // to a quarter of the radius in x and an eighth in y, e.g. ±15 and
                            // ±7.5 pixels for radius 60.
                            float f = (float)Math.sin(m_timer * 10);
                            float m_x = (candle_size.get(idx) * f)/4f;
                            canvas.drawCircle(candle_x.get(idx) + m_x, candle_y.get(idx) + m_x/2, candle_size.get(idx), m_paint);
                        }
                    }

                    // 조명
                    if( img_mode == 2 ) {
                        // Expanding rings that fade out and are then respawned.
                        m_paint.setColor(0xff000000);
                        canvas.drawRect(0, 0, m_screen_x, m_screen_y, m_paint);
                        for (int idx = 0; idx < candle_x.size(); idx++) {
                            // Outline only, 4 pixels wide, so each particle is a ring.
                            m_paint.setStyle(Paint.Style.STROKE);
                            m_paint.setStrokeWidth(4);
                            // Stored channels stay within 0..255 in this mode, so they are packed
                            // without clamping.
                            int set_color = 0x01000000 * candle_alpha.get(idx) + 0x00010000 * candle_color_r.get(idx) + 0x00000100 * candle_color_g.get(idx) + 0x00000001 * candle_color_b.get(idx);
                            m_paint.setColor(set_color);
                            canvas.drawCircle(candle_x.get(idx), candle_y.get(idx), candle_size.get(idx), m_paint);
                            // Radius grows by width/240 per frame after drawing, 4 pixels at width
                            // 1080.
                            candle_size.set(idx, candle_size.get(idx) + (m_screen_x/240));

                            int alpha = candle_alpha.get(idx);
                            int color_r_i = candle_color_r.get(idx);
                            int color_g_i = candle_color_g.get(idx);
                            int color_b_i = candle_color_b.get(idx);
                            // Alpha fades by 5% per frame with truncation; from 255 it falls below
                            // 20 after 43 frames, by which time the ring has grown by 172 pixels
                            // at width 1080.
                            alpha = (int) (alpha * 95f / 100f);
                            // Respawn reuses the slot: a new random spot anywhere on screen,
                            // radius 2, full alpha and a new blue-cyan color as in changeimgmode.
                            if( alpha < 20 ) {
                                candle_x.set(idx, (float)(Math.random()*m_screen_x));
                                candle_y.set(idx, (float)(Math.random()*m_screen_y));
                                candle_size.set(idx, 2);
                                alpha = 255;
                                int ran_color = (int) (Math.random() * 200);
                                color_r_i = ran_color + 24;
                                color_g_i = ran_color + 189;
                                color_b_i = ran_color + 224;
                                if (color_r_i < 0) color_r_i = 0;
                                if (color_g_i < 0) color_g_i = 0;
                                if (color_b_i < 0) color_b_i = 0;
                                if (color_r_i > 255) color_r_i = 255;
                                if (color_g_i > 255) color_g_i = 255;
                                if (color_b_i > 255) color_b_i = 255;
                                candle_alpha.set(idx, alpha);
                                candle_color_r.set(idx, color_r_i);
                                candle_color_g.set(idx, color_g_i);
                                candle_color_b.set(idx, color_b_i);
                                candle_pmcolor.set(idx, (int) (Math.random() * 8) - 4);
                            }
                            else {
                                candle_alpha.set(idx, alpha);
                            }
                        }
                    }

                    // 눈
                    if( img_mode == 3 ) {
                        // Particles rise from below the bottom, lose green and blue, then red, and
                        // are respawned.
                        m_paint.setColor(0xff000000);
                        canvas.drawRect(0, 0, m_screen_x, m_screen_y, m_paint);
                        for (int idx = 0; idx < candle_x.size(); idx++) {
                            int alpha = candle_alpha.get(idx);
                            int color_r_i = candle_color_r.get(idx);
                            int color_g_i = candle_color_g.get(idx);
                            int color_b_i = candle_color_b.get(idx);
                            // The step is subtracted, so green and blue only decrease; with step 5
                            // from 255, green passes under 150 after 22 frames and red then starts
                            // dropping too.
                            color_g_i -= candle_pmcolor.get(idx);
                            color_b_i -= candle_pmcolor.get(idx);
                            if( (color_g_i < 150) || (color_b_i < 40)  ) color_r_i -= candle_pmcolor.get(idx);     // 붉은 하이라이트 효과
                            candle_color_r.set(idx, color_r_i);
                            candle_color_g.set(idx, color_g_i);
                            candle_color_b.set(idx, color_b_i);
                            if (color_r_i < 0) color_r_i = 0;
                            if (color_g_i < 0) color_g_i = 0;
                            if (color_b_i < 0) color_b_i = 0;
                            if (color_r_i > 255) color_r_i = 255;
                            if (color_g_i > 255) color_g_i = 255;
                            if (color_b_i > 255) color_b_i = 255;
                            // Rise speed uses integer math and depends on size: 1 + (2·(width/24)
                            // - radius)/2 pixels per frame, so at width 1080 a radius-33 flake
                            // rises 29 and a radius-77 flake 7.
                            candle_y.set(idx, candle_y.get(idx) - 1f - ((m_screen_x/24 + (m_screen_x/24) - candle_size.get(idx))/2 ));
                            int set_color = (0x01000000 * alpha) + (0x00010000 * color_r_i) + (0x00000100 * color_g_i) + (0x00000001 * color_b_i);
                            m_paint.setColor(set_color);
                            canvas.drawCircle(candle_x.get(idx), candle_y.get(idx), candle_size.get(idx), m_paint);
                            // Reset when the particle has passed the top, has alpha under 11, or
                            // its clamped red has faded under 11; it reappears width/16 below the
                            // bottom edge.
                            if( (candle_y.get(idx) < 0) || (alpha < 11) || (color_r_i < 11)  ) {
                                candle_x.set(idx, (float) (Math.random() * m_screen_x));
                                candle_y.set(idx,  (float) (m_screen_y + m_screen_x/16));
                                candle_size.set(idx, (int) (Math.random() * m_screen_x / 24) + m_screen_x/32 );
                                // Respawn alpha is 54 to 253, and nothing in this loop lowers it.
                                alpha = ( (int) (Math.random() * 200)) + 54;
                                int ran_color = (int) (Math.random() * 200);
                                color_r_i = ran_color + 255;
                                color_g_i = ran_color + 255;
                                color_b_i = ran_color + 140;
                                if (color_r_i < 0) color_r_i = 0;
                                if (color_g_i < 0) color_g_i = 0;
                                if (color_b_i < 0) color_b_i = 0;
                                if (color_r_i > 255) color_r_i = 255;
                                if (color_g_i > 255) color_g_i = 255;
                                if (color_b_i > 255) color_b_i = 255;
                                candle_alpha.set(idx,alpha);
                                candle_color_r.set(idx,color_r_i);
                                candle_color_g.set(idx,color_g_i);
                                candle_color_b.set(idx,color_b_i);
                                // Respawned particles fade more slowly, with a step of 4 to 6
                                // instead of 8 to 11.
                                candle_pmcolor.set(idx, (int) (Math.random() * 3) + 4);
                            }
                        }
                    }

                    // 착시
                    if( img_mode == 4 ) {
                        // Particles fly outward from a moving focus, growing and pulsing in alpha.
                        m_paint.setColor(0xff000000);
                        canvas.drawRect(0, 0, m_screen_x, m_screen_y, m_paint);
                        for (int idx = 0; idx < candle_x.size(); idx++) {
                            int alpha = candle_alpha.get(idx);
                            int color_r_i = candle_color_r.get(idx);
                            int color_g_i = candle_color_g.get(idx);
                            int color_b_i = candle_color_b.get(idx);
                            // Alpha moves 4 per frame in the step's direction. After a respawn at
                            // 12 with step 1 it reaches 256 after 61 frames, is clamped to 255 and
                            // turned downward, then drops below 11 after 62 more frames, about 123
                            // frames per life.
                            alpha += candle_pmcolor.get(idx) * 4;
                            if (alpha < 0) alpha = 0;
                            if (alpha > 255) {alpha = 255; candle_pmcolor.set(idx, -1);}
                            candle_alpha.set(idx, alpha);

                            // The focus sweeps horizontally from 0 to the full width and back with
                            // cos(t), always at mid-height.
                            float m_x = m_screen_x / 2 - (float) (Math.cos(m_timer) * (m_screen_x / 2));
                            float m_y = m_screen_y / 2;

                            // Each coordinate moves outward by 1/80 of its distance from the
                            // focus, so particles speed up as they leave; one 160 pixels right of
                            // the focus moves 2 pixels.
                            candle_x.set(idx, candle_x.get(idx) + ((candle_x.get(idx)-m_x)/(80f)));
                            candle_y.set(idx, candle_y.get(idx) + ((candle_y.get(idx)-m_y)/(80f)));

                            candle_size.set(idx, candle_size.get(idx) + 1);

                            int set_color = 0x01000000 * alpha + 0x00010000 * color_r_i + 0x00000100 * color_g_i + 0x00000001 * color_b_i;
                            m_paint.setColor(set_color);
                            // Drawn radius is size/8, so growing by 1 per frame widens it by 1/8
                            // pixel.
                            canvas.drawCircle(candle_x.get(idx), candle_y.get(idx), candle_size.get(idx)/8f, m_paint);

                            // Respawn once alpha is below 11, in a band about width/48 beyond each
                            // side, with alpha 12 and step 1 so the particle fades in again.
                            if (alpha < 11) {
                                candle_x.set(idx, (float) (Math.random() * (m_screen_x + (m_screen_x/24)) - (m_screen_x/48) ));
                                candle_y.set(idx, (float) (Math.random() * (m_screen_y)));

                                candle_size.set(idx, (int) (Math.random() * m_screen_x / 48) + 1);
                                alpha = 12;
                                color_r_i = (int) (Math.random() * 100) + 155;
                                color_g_i = (int) (Math.random() * 100) + 155;
                                color_b_i = (int) (Math.random() * 100) + 155;

                                if (color_r_i < 0) color_r_i = 0;
                                if (color_g_i < 0) color_g_i = 0;
                                if (color_b_i < 0) color_b_i = 0;
                                if (color_r_i > 255) color_r_i = 255;
                                if (color_g_i > 255) color_g_i = 255;
                                if (color_b_i > 255) color_b_i = 255;
                                candle_alpha.set(idx, alpha);
                                candle_color_r.set(idx, color_r_i);
                                candle_color_g.set(idx, color_g_i);
                                candle_color_b.set(idx, color_b_i);
                                candle_pmcolor.set(idx, 1);
                            }
                        }
                    }

                    // Posting inside the lock keeps it held until the frame is handed to the
                    // surface.
                    mHolder.unlockCanvasAndPost(canvas);
                }
                // The sleep happens outside the lock, which gives the touch handler a window
                // between frames; interruptions are ignored.
                try {
                    Thread.sleep(DELAY);
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Only a touch-down is handled: it shows the banner and menu layouts and hides the visual
     * layout, returning true so the view consumes that gesture; other actions return false. The
     * holder lock makes the change wait until any frame in progress has been posted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        int act = event.getAction();

        if( act == MotionEvent.ACTION_DOWN ) {

            synchronized(mHolder) {

                mIntroActivity.bannerLayout.setVisibility(View.VISIBLE);
                mIntroActivity.menuLayout.setVisibility(View.VISIBLE);
                mIntroActivity.visualLayout.setVisibility(View.GONE);

                ret = true;
            }
        }
        return ret;
    }
}
