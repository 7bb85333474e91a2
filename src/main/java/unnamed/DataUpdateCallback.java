package unnamed;

import java.util.ArrayList;

/** Told when new weather and location lists have arrived. */
public interface DataUpdateCallback {
    void onDataUpdated(ArrayList weatherList, ArrayList locationList, boolean isAutoLocation);
}
