/*
 * Mutable bean that pairs a numeric favourite id with a Video; the id starts at 0 and the video at
 * null until set.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.model;

public class Favourite {
    // ---------- ATTRIBUTES ----------

    private int mFavouriteId;
    /**
     * Stored by reference, so later changes to that Video show through getVideo.
     */
    private Video mVideo;

    // ---------- CONSTRUCTORS ----------

    public Favourite() {
    }

    // ---------- PUBLIC METHODS ----------

    public int getFavouriteId() {
        return mFavouriteId;
    }

    public void setFavouriteId(int favouriteId) {
        mFavouriteId = favouriteId;
    }

    public Video getVideo() {
        return mVideo;
    }

    public void setVideo(Video video) {
        mVideo = video;
    }
}
