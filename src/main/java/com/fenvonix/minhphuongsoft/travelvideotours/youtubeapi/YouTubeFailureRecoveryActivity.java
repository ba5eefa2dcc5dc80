package com.fenvonix.minhphuongsoft.travelvideotours.youtubeapi;

import android.content.Intent;
import android.widget.Toast;

import com.fenvonix.minhphuongsoft.travelvideotours.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * An activity whose player failed to start tells the user, and starts it again once the user
 * has recovered from the error.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {
    // ---------- CONSTANTS ----------

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    // ---------- PUBLIC METHODS ----------

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
            YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, getString(R.string.error_player, errorReason.toString()),
                    Toast.LENGTH_LONG).show();
        }
    }

    // ---------- PROTECTED METHODS ----------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // The user took the recovery action: start the player again.
            getYouTubePlayerProvider().initialize(DeveloperKey.DEVELOPER_KEY, this);
        }
    }

    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
