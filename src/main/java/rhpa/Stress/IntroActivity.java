/*
 * Runs a ten-track sound mixer screen next to a drawing view. Each track has a seek bar whose 0 to
 * 100 value is kept in MusicVol, saved to shared preferences and applied as that track's player
 * volume. onCreate restores the saved volumes, wires the seek bars and five start buttons, creates
 * the players, starts a one-second ticker thread and loads a banner ad. The ticker posts to
 * handler on the main thread, which rewinds any track near its end, so the tracks repeat by
 * rewinding rather than by player looping. onResume restarts every track from the top, onPause
 * pauses them unless the exit dialog chose to keep playing, and onDestroy stops the ticker before
 * releasing the players.
 */
package rhpa.Stress;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class IntroActivity extends Activity {
	/**
	 * One seek bar per track; index i in MusicSeekBar, MusicVol and MusicPlayer always refers to
	 * the same track.
	 */
	private SeekBar[] MusicSeekBar = new SeekBar[10];
	/**
	 * Volume per track in the seek bar's 0 to 100 range; setVol divides it by 100 to get the
	 * player gain, and SaveSetting stores it under the key "Vol" followed by the index.
	 */
	int[] MusicVol = new int[10];
	/**
	 * Filled near the end of onCreate from raw resources; setVol, the handler, onPause, onResume
	 * and onDestroy each walk all ten entries.
	 */
	private MediaPlayer[] MusicPlayer = new MediaPlayer[10];
	/**
	 * Set true only by the exit dialog's first button; onPause reads it to leave the players and
	 * the ad running while the task is sent to the back.
	 */
	public boolean press_back = false;
	/**
	 * Drawing view placed inside surfLayout; the start buttons pick its image mode, 0 to 4.
	 */
	SurfView m_myview;
	/**
	 * Ticker thread, started in onCreate and interrupted and joined in onDestroy.
	 */
	Thread thread;

    private AdView adView;
    /**
     * bannerLayout and menuLayout are shown at start and visualLayout is hidden; any start button
     * reverses this.
     */
    public LinearLayout bannerLayout,menuLayout,visualLayout;
    public RelativeLayout surfLayout,adLayout;
    /* Your ad unit id. Replace with your actual ad unit id. */
    private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    
    private Button startButton1;
	private Button startButton2;
	private Button startButton3;		
	private Button startButton4;
	private Button startButton5;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Fullscreen and no-title are requested before setContentView, which Android requires for
    	// requestWindowFeature; the volume keys then act on the music stream while this screen is
    	// in front.
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setContentView(R.layout.intro);
        // The view gets a reference back to this activity through mIntroActivity.
        m_myview = new SurfView(IntroActivity.this);
        m_myview.mIntroActivity = this;
		
	    bannerLayout = (LinearLayout)findViewById(R.id.bennerLayout);
	    menuLayout = (LinearLayout)findViewById(R.id.main1);
	    visualLayout = (LinearLayout)findViewById(R.id.main2);
	    surfLayout = (RelativeLayout)findViewById(R.id.layout2);
		surfLayout.addView(m_myview);
		bannerLayout.setVisibility(View.VISIBLE);
		menuLayout.setVisibility(View.VISIBLE);
		visualLayout.setVisibility(View.GONE);
	    MusicSeekBar[0] = (SeekBar)findViewById(R.id.seek01);
	    MusicSeekBar[1] = (SeekBar)findViewById(R.id.seek02);
	    MusicSeekBar[2] = (SeekBar)findViewById(R.id.seek03);
	    MusicSeekBar[3] = (SeekBar)findViewById(R.id.seek04);
	    MusicSeekBar[4] = (SeekBar)findViewById(R.id.seek05);
	    MusicSeekBar[5] = (SeekBar)findViewById(R.id.seek06);
	    MusicSeekBar[6] = (SeekBar)findViewById(R.id.seek07);
	    MusicSeekBar[7] = (SeekBar)findViewById(R.id.seek08);
	    MusicSeekBar[8] = (SeekBar)findViewById(R.id.seek09);
	    MusicSeekBar[9] = (SeekBar)findViewById(R.id.seek10);
	    
	    startButton1 = (Button) findViewById(R.id.start1);
	    startButton2 = (Button) findViewById(R.id.start2);
		startButton3 = (Button) findViewById(R.id.start3);
		startButton4 = (Button) findViewById(R.id.start4);
		startButton5 = (Button) findViewById(R.id.start5);
	    
	    // Restore the saved volume of each track
        SharedPreferences prefs = getSharedPreferences("PrefName",MODE_WORLD_READABLE);

        // Progress is restored before any change listener is attached, so restoring neither saves
        // again nor calls setVol while the players in MusicPlayer are still unset.
        for (int i = 0; i < 10; i++) {
			// Keys run from Vol0 to Vol9, the same ones SaveSetting writes; a track with no saved
			// value starts at 0, which is silent.
			MusicVol[i] = prefs.getInt("Vol" + Integer.toString(i),0);
			// Max 100 matches the division by 100F in setVol, so for example a progress of 40
			// becomes a gain of 0.4.
			MusicSeekBar[i].setMax(100);
			MusicSeekBar[i].incrementProgressBy(1);
			MusicSeekBar[i].setProgress(MusicVol[i]);
        }
	    
        // The ten listeners differ only in the index they write; each change saves all ten values
        // and reapplies all ten volumes, not just the one that moved.
        MusicSeekBar[0].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[0] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        MusicSeekBar[1].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[1] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        MusicSeekBar[2].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[2] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        MusicSeekBar[3].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[3] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        MusicSeekBar[4].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[4] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        MusicSeekBar[5].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[5] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        MusicSeekBar[6].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[6] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        MusicSeekBar[7].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[7] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        MusicSeekBar[8].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[8] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        MusicSeekBar[9].setOnSeekBarChangeListener(
	        	new SeekBar.OnSeekBarChangeListener() {
	        	    @Override
					public void onProgressChanged(SeekBar seekBar, int progress,
	        				boolean fromUser) {
						MusicVol[9] = progress;
						SaveSetting();
						setVol();
	        	    }
	        	    @Override
					public void onStartTrackingTouch(SeekBar seekBar) {
	        	    }
	        	    @Override
					public void onStopTrackingTouch(SeekBar seekBar) {
	        	    }
	        	}
	    	);
        
	     // Button start1//
    	startButton1.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			// All five buttons do the same layout swap and differ only in the mode passed to
    			// setimgmode, from 0 for start1 up to 4 for start5.
    			bannerLayout.setVisibility(View.GONE);
    			menuLayout.setVisibility(View.GONE);
    			visualLayout.setVisibility(View.VISIBLE);
				m_myview.setimgmode(0);
    		}
    	});
    	// Button start2//
    	startButton2.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			bannerLayout.setVisibility(View.GONE);
    			menuLayout.setVisibility(View.GONE);
    			visualLayout.setVisibility(View.VISIBLE);
				m_myview.setimgmode(1);
    		}
    	});
    	// Button start3//
    	startButton3.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			bannerLayout.setVisibility(View.GONE);
    			menuLayout.setVisibility(View.GONE);
    			visualLayout.setVisibility(View.VISIBLE);
				m_myview.setimgmode(2);
    		}
    	});
    	// Button start4//
    	startButton4.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			bannerLayout.setVisibility(View.GONE);
    			menuLayout.setVisibility(View.GONE);
    			visualLayout.setVisibility(View.VISIBLE);
				m_myview.setimgmode(3);
    		}
    	});
    	 // Button start5//
    	startButton5.setOnClickListener(new OnClickListener() {
    		@Override
			public void onClick(View v) {
    			bannerLayout.setVisibility(View.GONE);
    			menuLayout.setVisibility(View.GONE);
    			visualLayout.setVisibility(View.VISIBLE);
				m_myview.setimgmode(4);
    		}
    	});
	       
        // MediaPlayer.create returns a player that is already prepared, but nothing plays yet;
        // playback begins in onResume, which runs after onCreate.
        MusicPlayer[0] = MediaPlayer.create( this, R.raw.music01 );
        MusicPlayer[1] = MediaPlayer.create( this, R.raw.music02 );
        MusicPlayer[2] = MediaPlayer.create( this, R.raw.music03 );
        MusicPlayer[3] = MediaPlayer.create( this, R.raw.music04 );
        MusicPlayer[4] = MediaPlayer.create( this, R.raw.music05 );
        MusicPlayer[5] = MediaPlayer.create( this, R.raw.music06 );
        MusicPlayer[6] = MediaPlayer.create( this, R.raw.music07 );
        MusicPlayer[7] = MediaPlayer.create( this, R.raw.music08 );
        MusicPlayer[8] = MediaPlayer.create( this, R.raw.music09 );
        MusicPlayer[9] = MediaPlayer.create( this, R.raw.music10 );
        
        
	    // Posts a message to the handler once a second, until onDestroy interrupts it
	    thread = new Thread(new Runnable(){
	    // This loop only posts messages off the main thread; the players themselves are touched in
	    // handleMessage, on the thread that owns handler.
	    public void run() { 
	    		    while(true){
		    	  Message msg = handler.obtainMessage();
		    	  // handleMessage never reads arg1, and what stays 0, which is the value
		    	  // onDestroy's removeMessages(0) matches.
		    	  msg.arg1 = 1;
		    	  handler.sendMessage(msg);
		    	  try {
		    	   // An interrupt that arrives during sendMessage is still caught here, because
		    	   // sleep throws at once when the interrupted flag is already set, so the loop
		    	   // ends within one pass.
		    	   Thread.sleep(1000);
		    	  } catch (InterruptedException ie) {
		    	  return;
		    	  }
	    		  }
	    	  }});
	    	  thread.start();
        
        // Set the AdSize.
    adView = new AdView(this);
    // The banner is built in code, added to the benner layout and loaded with a default request;
    // onPause, onResume and onDestroy forward their lifecycle calls to it.
    adView.setAdSize(AdSize.BANNER);
    // Set the adUnitId.
    adView.setAdUnitId(MY_AD_UNIT_ID);
	adLayout = (RelativeLayout)findViewById(R.id.benner);
	adLayout.addView(adView);

    // Initiate a generic request to load it with an ad.
    AdRequest adRequest = (new AdRequest.Builder()).build();
    adView.loadAd(adRequest);
    }

    
	/**
	 * Applies the same gain to the left and right channels of each player, so a value of 75
	 * becomes 0.75F on both; runs on every seek bar change and in onResume once the players are
	 * prepared again.
	 */
	void setVol(){
		 for (int i = 0; i < 10; i++) {
		// Set the volume of each track
               MusicPlayer[i].setVolume(MusicVol[i] / 100F, MusicVol[i] / 100F);
		 }
           
	}
    /**
     * Writes all ten volumes every time and commits synchronously to the same file onCreate reads,
     * so the new value is stored before the listener goes on to setVol.
     */
    public void SaveSetting() {
        SharedPreferences prefs = getSharedPreferences("PrefName",MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = prefs.edit();
		for (int i = 0; i < 10; i++) {
			editor.putInt("Vol" + Integer.toString(i), MusicVol[i]);

		}
        editor.commit();
        
	}
    
    // Rewinds each track shortly before its end so that it keeps playing
    final Handler handler = new Handler() {
    	@Override
		public void handleMessage(Message msg) {
    	  super.handleMessage(msg);
    	  int[] current = new int[10];
    	  int[] maxcur = new int[10];
    	  for (int i = 0; i < 10; i++) {
    	  current[i] = MusicPlayer[i].getCurrentPosition();
    	    maxcur[i] = MusicPlayer[i].getDuration();
    	  // For a 60000 ms track at 51500 ms, 51500 + 9000 = 60500 is more than 60000, so the
    	  // track is sent back to 0; checked once a second, a track restarts somewhere in its last
    	  // nine seconds, and one shorter than nine seconds is rewound on every tick.
    	  if ( current[i] + 9000 > maxcur[i]) {  
      			MusicPlayer[i].seekTo(0);
    	  }
    	  }
    	}
    };
    
    @Override
    protected void onUserLeaveHint() {
    	// Leaving with the home button clears the flag, so the onPause that follows pauses the
    	// players and the ad.
    	press_back = false;
        super.onUserLeaveHint();
    }
    
    @Override
    public void onBackPressed() {
		// Back and outside touches cannot dismiss the dialog, so one of its two buttons always
		// decides how the screen is left.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.q_exit)
		       .setCancelable(false)
		       .setPositiveButton(R.string.a_exit1,
		    		   new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int whichButton) {
		                   // The flag is set before moveTaskToBack so that the onPause which
		                   // follows skips pausing and the tracks keep playing in the background.
		                   press_back = true;
		                   moveTaskToBack(true);
		               }
		           }
		       )
		       .setNegativeButton(R.string.a_exit2,
		    		   new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int whichButton) {
		        		   // Clearing the flag makes onPause pause everything before finish leads
		        		   // on to onDestroy releasing the players.
		        		   press_back = false;
		        		   finish();
		               }
		           }
		       )
		;

		AlertDialog alert = builder.create();
		alert.show();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Both the player pauses and the ad pause sit inside this check, so the keep-playing
        // choice skips both.
        if (press_back == false) {
        	
        	for (int i = 0; i < 10; i++) {
        		MusicPlayer[i].pause();
        	}

	        if (adView != null) {
	          adView.pause();
	        }
        }
       
    }
	
    @Override
    protected void onResume() {
        super.onResume();
        try{
        	for (int i = 0; i < 10; i++) {
        		// Stop followed by prepare puts each player back at its start, so every resume,
        		// including the first one after onCreate, plays all tracks from position 0.
        		MusicPlayer[i].stop();
        		MusicPlayer[i].prepare();
        	}
            // Volumes are applied before start, so no track is heard at the player's default full
            // volume.
            setVol();
        	for (int i = 0; i < 10; i++) {
        		// Looping stays off; the handler's rewind keeps the tracks going instead.
        		MusicPlayer[i].setLooping(false);
        		MusicPlayer[i].start();
        	}
        }catch(IllegalStateException e){
        	  e.printStackTrace();
        }catch(IOException e){ e.printStackTrace();}
        
      // Resume the AdView.
      if (adView != null) {
        adView.resume();
      } 
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker is stopped and its last messages dropped before the players are released.
        thread.interrupt();
        try {
        	// Waiting for the thread to end means no new post can arrive after the removeMessages
        	// call below.
        	thread.join();
        } catch (InterruptedException e) {
        }
        // Ticker messages keep what at 0, so this drops any that are still queued and
        // handleMessage cannot reach a released player.
        handler.removeMessages(0);
        for (int i = 0; i < 10; i++) {
        	// MediaPlayer.create returns null when a player cannot be made, so stopping and
        	// releasing are skipped for such a track.
        	if(MusicPlayer[i]!= null){
        		MusicPlayer[i].stop();
        		MusicPlayer[i].release();
        	}
        }
        // Destroy the AdView.
        if (adView != null) {
          adView.destroy();
        }
    }

 
}
