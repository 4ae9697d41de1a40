/*
 * Checks the home weather card from start to finish. The test writes a saved card order by
 * reflection into the server's home state, holding one security card and one weather card. It
 * reads the server's own forecast to learn the text expected for today, then builds the dashboard
 * and polls the card list until the weather views match. widgets finds that list by walking the
 * view tree. A screenshot is saved before the final assertion, so it is taken whether or not the
 * card showed.
 */
package com.caldeto.tc2.home.card.weather.view;

import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.state;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import testsupport.SignedIn;

/** The home screen's weather card shows the location's weather and forecast. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCardJobTest {

    private SignedIn app;

    @After
    public void stop() {
        app.close();
    }

    /** The home screen's card list. */
    static RecyclerView widgets(View root) {
        // Depth-first search: a RecyclerView counts only if its adapter is a WidgetListAdapter;
        // the first match in child order wins, and a leaf or a branch with no match gives null.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof app.widget.WidgetListAdapter) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = widgets(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void weatherCardShowsTodayAndTheForecast() throws Exception {
        app = new SignedIn();
        Object home = state(app.server, "home");
        // The user's saved home cards: the security panel and the weather card (item type 14).
        Field order = home.getClass().getDeclaredField("homeCardOrder");
        order.setAccessible(true);
        // The order map mirrors the server's reply: code 0, "Success" and two items, the first
        // holding one child for device 1001; Map.of and List.of make it immutable.
        order.set(home, Map.of("ResultCode", 0, "ResultData", "Success", "ItemOrderInfo", List.of(
                Map.of("ItemTypeID", 1, "ItemOrderID", 1, "ItemInfo", List.of(Map.of("DeviceId", 1001, "ChildItemID", 0,
                        "ChildItemType", 0, "ChildItemOrderID", 1))),
                Map.of("ItemTypeID", 14, "ItemOrderID", 2, "ItemInfo", List.of()))));
        Method forecast = home.getClass().getDeclaredMethod("forecast");
        forecast.setAccessible(true);
        // The forecast's first entry is taken as today's, and its WeatherText is what weather_info
        // must show.
        String today = (String) ((List<Map<String, Object>>) forecast.invoke(home)).get(0).get("WeatherText");
        DashboardActivity dashboard = app.dashboard();
        boolean shown = SignedIn.waitFor(() -> {
            RecyclerView cards = widgets(dashboard.getWindow().getDecorView());
            if (cards == null) return false;
            // The list is measured and laid out in a 480 by 4000 frame on each poll, so rows far
            // down the list are bound and findViewById can reach the weather card's views.
            cards.measure(0, 0);
            cards.layout(0, 0, 480, 4000);
            View forecastList = cards.findViewById(R.id.weather_forecast_view);
            // Beyond today's text, the nested forecast list must hold 5 rows; the temperature
            // pattern accepts, for example, "-3°C" or "72°F".
            return forecastList != null && cards.findViewById(R.id.panel_weather_layout).getVisibility() == View.VISIBLE
                    && ((TextView) cards.findViewById(R.id.weather_info)).getText().toString().equals(today)
                    && ((RecyclerView) forecastList).getAdapter() != null && ((RecyclerView) forecastList).getAdapter().getItemCount() == 5
                    // The temperature with its unit's sign, the humidity and the location's city.
                    && ((TextView) cards.findViewById(R.id.weather_temperture)).getText().toString().matches("-?\\d+\u00B0[CF]")
                    && ((TextView) cards.findViewById(R.id.weather_humidity)).getText().toString().matches("Humidity \\d+%")
                    && ((TextView) cards.findViewById(R.id.weather_status_location)).getText().toString().equals("Springfield");
        });
        start.AppStart.save(dashboard, new File("target/shots"), "weather");
        assertTrue(shown);
    }
}
