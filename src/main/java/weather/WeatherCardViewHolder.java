/*
 * View holder that hands a WeatherCardView to the WidgetViewHolder base; DEFAULT_INDEX is a public
 * constant of 0.
 */
package weather;

import com.caldeto.tc2.home.card.weather.view.WeatherCardView;

import home.cards.WidgetViewHolder;

public final class WeatherCardViewHolder extends WidgetViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public WeatherCardViewHolder(WeatherCardView weatherCardView) {
        super(weatherCardView);
    }
}
