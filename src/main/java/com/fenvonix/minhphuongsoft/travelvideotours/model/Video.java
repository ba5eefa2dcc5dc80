/*
 * Mutable bean for one video: a numeric id, link, description and title strings, an optional map
 * position, and two boolean flags. Every field starts unset and is filled through its setter, and
 * the getters return the stored values unchecked.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.model;

public class Video {
    // ---------- ATTRIBUTES ----------

    private int mVideoId;
    private String mLink;
    private String mDes;
    private String mTitle;
    /**
     * Boxed Double, so latitude and longitude stay null when no position was set instead of
     * defaulting to 0.0.
     */
    private Double mLatitude;
    private Double mLongitude;
    /**
     * Both flags default to false, and their getters keep the doubled "isIs" prefix.
     */
    private boolean mIsFavourite;
    private boolean mIsTouchedToDeleteFavourite;

    // ---------- CONSTRUCTORS ----------

    public Video() {
    }

    // ---------- PUBLIC METHODS ----------

    public int getVideoId() {
        return mVideoId;
    }

    public void setVideoId(int videoId) {
        mVideoId = videoId;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getDes() {
        return mDes;
    }

    public void setDes(String des) {
        mDes = des;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public boolean isIsFavourite() {
        return mIsFavourite;
    }

    public void setIsFavourite(boolean isFavourite) {
        mIsFavourite = isFavourite;
    }

    public boolean isIsTouchedToDeleteFavourite() {
        return mIsTouchedToDeleteFavourite;
    }

    public void setIsTouchedToDeleteFavourite(boolean isTouchedToDeleteFavourite) {
        mIsTouchedToDeleteFavourite = isTouchedToDeleteFavourite;
    }
}
