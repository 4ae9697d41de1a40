package app.callbacks2;

import android.app.Activity;

import com.caldeto.tc2.about.AboutFragment;
import com.caldeto.tc2.geofence.view.GeofenceMapFragment;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import logging.Logger2;
import reactive.Action1;

/**
 * A callback whose kind tells what it serves: kind 3 is the failure of the about screen's
 * send-logs job (the progress is hidden and the row enabled again); kind 6 a failed location
 * settings check of the geofence map (its resolution is started on the activity, request 1000);
 * kind 7 the reverse-geocoded address of the geofence map's location. Other kinds only log.
 */
public final class CallbackDispatcher implements Action1<Object>, io.reactivex.rxjava3.functions.Consumer<Object>,
        OnFailureListener {

    private final int kind;
    private final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        call(value);
    }

    @Override
    public void onFailure(Exception e) {
        call(e);
    }

    @Override
    public void call(Object value) {
        if (kind == 6) {
            Logger2.debug("CallbackDispatcher", "location settings not satisfied: " + value);
            if (value instanceof ResolvableApiException) {
                ((ResolvableApiException) value).startResolutionForResult((Activity) target, 1000);
            }
        } else if (kind == 7) {
            GeofenceMapFragment mapFragment = (GeofenceMapFragment) target;
            // A null address (nothing found) leaves the shown address as it is.
            if (value != null) {
                mapFragment.mapAddress = value.toString();
                if (mapFragment.addressInput != null) {
                    mapFragment.addressInput.setText(mapFragment.mapAddress);
                }
            }
        } else if (kind == 3) {
            AboutFragment aboutFragment = (AboutFragment) target;
            Logger2.error("d", "send logs failed: " + value);
            aboutFragment.hideProgressDialog();
            aboutFragment.getClickableView().setClickable(true);
        } else {
            Logger2.debug("CallbackDispatcher", "kind " + kind + ": " + value);
        }
    }
}
