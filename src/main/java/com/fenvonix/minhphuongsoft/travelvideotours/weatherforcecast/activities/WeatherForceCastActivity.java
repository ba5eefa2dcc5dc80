/*
 * Shows the forecast of the place named by the VIDEO_TITLE extra. The place becomes the screen
 * title, and an empty list adapter is handed to ForecastTask, which fills it in the background or
 * shows a toast.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.weatherforcecast.activities;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.fenvonix.minhphuongsoft.travelvideotours.weatherforcecast.tasks.ForecastTask;

/**
 * Lists the weather forecast of the place named by the VIDEO_TITLE extra.
 */
public class WeatherForceCastActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String place = getIntent().getStringExtra("VIDEO_TITLE");
        setTitle(place);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        setListAdapter(adapter);
        new ForecastTask(this, adapter).execute(place);
    }
}
