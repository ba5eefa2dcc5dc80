/*
 * Plays one YouTube video beside its description and an editable note, taking the video's key,
 * YouTube id, title and description from intent extras. onCreate binds the views and starts player
 * initialization; onInitializationSuccess then fills the title, description and saved note and
 * cues the video. Every edit to the note is written at once through the shared static
 * SqliteDatasource. doLayout rearranges the player and other views from the fullscreen flag and
 * the current orientation, and runs again on each fullscreen or configuration change.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.fenvonix.minhphuongsoft.travelvideotours.R;
import com.fenvonix.minhphuongsoft.travelvideotours.database.SqliteDatasource;
import com.fenvonix.minhphuongsoft.travelvideotours.model.Note;
import com.fenvonix.minhphuongsoft.travelvideotours.utils.DeviceUtils;
import com.fenvonix.minhphuongsoft.travelvideotours.weatherforcecast.activities.WeatherForceCastActivity;
import com.fenvonix.minhphuongsoft.travelvideotours.youtubeapi.YouTubeFailureRecoveryActivity;

/**
 * Activity playing a video with its description and note, managing the
 * transitions between fullscreen and non-fullscreen modes.
 */
public class FullscreenActivity extends YouTubeFailureRecoveryActivity
	implements YouTubePlayer.OnFullscreenListener, TextWatcher  {

	private LinearLayout baseLayout;
	private YouTubePlayerView playerView;
	private View otherViews;

	/**
	 * Set only by onFullscreen; read by doLayout.
	 */
	private boolean fullscreen;

    private TextView videoDesTvID;
    private EditText noteEtID;

    /**
     * Database key of the video; stays 0 until onInitializationSuccess reads the extra, whose
     * default is also 0.
     */
    int vIdDB;
    String videoTitle;

    /**
     * Must already be assigned before onInitializationSuccess and any note edit, since both call
     * it.
     */
    public static SqliteDatasource sqliteDatasource;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fullscreen_demo);

		baseLayout = findViewById(R.id.layout);
		playerView = findViewById(R.id.player);
		otherViews = findViewById(R.id.other_views);
        videoDesTvID = findViewById(R.id.videoDesTvID);
        noteEtID = findViewById(R.id.noteEtID);
        // Registered before the saved note is loaded, so the setText call below also fires
        // onTextChanged and writes the same content back as an update.
        noteEtID.addTextChangedListener(this);
        // Keeps the note from taking focus and raising the keyboard on entry; the first touch
        // re-enables it, and returning false lets that touch reach the EditText to focus it.
        noteEtID.setFocusableInTouchMode(false);
        noteEtID.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                noteEtID.setFocusableInTouchMode(true);
                return false;
            }
        });
		

		// Initialization is asynchronous; the video data is filled in by the success callback.
		playerView.initialize("YOUR_YOUTUBE_API_KEY", this);

        // Show the up button in the action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        doLayout();
    }

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
			boolean wasRestored) {
		// With this flag the player leaves layout to the app, which is why onFullscreen calls
		// doLayout.
		player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
		player.setOnFullscreenListener(this);
        Intent intent = getIntent();
        vIdDB = intent.getIntExtra("EXTRA_VIDEO_ID_DB_KEY",0);
		String videoId = intent.getStringExtra("EXTRA_VIDEO_ID_KEY");
        videoTitle = intent.getStringExtra("EXTRA_VIDEO_TITLE_KEY");
        // Cuts the title at the first "Vacation": "Paris Vacation Guide" becomes "Paris "
        // (trailing space kept). This trimmed title is also passed to the forecast screen.
        int vacationIndex = videoTitle.indexOf("Vacation");
        if (vacationIndex >= 0) {
            videoTitle = videoTitle.substring(0,vacationIndex);
        }
        String videoDes = intent.getStringExtra("EXTRA_VIDEO_DES_KEY");
        setTitle(videoTitle);
        videoDesTvID.setText(videoDes);
        // A null result leaves the note field empty.
        Note note = sqliteDatasource.getNoteVideo(vIdDB);
        if(note != null){
            noteEtID.setText(note.getContent());
        }

		// Cueing loads the video without starting playback.
		player.cueVideo(videoId);
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_video_details, menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This ID represents the Home or Up button; go back.
                onBackPressed();
                break;
            case R.id.menuItemForecastId:
                //forece cast weather if network is available.
                if(DeviceUtils.isNetworkConnected(this)){
                    startActivity(new Intent(this, WeatherForceCastActivity.class).putExtra("VIDEO_TITLE", videoTitle));
                }else{
                    Toast.makeText(this, R.string.network_error,Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Reports every item as handled, including ones no case matches.
        return true;
    }

    @Override
	protected YouTubePlayer.Provider getYouTubePlayerProvider() {
		return playerView;
	}

	/**
	 * Fullscreen: player fills the screen and other views are removed from layout. Landscape: side
	 * by side, the player's width of 0 with weight 1 takes the width left beside the other views.
	 * Portrait: stacked at full width, player sized to its content.
	 */
	private void doLayout() {
		LinearLayout.LayoutParams playerParams = (LinearLayout.LayoutParams) playerView.getLayoutParams();
		if (fullscreen) {
			playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			playerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			otherViews.setVisibility(View.GONE);
		} else {
		    otherViews.setVisibility(View.VISIBLE);
			// Taken as plain ViewGroup.LayoutParams, so only width and height of the other views
			// change here, never their weight.
			ViewGroup.LayoutParams otherViewsParams = otherViews.getLayoutParams();
			if (getResources().getConfiguration().orientation ==
					Configuration.ORIENTATION_LANDSCAPE) {
				otherViewsParams.width = 0;
				playerParams.width = 0;
				playerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				otherViewsParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				playerParams.weight = 1;
				baseLayout.setOrientation(LinearLayout.HORIZONTAL);
			} else {
				otherViewsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				playerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				playerParams.weight = 0;
				otherViewsParams.height = 0;
				baseLayout.setOrientation(LinearLayout.VERTICAL);
			}
		}
	}

	@Override
	public void onFullscreen(boolean isFullscreen) {
		fullscreen = isFullscreen;
		doLayout();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reruns the layout so the orientation branch is chosen again.
		doLayout();
	}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Writes the whole current text, not just the changed range, on every change. Typing "ab" on a
     * video with no note: "a" inserts a row with "a", then "b" finds the row and updates it to
     * "ab".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(sqliteDatasource.checkIsAddNote(vIdDB)){
            sqliteDatasource.updateNoteVideo(vIdDB,noteEtID.getText().toString());
        }else{
            sqliteDatasource.addNoteVideo(vIdDB,noteEtID.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
