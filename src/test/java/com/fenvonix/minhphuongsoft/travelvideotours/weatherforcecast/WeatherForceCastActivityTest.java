/*
 * Runs a local HTTP server on the port of weather_server_url that answers /forecast with the
 * status and body a test chose, and records the query it received. Each test starts the forecast
 * screen, lets the task finish, then checks the listed rows or the latest toast.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.weatherforcecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListAdapter;

import com.fenvonix.minhphuongsoft.travelvideotours.R;
import com.fenvonix.minhphuongsoft.travelvideotours.main.FullscreenActivity;
import com.fenvonix.minhphuongsoft.travelvideotours.main.FullscreenActivityTest;
import com.fenvonix.minhphuongsoft.travelvideotours.utils.DateTimeUtils;
import com.fenvonix.minhphuongsoft.travelvideotours.weatherforcecast.activities.WeatherForceCastActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/** Serves the weather server's replies on the port of the app's weather_server_url setting. */
@RunWith(RobolectricTestRunner.class)
public class WeatherForceCastActivityTest {

    /**
     * forecast sets status and reply before the screen starts; the server's handler reads them and
     * writes askedPlace when the request arrives.
     */
    private HttpServer server;
    private int status;
    private String reply;
    private String askedPlace;

    @Before
    public void startServer() throws Exception {
        // Runnable::run makes doInBackground run inside execute, so the request completes during
        // onCreate; onPostExecute still waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Only the port is read from the setting; the server binds localhost.
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.weather_server_url)).getPort();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/forecast", exchange -> {
            askedPlace = exchange.getRequestURI().getQuery();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private WeatherForceCastActivity forecast(Intent intent, int status, String reply) {
        this.status = status;
        this.reply = reply;
        WeatherForceCastActivity activity = Robolectric.buildActivity(WeatherForceCastActivity.class, intent).setup().get();
        // Runs the pending onPostExecute so the adapter or toast is settled before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsThePlacesForecastFromTheVideoScreen() {
        FullscreenActivity video = FullscreenActivityTest.openVideo(0).get();
        // The forecast menu item is expected to start WeatherForceCastActivity with the video's
        // title. The title arrives as "Paris " and is asked for as q=Paris.
        shadowOf(video).clickMenuItem(R.id.menuItemForecastId);
        WeatherForceCastActivity activity = forecast(shadowOf(video).getNextStartedActivity(), 200,
                "{\"cod\":\"200\",\"list\":[{\"dt\":1797465600,\"main\":{\"temp\":6.5},\"weather\":[{\"description\":\"light rain\"}]},"
                        + "{\"dt\":1797487200,\"main\":{\"temp\":8},\"weather\":[{\"description\":\"overcast clouds\"}]}]}");
        assertEquals("Paris ", activity.getTitle().toString());
        assertEquals("q=Paris", askedPlace);
        ListAdapter entries = activity.getListAdapter();
        // Two list items give two rows. The first must match the resource formatted with dt times
        // 1000, 6.5 and its description.
        assertEquals(2, entries.getCount());
        assertEquals(activity.getString(R.string.forecast_entry,
                DateTimeUtils.convertMilliSecondsToDate(1797465600000L, DateTimeUtils.DATE_TIME_FORMAT_TYPE_1),
                6.5, "light rain"), entries.getItem(0));
    }

    @Test
    public void tellsOfNoNetwork() {
        FullscreenActivity video = FullscreenActivityTest.openVideo(0).get();
        // A null active network makes isNetworkConnected false, so the menu item is expected to
        // start nothing and toast the network error.
        shadowOf((ConnectivityManager) video.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(video).clickMenuItem(R.id.menuItemForecastId);
        assertNull(shadowOf(video).getNextStartedActivity());
        assertEquals(video.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tellsEachFailure() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, WeatherForceCastActivity.class).putExtra("VIDEO_TITLE", "Atlantis ");
        // One case per outcome: cod 404 in a 200 body, a truncated JSON body, status 429, status
        // 500, and, once the server is stopped, a refused connection.
        assertFailureTold(forecast(intent, 200, "{\"cod\":\"404\",\"message\":\"city not found\"}"), R.string.forecast_city_not_found);
        assertFailureTold(forecast(intent, 200, "{\"cod\":\"200\",\"list\":"), R.string.forecast_json_exception);
        assertFailureTold(forecast(intent, 429, "{}"), R.string.forecast_too_many_requests);
        assertFailureTold(forecast(intent, 500, "{}"), R.string.forecast_bad_response);
        server.stop(0);
        assertFailureTold(forecast(intent, 200, "{}"), R.string.forecast_io_exception);
    }

    private static void assertFailureTold(WeatherForceCastActivity activity, int message) {
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        // Each failure must leave the list empty as well as toast its message.
        assertEquals(0, activity.getListAdapter().getCount());
    }
}
