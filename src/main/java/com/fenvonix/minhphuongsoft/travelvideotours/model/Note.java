/*
 * Mutable bean that links a numeric note id and free-text content to one Video; the fields start
 * as 0, null and null until their setters run.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.model;

public class Note {
    // ---------- ATTRIBUTES ----------

    private int mNoteId;
    private Video mVideo;
    /**
     * May be null, and setContent stores the text without checking it.
     */
    private String mContent;

    // ---------- CONSTRUCTORS ----------

    public Note() {
    }

    // ---------- PUBLIC METHODS ----------

    public int getNoteId() {
        return mNoteId;
    }

    public void setNoteId(int noteId) {
        mNoteId = noteId;
    }

    public Video getVideo() {
        return mVideo;
    }

    public void setVideo(Video video) {
        mVideo = video;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
