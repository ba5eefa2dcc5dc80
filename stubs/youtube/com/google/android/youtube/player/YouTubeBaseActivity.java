/*
 * Stand-in for the YouTube Android Player API, which no registry serves: the base activity
 * of the screens that hold a player. The device's YouTube service is not rebuilt here.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
