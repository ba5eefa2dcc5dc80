/*
 * Stand-in for the YouTube Android Player API, which no registry serves: the player's view.
 * It starts at once and shows the cued video's id in place of the picture; a tap on it
 * switches fullscreen on and off, as the player's own button does.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight(200);
        addView(screen);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            private boolean fullscreen;

            @Override
            public void addFullscreenControlFlag(int flag) {
            }

            @Override
            public void setOnFullscreenListener(OnFullscreenListener fullscreenListener) {
                screen.setOnClickListener(view -> fullscreenListener.onFullscreen(fullscreen = !fullscreen));
            }

            @Override
            public void cueVideo(String videoId) {
                screen.setText(videoId);
            }
        }, false);
    }
}
