package viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.locations.EventFilterSettings;

/** The view model of one row of the location selection list: the location shown in the row. */
public class LocationSelectionItemViewModel extends AndroidViewModel {

    public final EventFilterSettings dataSource;

    public LocationSelectionItemViewModel(EventFilterSettings dataSource, Application application) {
        super(application);
        this.dataSource = dataSource;
    }
}
