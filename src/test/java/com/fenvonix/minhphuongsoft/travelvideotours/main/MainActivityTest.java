/*
 * Checks MainActivity's list and its tap through Robolectric, and that stored data survives a
 * second start.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTitlesByPriorityAndOpensTheTappedVideo() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListAdapter titles = activity.getListAdapter();
        // The four videos come in priority order, not database id order: Rome, third in the list,
        // has id 1.
        assertEquals(4, titles.getCount());
        assertEquals("Paris Vacation Travel Guide", titles.getItem(0));
        assertEquals("Hanoi Vacation Travel Guide", titles.getItem(1));
        assertEquals("Rome Vacation Travel Guide", titles.getItem(2));
        assertEquals("Kyoto Vacation Travel Guide", titles.getItem(3));

        // Position 2 reaches onListItemClick, and the started intent must carry that video's
        // fields under the four extra keys.
        activity.getListView().performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("EXTRA_VIDEO_ID_DB_KEY", 0));
        assertEquals("sampleRome1", intent.getStringExtra("EXTRA_VIDEO_ID_KEY"));
        assertEquals("Rome Vacation Travel Guide", intent.getStringExtra("EXTRA_VIDEO_TITLE_KEY"));
        assertTrue(intent.getStringExtra("EXTRA_VIDEO_DES_KEY").contains("Colosseum"));
    }

    @Test
    public void keepsTheDatabaseAfterTheFirstStart() {
        // The first start creates the datasource. A note saved through it must still be readable
        // after a second start replaces the static datasource, so creating it must not wipe
        // existing data.
        Robolectric.setupActivity(MainActivity.class);
        FullscreenActivity.sqliteDatasource.addNoteVideo(3, "Street food tour");
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("Street food tour", FullscreenActivity.sqliteDatasource.getNoteVideo(3).getContent());
    }
}
