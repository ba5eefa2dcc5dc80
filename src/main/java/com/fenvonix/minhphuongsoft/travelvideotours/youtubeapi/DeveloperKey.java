package com.fenvonix.minhphuongsoft.travelvideotours.youtubeapi;

/**
 * Static container class for holding a reference to your YouTube Developer Key.
 */
public class DeveloperKey {
    // ---------- CONSTANTS ----------

    /**
     * The Developer Key is used to identify Youtube Data API requests.
     */
    public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_DEVELOPER_KEY";
}
