/*
 * Fetches a place's forecast over HTTP off the main thread and turns it into list rows.
 * doInBackground appends the trimmed, URL-encoded place to the weather_server_url string, reads
 * the whole body on status 200 and hands it to parse, which fills entries. The outcome travels
 * back as a TaskOutput with a transport result and, on 200, a parse result. onPostExecute runs on
 * the main thread and either toasts the failure or adds entries to the adapter.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.weatherforcecast.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.fenvonix.minhphuongsoft.travelvideotours.R;
import com.fenvonix.minhphuongsoft.travelvideotours.utils.DateTimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Asks the weather server for a place's forecast in the background, then lists its entries in
 * the adapter or tells the user why it could not.
 */
public class ForecastTask extends AsyncTask<String, Void, TaskOutput> {

    /**
     * HttpURLConnection has no constant for status 429 (too many requests).
     */
    private static final int HTTP_TOO_MANY_REQUESTS = 429;

    private final Context context;
    private final ArrayAdapter<String> adapter;
    /**
     * Filled by parse on the background thread and read only in onPostExecute, after that thread
     * is done.
     */
    private final ArrayList<String> entries = new ArrayList<>();

    public ForecastTask(Context context, ArrayAdapter<String> adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    protected TaskOutput doInBackground(String... places) {
        TaskOutput output = new TaskOutput();
        try {
            URL url = new URL(context.getString(R.string.weather_server_url)
                    + URLEncoder.encode(places[0].trim(), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                output.taskResult = TaskResult.SUCCESS;
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), "UTF-8"));
                StringBuilder reply = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    reply.append(line);
                }
                reader.close();
                output.parseResult = parse(reply.toString());
            } else if (responseCode == HTTP_TOO_MANY_REQUESTS) {
                output.taskResult = TaskResult.TOO_MANY_REQUESTS;
            } else {
                output.taskResult = TaskResult.BAD_RESPONSE;
            }
            connection.disconnect();
        } catch (IOException e) {
            output.taskResult = TaskResult.IO_EXCEPTION;
        }
        return output;
    }

    private ParseResult parse(String reply) {
        try {
            JSONObject forecast = new JSONObject(reply);
            // An unknown place comes back in a body sent with status 200, with cod set to "404";
            // optString does not throw when cod is missing.
            if ("404".equals(forecast.optString("cod"))) {
                return ParseResult.CITY_NOT_FOUND;
            }
            JSONArray list = forecast.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                // dt is in seconds, so it is multiplied by 1000 for the date utility. A missing
                // key throws and the reply counts as JSON_EXCEPTION, so rows already added are
                // never shown.
                entries.add(context.getString(R.string.forecast_entry,
                        DateTimeUtils.convertMilliSecondsToDate(entry.getLong("dt") * 1000,
                                DateTimeUtils.DATE_TIME_FORMAT_TYPE_1),
                        entry.getJSONObject("main").getDouble("temp"),
                        entry.getJSONArray("weather").getJSONObject(0).getString("description")));
            }
            return ParseResult.OK;
        } catch (JSONException e) {
            return ParseResult.JSON_EXCEPTION;
        }
    }

    @Override
    protected void onPostExecute(TaskOutput output) {
        switch (output.taskResult) {
            case BAD_RESPONSE:
                toast(R.string.forecast_bad_response);
                return;
            case IO_EXCEPTION:
                toast(R.string.forecast_io_exception);
                return;
            case TOO_MANY_REQUESTS:
                toast(R.string.forecast_too_many_requests);
                return;
            default:
                break;
        }
        // Reached when the transport result is none of the three failures above.
        switch (output.parseResult) {
            case JSON_EXCEPTION:
                toast(R.string.forecast_json_exception);
                break;
            case CITY_NOT_FOUND:
                toast(R.string.forecast_city_not_found);
                break;
            default:
                adapter.addAll(entries);
                break;
        }
    }

    private void toast(int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
