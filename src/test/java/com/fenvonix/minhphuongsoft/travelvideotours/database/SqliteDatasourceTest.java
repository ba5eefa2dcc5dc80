/*
 * Checks the favourites table through SqliteDatasource on a fresh Robolectric database. It adds
 * video ids 2 and 3, asks whether an id is a favourite, lists favourites with their video, and
 * deletes one.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvonix.minhphuongsoft.travelvideotours.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatasourceTest {

    @Test
    public void addsChecksListsAndDeletesFavourites() {
        SqliteDatasource datasource = new SqliteDatasource(RuntimeEnvironment.getApplication());
        datasource.addFavouriteVideo(2);
        datasource.addFavouriteVideo(3);
        assertTrue(datasource.checkIsSetFavourite(2));
        assertFalse(datasource.checkIsSetFavourite(1));
        assertEquals(2, datasource.getAllFavouriteVideo().size());
        // The test expects the first favourite listed to be id 2, carrying the full video row:
        // link, title and description.
        Video paris = datasource.getAllFavouriteVideo().get(0).getVideo();
        assertEquals(2, paris.getVideoId());
        assertEquals("sampleParis", paris.getLink());
        assertEquals("Paris Vacation Travel Guide", paris.getTitle());
        assertTrue(paris.getDes().contains("Louvre"));

        // Deleting id 2 leaves only id 3, so the count drops from 2 to 1.
        datasource.deleteMyFavouriteVideo(2);
        assertFalse(datasource.checkIsSetFavourite(2));
        assertEquals(1, datasource.getAllFavouriteVideo().size());
    }
}
