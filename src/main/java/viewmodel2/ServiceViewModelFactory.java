package viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.locations.EventFilterSettings;

/** The view model of one row of the location selection list: the location shown in the row. */
public class ServiceViewModelFactory extends AndroidViewModel {

    public final EventFilterSettings dataSource;

    public ServiceViewModelFactory(EventFilterSettings dataSource, Application application) {
        super(application);
        this.dataSource = dataSource;
    }
}
