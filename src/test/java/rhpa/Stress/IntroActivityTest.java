/*
 * Robolectric tests of IntroActivity. Each test starts from a fresh Host.launch in @Before, then
 * drives clicks, keys, touches and lifecycle steps through the ActivityController. The checks
 * cover view visibility, the "PrefName" SharedPreferences and the shadow state of the ten
 * MediaPlayers, read by reflection from the activity's MusicPlayer array. Slider i, player i and
 * preference key "Vol" plus i belong together. The menu and visual states are told apart by which
 * of bennerLayout, main1 and main2 are visible.
 */
package rhpa.Stress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /**
     * Index i of this array pairs with player i and with preference key "Vol" plus i. For example,
     * slider index 4 is checked against "Vol4".
     */
    private static final int[] SEEK_IDS = {R.id.seek01, R.id.seek02, R.id.seek03, R.id.seek04, R.id.seek05,
            R.id.seek06, R.id.seek07, R.id.seek08, R.id.seek09, R.id.seek10};
    /**
     * Package-private because SurfViewTest uses it too. The array index is the mode number a
     * button selects.
     */
    static final int[] START_IDS = {R.id.start1, R.id.start2, R.id.start3, R.id.start4, R.id.start5};

    private ActivityController<IntroActivity> controller;
    private IntroActivity activity;

    @Before
    public void launch() throws Exception {
        controller = Host.launch();
        activity = controller.get();
    }

    private static MediaPlayer player(IntroActivity activity, int i) throws Exception {
        // getDeclaredField with setAccessible reaches the array without needing it to be visible
        // to the test.
        Field players = IntroActivity.class.getDeclaredField("MusicPlayer");
        players.setAccessible(true);
        return ((MediaPlayer[]) players.get(activity))[i];
    }

    private static ShadowMediaPlayer track(IntroActivity activity, int i) throws Exception {
        return shadowOf(player(activity, i));
    }

    private void assertMenuShown() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bennerLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main2).getVisibility());
    }

    @Test
    public void launchShowsMenuAndStartsTracksAtSavedVolumes() throws Exception {
        assertMenuShown();
        // Preferences start empty in each test, so every slider is at 0 and every track plays at
        // volume 0 while still STARTED.
        for (int i = 0; i < 10; i++) {
            assertEquals(0, ((SeekBar) activity.findViewById(SEEK_IDS[i])).getProgress());
            // This relies on the ids of music01 to music10 being consecutive.
            assertEquals(R.raw.music01 + i, track(activity, i).getSourceResId());
            assertEquals(State.STARTED, track(activity, i).getState());
            assertEquals(0f, track(activity, i).getLeftVolume(), 0f);
        }
    }

    @Test
    public void sliderSetsItsTrackVolumeAndSavesAllTen() throws Exception {
        ((SeekBar) activity.findViewById(SEEK_IDS[4])).setProgress(70);

        // Progress 70 gives volume 0.7, so the volume is the progress divided by 100. Neighbouring
        // track 3 stays at 0.
        assertEquals(0.7f, track(activity, 4).getLeftVolume(), 1e-6f);
        assertEquals(0f, track(activity, 3).getLeftVolume(), 0f);
        SharedPreferences prefs = activity.getSharedPreferences("PrefName", Context.MODE_PRIVATE);
        // One slider change writes all ten keys, not just the one that moved.
        assertEquals(10, prefs.getAll().size());
        assertEquals(70, prefs.getInt("Vol4", -1));
        assertEquals(0, prefs.getInt("Vol9", -1));

        // The second launch shares this test's preferences, so it must restore progress 70. It
        // checks the right channel, proving both channels were set.
        IntroActivity again = Host.launch().get();
        assertEquals(70, ((SeekBar) again.findViewById(SEEK_IDS[4])).getProgress());
        assertEquals(0.7f, track(again, 4).getRightVolume(), 1e-6f);
    }

    @Test
    public void eachModeButtonShowsTheVisualInItsMode() {
        for (int mode = 0; mode < 5; mode++) {
            activity.findViewById(START_IDS[mode]).performClick();
            assertEquals(View.GONE, activity.findViewById(R.id.bennerLayout).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.main1).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.main2).getVisibility());
            // The mode recorded on the view equals the index of the button clicked.
            assertEquals(mode, activity.m_myview.img_mode);
        }
        assertEquals(activity.findViewById(R.id.layout2), activity.m_myview.getParent());
    }

    @Test
    public void touchingTheVisualBringsTheMenuBack() {
        activity.findViewById(R.id.start3).performClick();
        // True means the view consumed the ACTION_DOWN at (5, 5).
        assertTrue(activity.m_myview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertMenuShown();
    }

    @Test
    public void tickerRewindsOnlyTracksNearTheirEnd() throws Exception {
        // 12000 ms is taken as near the end of track 0 and 5000 ms as far from the end of track 1.
        // After 1.5 s the first must have gone back under 2000 while the second has moved past
        // 5000.
        track(activity, 0).setCurrentPosition(12000);
        track(activity, 1).setCurrentPosition(5000);
        Host.run(1500);
        assertTrue(track(activity, 0).getCurrentPositionRaw() < 2000);
        assertTrue(track(activity, 1).getCurrentPositionRaw() > 5000);
    }

    private AlertDialog pressBack() {
        // Both halves of the key press are sent. The dialog checked is the latest shown,
        // identified by its q_exit message.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.q_exit), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backDialogKeepsPlayingInTheBackgroundOrExitsStoppingAll() throws Exception {
        // The positive button is the keep-playing choice. idle runs whatever the click posted to
        // the main looper before the activity is sent to the background.
        pressBack().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop();
        for (int i = 0; i < 10; i++) {
            // Leaving through the dialog's positive choice keeps all ten players in STARTED.
            assertEquals(State.STARTED, track(activity, i).getState());
        }

        controller.start().resume();
        // The negative button finishes the activity. Destroy must then release every player, which
        // shows as State.END.
        pressBack().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        for (int i = 0; i < 10; i++) {
            assertEquals(State.END, track(activity, i).getState());
        }
        // The ticker ends with the activity and posts no more.
        Thread.sleep(1500);
        // The real-time sleep gives a ticker thread time to post if it were still running; no
        // pending message with what 0 may remain.
        assertFalse(activity.handler.hasMessages(0));
    }

    @Test
    public void homePausesAllTracksAndResumeRestartsThem() throws Exception {
        // Home pauses the music even after the dialog's background choice and a return.
        pressBack().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The restart and resume bring the activity back after the dialog's background choice,
        // before Home is pressed.
        controller.pause().stop().restart().resume();
        // userLeaving marks the departure as Home rather than the dialog path, and here all ten
        // players must end up PAUSED.
        controller.userLeaving().pause().stop();
        for (int i = 0; i < 10; i++) {
            assertEquals(State.PAUSED, track(activity, i).getState());
        }

        // A device rewinds a player on stop() and prepare(); Robolectric's keeps its position, so
        // the restart shows as each track prepared anew and started.
        int[] prepared = {0};
        for (int i = 0; i < 10; i++) {
            player(activity, i).setOnPreparedListener(player -> prepared[0]++);
        }
        controller.restart().resume();
        // idle delivers the prepared callbacks posted to the main looper; each of the ten players
        // must be prepared once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, prepared[0]);
        for (int i = 0; i < 10; i++) {
            assertEquals(State.STARTED, track(activity, i).getState());
        }
    }

    @Test
    public void bannerSitsInBennerAtBannerSize() {
        RelativeLayout benner = activity.findViewById(R.id.benner);
        // The ad is expected as the first child of benner.
        View banner = benner.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        assertTrue(banner instanceof AdView);
        // AdSize.BANNER is 320 by 50 dp, scaled by the display density. Example: density 2.0 gives
        // 640 by 100 pixels.
        assertEquals(Math.round(320 * density), banner.getWidth());
        assertEquals(Math.round(50 * density), banner.getHeight());
    }
}
