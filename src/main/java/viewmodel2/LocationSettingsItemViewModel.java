package viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.locations.EventRecordInfo;

/** The view model of one row of the location settings list: the location shown in the row. */
public class LocationSettingsItemViewModel extends AndroidViewModel {

    public final EventRecordInfo dataSource;

    public LocationSettingsItemViewModel(EventRecordInfo dataSource, Application application) {
        super(application);
        this.dataSource = dataSource;
    }

    /** The location of the row, as the row's binding (LocationItemBinding) names it. */
    public EventRecordInfo getLocation() {
        return dataSource;
    }
}
