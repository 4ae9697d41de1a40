package geopresenter;

import presenter.BasePresenter;

/** Presenter of the geofence map screen; it holds the screen as its view. */
public class GeofenceMapPresenter extends BasePresenter {
    public Object view;
}
