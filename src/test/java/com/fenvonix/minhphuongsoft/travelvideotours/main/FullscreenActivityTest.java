/*
 * Reaches FullscreenActivity as a user does, by tapping a MainActivity row and starting the intent
 * that tap produced. It then checks the shown title, description and cued video, the fullscreen
 * and landscape layouts, the note kept per video, and the handling of a player that fails to
 * start.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.StrictMode;
import android.os.strictmode.SqliteObjectLeakedViolation;
import android.os.strictmode.Violation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvonix.minhphuongsoft.travelvideotours.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    /** Starts the app and taps the video at this position of its list. */
    public static ActivityController<FullscreenActivity> openVideo(int position) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.getListView().performItemClick(null, position, position);
        // getNextStartedActivity takes the intent the tap started, so the screen gets the extras
        // MainActivity put. MainActivity has already set the shared datasource by then.
        return Robolectric.buildActivity(FullscreenActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
    }

    private static TextView playerScreen(Activity activity) {
        // The player view's first child is the TextView that shows the cued video's id and toggles
        // fullscreen on a tap.
        return (TextView) ((ViewGroup) activity.findViewById(R.id.player)).getChildAt(0);
    }

    @Test
    public void showsTheCutTitleDescriptionAndCuedVideoAndGoesBack() {
        FullscreenActivity activity = openVideo(0).get();
        // Only the start of "Paris Vacation Travel Guide" is expected as the title, with its
        // trailing space kept.
        assertEquals("Paris ", activity.getTitle().toString());
        assertTrue(((TextView) activity.findViewById(R.id.videoDesTvID)).getText().toString().contains("Louvre"));
        assertEquals("sampleParis", playerScreen(activity).getText().toString());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laysOutForFullscreenAndOrientation() {
        ActivityController<FullscreenActivity> controller = openVideo(0);
        FullscreenActivity activity = controller.get();
        View player = activity.findViewById(R.id.player);
        View otherViews = activity.findViewById(R.id.other_views);
        LinearLayout layout = activity.findViewById(R.id.layout);
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        assertEquals(0, otherViews.getLayoutParams().height);

        // The first tap turns fullscreen on, hiding the other views and letting the player fill
        // its parent; the second tap turns it off.
        playerScreen(activity).performClick();
        assertEquals(View.GONE, otherViews.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
        playerScreen(activity).performClick();
        assertEquals(View.VISIBLE, otherViews.getVisibility());

        // After the landscape change the same instance must remain, so the activity is not
        // recreated. Its existing layout turns horizontal, with the player width at 0.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertEquals(LinearLayout.HORIZONTAL, layout.getOrientation());
        assertEquals(0, player.getLayoutParams().width);
    }

    @Test
    public void savesEachVideosNote() {
        List<Violation> cursorLeaks = new ArrayList<>();
        // Collects only leaked SQLite objects, such as cursors never closed; Runnable::run
        // delivers each violation at once.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyListener(Runnable::run, v -> {
                    if (v instanceof SqliteObjectLeakedViolation) cursorLeaks.add(v);
                }).build());
        EditText note = openVideo(0).get().findViewById(R.id.noteEtID);
        note.setText("Bring an umbrella");
        note.append("!");
        // Reopening video 0 must show the text as typed, while video 1 (Hanoi) keeps its own empty
        // note.
        assertEquals("Bring an umbrella!", openVideo(0).get().<EditText>findViewById(R.id.noteEtID).getText().toString());
        assertEquals("", openVideo(1).get().<EditText>findViewById(R.id.noteEtID).getText().toString());
        // Unreferenced leaked cursors are reported when finalized, hence gc and runFinalization.
        // The policy goes back to LAX before the assert so that later tests are not watched.
        System.gc();
        System.runFinalization();
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        assertEquals(0, cursorLeaks.size());
    }

    @Test
    public void tellsOfAPlayerFailureAndStartsAgainAfterRecovery() {
        FullscreenActivity activity = openVideo(0).get();
        YouTubePlayer.Provider player = activity.findViewById(R.id.player);
        // INTERNAL_ERROR is not user-recoverable, so only a toast naming it is expected.
        activity.onInitializationFailure(player, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals(activity.getString(R.string.error_player, "INTERNAL_ERROR"), ShadowToast.getTextOfLatestToast());

        // Clearing the screen proves that the id seen at the end comes from a new initialize.
        playerScreen(activity).setText("");
        activity.onInitializationFailure(player, YouTubeInitializationResult.SERVICE_MISSING);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click's work before the started activity is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult recovery = shadowOf(activity).getNextStartedActivityForResult();
        // A result for the recovery request code makes the screen initialize the player again,
        // which cues the video anew.
        shadowOf(activity).receiveResult(recovery.intent, Activity.RESULT_OK, null);
        assertEquals("sampleParis", playerScreen(activity).getText().toString());
    }
}
