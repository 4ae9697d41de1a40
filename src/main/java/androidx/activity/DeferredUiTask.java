package androidx.activity;

import com.caldeto.tc2.geofence.view.GeofenceMapFragment;
import com.caldeto.tc2.geofence.view.GeofenceOverlayView;
import com.caldeto.tc2.home.view.HomeFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.camera.settings.CameraInfoViewModel;
import app.camera.settings.FetchQosDetailsCoroutine;
import app.location.GeoUtils;
import app.location.LocationUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Runnable shared by several screens: the int given to the constructor selects the work
 * done on the captured object. Cases are those the callers create.
 */
public final class DeferredUiTask implements Runnable {
    private final int id;
    private final Object target;

    public DeferredUiTask(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        switch (id) {
            case 7: {
                // Deferred map setup, once the map has loaded: the fence's overlay over the map with
                // its center and radius markers (made once; onPause takes the overlay off), a new
                // fence at the phone's position, then the map moved to the held center.
                GeofenceMapFragment fragment = (GeofenceMapFragment) target;
                if (fragment.map != null && fragment.latitude != null && fragment.longitude != null) {
                    if (fragment.overlayView == null) {
                        android.location.Location phone = fragment.isNewConfig ? LocationUtils.getLastKnownLocation(fragment.requireActivity()) : null;
                        if (phone != null) {
                            fragment.lastLocation = phone;
                            fragment.latitude = phone.getLatitude();
                            fragment.longitude = phone.getLongitude();
                        }
                        LatLng position = new LatLng(fragment.latitude, fragment.longitude);
                        fragment.overlayView = new GeofenceOverlayView(fragment.context);
                        fragment.overlayView.setOnTouchListener(fragment.mapTouchListener);
                        // A touch within the radius handle's size of the handle or of the circle moves the radius.
                        fragment.touchToleranceX = fragment.overlayView.expandIcon.getWidth();
                        fragment.touchToleranceY = fragment.overlayView.expandIcon.getHeight();
                        fragment.radiusTolerance = fragment.touchToleranceX;
                        fragment.centerMarker = fragment.map.addMarker(new MarkerOptions().position(position).visible(false));
                        fragment.radiusMarker = fragment.map.addMarker(new MarkerOptions().position(position).visible(false));
                        fragment.overlayView.centerMarker = fragment.centerMarker;
                        fragment.overlayView.radiusMarker = fragment.radiusMarker;
                        fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, GeoUtils.getZoomLevel(fragment.radiusValue)));
                    }
                    fragment.overlayView.setMap(fragment.map);
                    if (fragment.overlayView.getParent() == null) {
                        fragment.mapLayout.addView(fragment.overlayView);
                    }
                    android.location.Location center = new android.location.Location("Location");
                    center.setLatitude(fragment.latitude);
                    center.setLongitude(fragment.longitude);
                    fragment.animateToLocation(center);
                    fragment.mapSetupComplete = true;
                    // The position is known (the fence's or the phone's): the wait for a fix ends.
                    if (fragment.lastLocation != null) {
                        if (fragment.timer != null) {
                            fragment.timer.cancel();
                        }
                        fragment.dismissProgressDialog();
                    }
                }
                break;
            }
            case 8:
                // After the widget list is (re)built: the dispatch events banner.
                ((HomeFragment) target).updateDispatchEventsBanner();
                break;
            case 12: {
                // The camera had time to apply the QoS request: its details are fetched.
                CameraInfoViewModel viewModel = (CameraInfoViewModel) target;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) new FetchQosDetailsCoroutine(viewModel, null));
                break;
            }
            default:
                break;
        }
    }
}
