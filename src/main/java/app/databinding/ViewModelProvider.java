/*
 * Factory that builds a Controller from two data sources, a state, an events object and a client
 * provider. The two-provider constructor fills the sources and state from factory singletons and
 * stores the given providers; get then unwraps each stored Provider but passes the client provider
 * itself. The other constructor stores five views in those same untyped fields.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.control.Controller;
import app.control.ControllerEvents;
import app.control.ControllerState;
import app.control.ControllerStateFactory;
import app.datasource.DataSource;
import app.datasource.PrimaryDataSourceFactory;
import app.datasource.SecondaryDataSourceFactory;
import app.di.Factory;
import app.inject.Provider;

public final class ViewModelProvider implements Factory {

    public final Object primarySource;
    public final Object stateSource;
    public final Object clientProvider;
    public final Object secondarySource;
    public final Object eventsSource;

    public ViewModelProvider(RelativeLayout relativeLayout, TextView textView, SeekBar seekBar, RelativeLayout relativeLayout2, TextView textView2) {
        this.primarySource = relativeLayout;
        this.stateSource = textView;
        this.clientProvider = seekBar;
        this.secondarySource = relativeLayout2;
        this.eventsSource = textView2;
    }

    public ViewModelProvider(Provider eventsProvider, Provider clientProvider) {
        // The primary, secondary and state fields come from InstanceHolder singletons, so every
        // instance built this way shares them.
        this.primarySource = PrimaryDataSourceFactory.InstanceHolder.INSTANCE;
        this.secondarySource = SecondaryDataSourceFactory.InstanceHolder.INSTANCE;
        this.stateSource = ControllerStateFactory.InstanceHolder.INSTANCE;
        this.eventsSource = eventsProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // Every call asks each stored provider again and builds a new Controller.
        DataSource primary = (DataSource) ((Provider) this.primarySource).get();
        DataSource secondary = (DataSource) ((Provider) this.secondarySource).get();
        Object state = ((Provider) this.stateSource).get();
        Object events = ((Provider) this.eventsSource).get();
        // The client provider itself is handed over, not its value
        Provider client = (Provider) this.clientProvider;
        // The state and events values are cast to ControllerState and ControllerEvents, so a
        // provider returning another type fails here with a ClassCastException.
        return new Controller(primary, secondary, (ControllerState) state, (ControllerEvents) events, client);
    }
}
