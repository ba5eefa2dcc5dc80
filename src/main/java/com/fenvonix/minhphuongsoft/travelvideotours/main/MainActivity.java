/*
 * Loads every video from the SQLite datasource, shows their titles in a one-line list, and on a
 * tap starts FullscreenActivity with the tapped video's database id, link, title and description
 * as extras. The datasource is stored in FullscreenActivity's static field, so that screen reads
 * the one this activity created.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.main;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvonix.minhphuongsoft.travelvideotours.database.SqliteDatasource;
import com.fenvonix.minhphuongsoft.travelvideotours.model.Video;

import java.util.ArrayList;

/**
 * Launcher activity listing the videos' titles by priority. A tap opens the video's screen.
 */
public class MainActivity extends ListActivity {

    private ArrayList<Video> videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation replaces the shared datasource, and it is set before the list is built and
        // before any tap can start FullscreenActivity.
        FullscreenActivity.sqliteDatasource = new SqliteDatasource(this);
        videos = FullscreenActivity.sqliteDatasource.getAllVideo();
        // Titles are added in the same order as videos, so a list position indexes both lists.
        ArrayList<String> titles = new ArrayList<>();
        for (Video video : videos) {
            titles.add(video.getTitle());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        Video video = videos.get(position);
        startActivity(new Intent(this, FullscreenActivity.class)
                .putExtra("EXTRA_VIDEO_ID_DB_KEY", video.getVideoId())
                .putExtra("EXTRA_VIDEO_ID_KEY", video.getLink())
                .putExtra("EXTRA_VIDEO_TITLE_KEY", video.getTitle())
                .putExtra("EXTRA_VIDEO_DES_KEY", video.getDes()));
    }
}
