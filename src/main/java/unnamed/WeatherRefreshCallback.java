/*
 * Adapts a data-update callback to the weather fragment. It keeps the fragment and a showAll flag
 * and passes both, with each update's lists and auto-location flag, to a static fragment method.
 */
package unnamed;

import com.jallenia.weather.ui.weather.fragment.WeatherFragment;

import java.util.ArrayList;

public final class WeatherRefreshCallback implements DataUpdateCallback {

    public final WeatherFragment fragment;
    public final boolean showAll;

    public WeatherRefreshCallback(WeatherFragment fragment, boolean showAll) {
        this.fragment = fragment;
        this.showAll = showAll;
    }

    @Override
    public final void onDataUpdated(ArrayList weatherList, ArrayList locationList, boolean isAutoLocation) {
        // The argument order differs from this method's, with both flags placed before the two
        // lists.
        WeatherFragment.onLocationPermissionResult(fragment, showAll, isAutoLocation, weatherList, locationList);
    }
}
