package app.callbacks2;

import android.app.Activity;
import android.content.IntentSender;

import com.caldeto.tc2.about.AboutFragment;
import com.caldeto.tc2.geofence.view.GeofenceMapFragment;
import com.caldeto.tc2.video.camera.view.CameraTabFragment;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.northstar.connect.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import logging.Logger2;
import reactive.Action1;

/**
 * A callback whose kind tells what it serves: kind 3 is the failure of the about screen's
 * send-logs job (the progress is hidden and the row enabled again); kind 6 a failed location
 * settings check of the geofence map (its resolution is started on the activity, request 1000);
 * kind 7 the reverse-geocoded address of the geofence map's location; kind 11 the outcome of the
 * camera tab's "resume all notifications" (every camera's snooze flag is cleared on success, a
 * failure is shown, and the list is drawn again). Other kinds only log.
 */
public final class CallbackDispatcher implements Action1<Object>, io.reactivex.rxjava3.functions.Consumer<Object>,
        OnFailureListener, app.camera2.CamerasManager.CompletionListener {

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
    public void onResult(boolean isSuccess) {
        call(isSuccess);
    }

    @Override
    public void call(Object value) {
        if (kind == 6) {
            Logger2.debug("CallbackDispatcher", "location settings not satisfied: " + value);
            if (value instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) value).startResolutionForResult((Activity) target, 1000);
                } catch (IntentSender.SendIntentException e) {
                    Logger2.error("CallbackDispatcher", "location settings resolution not started: " + e);
                }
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
        } else if (kind == 11) {
            CameraTabFragment fragment = (CameraTabFragment) target;
            boolean isSuccess = Boolean.TRUE.equals(value);
            if (fragment.getActivity() == null) {
                return;
            }
            fragment.getActivity().runOnUiThread(() -> {
                if (isSuccess) {
                    for (ICamera camera : fragment.cameraList) {
                        if (camera.getCamera() != null && camera.getCamera().getConfiguration() != null) {
                            camera.getCamera().getConfiguration().setSnoozeEnabled(false);
                        }
                    }
                } else if (fragment.getContext() != null) {
                    android.widget.Toast.makeText(fragment.requireContext(), fragment.getString(R.string.unexpected_error),
                            android.widget.Toast.LENGTH_SHORT).show();
                }
                fragment.notifyDataChanged();
            });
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
