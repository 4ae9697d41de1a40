/*
 * Lets the user place and size a circular geofence for one location on a Google map and send it in
 * a save request. onCreate takes the location and its stored geofence from the arguments or a
 * saved bundle, and onCreateView wires the views and checks location permission. onResume forwards
 * the lifecycle to the MapView and asks for the map, whose ready and loaded callbacks lead to
 * setUpMap. The center and radius live in latitude, longitude and radiusValue: animateToLocation
 * moves the center marker, and mapTouchListener drags the radius marker, keeping the markers,
 * overlay and scale ruler in step. Saving writes these values into the session's geofence, checks
 * notification permission and sends the request, and onCompleted then registers the geofence
 * locally and shows the success or update dialog. Most dialogs end in
 * promptConfigureAnotherLocation, and updateDialogStatus lets an unanswered dialog reappear after
 * the fragment resumes.
 */
package com.caldeto.tc2.geofence.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.provider.Settings;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.DeferredUiTask;

import app.api.error.ApiFailedException;

import app.session.CommonCache;

import com.caldeto.tc2.automation.common.view.ViewClickDispatcher;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Geofence;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PermissionUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.northstar.connect.R;

import config.ServerEnvironment;

import app.callbacks2.CallbackDispatcher;

import app.location.GeoUtils;
import app.location.GeocodeOrServiceTask;
import app.location.LocationUtils;

import app.geo.AddressAutocompleteAdapter;

import app.geofence.GeofenceDataManager;
import app.geofence.RegistrationManager;

import app.data.request.GeofenceRequest;
import app.data.request.LocationPoint;
import geomodel.ScaleInfo;

import geopresenter.GeofenceMapPresenter;

import geofence.GeofenceRegisterService;

import app.analytics.AppHelper;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Objects;
import java.util.Timer;

import listeners.TaskSuccessDispatcher;

import app.play.LocationServiceProducer;

import logging.Logger2;

import presenter.BasePresenter;

import navigation.FragmentNavigator;

import session.SessionManager;

import app.api2.SubscriptionManager;

/**
 * Receives the map through onMapReady and onMapLoaded, location results as
 * LocationServiceProducer.Callbacks, and every result of permissionLauncher in onActivityResult.
 */
public class GeofenceMapFragment extends BaseFragment implements OnMapReadyCallback, LocationServiceProducer.Callbacks,
        GoogleMap.OnMapLoadedCallback, ActivityResultCallback<ActivityResult> {
    /**
     * Keys for onSaveInstanceState and onCreate. LOCATION_ID and LOCATION_GEO_ID are also the
     * argument keys onCreate reads, and FROM_SETTINGS is read only from the arguments.
     */
    private static final String LATITUDE_GEO = "latitude";
    private static final String LONGITUDE_GEO = "longitude";
    private static final String RADIUS = "radius";
    private static final String LOC_GEO_INFO = "loc_geo_info";
    private static final String MAP_ADDRESS = "map_address";
    private static final String IS_NEW_GEO_CONFIG = "is_new_config";
    private static final String IS_FROM_SETTINGS = "is_from_settings";
    private static final String FROM_SETTINGS = "from_settings";
    private static final String LOCATION_GEO_ID = "geo_loc_id";
    private static final String LOCATION_ID = "locationid";
    private static final String UPDATE_DIALOG_STATUS = "update_geofence_dialog_status";
    private static final String SHOULD_DISPLAY_HELP = "should_display_help";
    private static final String HAS_CONFIGURE_DIALOG_ALREADY_DISPLAYED = "turn on dialog already displayed";
    private static final String GEOFENCE_SAVED_LATITUDE = "geofence_saved_latitude";
    private static final String GEOFENCE_SAVED_LONGITUDE = "geofence_saved_longitude";
    private static final String GEOFENCE_SAVED_RADIUS = "geofence_saved_radius";

    /**
     * SAVE_GEOFENCE_INFO is also the request key that onStarting, onCompleted and onFragmentResume
     * match against. UPDATE_DIALOG and UPDATE_DIALOG_ADDRESS are values of updateDialogStatus, not
     * request codes.
     */
    private static final int SAVE_GEOFENCE_INFO = 50;
    private static final int UPDATE_DIALOG = 10;
    private static final int UPDATE_DIALOG_ADDRESS = 12;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 112;
    /**
     * Package-visible so NotificationPermissionListener can ask again under the same code, which
     * onRequestPermissionsResult matches.
     */
    static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 116;
    /**
     * These three are compared with the requestCode extra that onActivityResult reads from the
     * returned intent.
     */
    private static final int LOCATION_SETTINGS_REQUEST_CODE = 1000;
    private static final int EXPLAIN_PERMISSION_REQUEST_CODE = 201;
    private static final int VIEW_REQUEST_CODE = 456;
    /**
     * Radius in meters for a new geofence, and the drag result when no geofence is loaded.
     */
    private static final float DEFAULT_RADIUS = 500.0F;
    /**
     * Marker value: a geofence whose latitude and longitude both equal this has never been placed,
     * and onCreate then treats it as a new configuration.
     */
    private static final double DEFAULT_GEOFENCE_VALUE = -1000.0;
    /**
     * Meters-to-miles factor for the radius-limit toasts; for example 8000 m times this is about
     * 4.97 miles.
     */
    private static final double METERS_TO_MILES = 0.0006213699816726148;

    /**
     * Selects the dialog that onFragmentResume reopens: UPDATE_DIALOG for the update-center
     * dialog, UPDATE_DIALOG_ADDRESS for the enter-address dialog. The dialogs set it to -1 once
     * answered, and it survives recreation through the bundle.
     */
    public int updateDialogStatus;
    public GoogleMap map;
    public MapView mapView;
    public TCTextView radiusText; // For displaying radius of the selected circle
    public LinearLayout messageLayout;
    public Button saveButton;
    public GeofenceOverlayView overlayView;
    public FrameLayout mapLayout;
    public Marker radiusMarker; // Radius marker of circle
    public Marker centerMarker; // Center marker of circle
    public ConfirmationDialogFragment confirmationDialog;
    public LocationServiceProducer locationProvider;
    public Geofence geofence;
    /**
     * Half-width and half-height, in pixels, of the box around the radius marker's screen point in
     * which an ACTION_DOWN starts a drag.
     */
    public int touchToleranceX;
    public int touchToleranceY;
    /**
     * Compared with the touch's distance from the circle edge in pixels, not meters.
     */
    public float radiusTolerance; // Touch tolerance for circle
    /**
     * Cleared in onPause; while it is false, onResume fetches the last location if no center is
     * known.
     */
    public boolean mapSetupComplete;
    /**
     * Set in onAttach and used for dialogs, permission checks and the location provider, so those
     * calls need the fragment attached.
     */
    public Context context;
    /**
     * Boxed. onSaveInstanceState stores both only when both are set.
     */
    public Double latitude;
    public Double longitude;
    /**
     * Center and radius as loaded from an existing geofence in onCreate. onCompleted compares the
     * current values with these to tell whether the save changed anything. They stay null for a
     * new configuration built from arguments.
     */
    public Double savedLatitude;
    public Double savedLongitude;
    public Float savedRadius;
    /**
     * Fallback center. onCreate builds it from the stored or restored center, animateToLocation
     * uses it when given null, and the update-center dialog uses it when no last known location
     * exists.
     */
    public android.location.Location lastLocation;
    /**
     * True when the geofence had never been placed. Then the update-center dialog hands the
     * markers to the overlay, and a successful location-settings result asks for an address.
     */
    public boolean isNewConfig;
    public String mapAddress;
    public CustomAutoCompleteTextView addressInput; // AutoCompleteTextView to display locations on search
    public FloatingActionButton currentLocationFab; //FAB to get current location of device
    public View helpLayout;
    public AddressAutocompleteAdapter placesAdapter; // AutoCompleteTextView Adapter
    /**
     * Set from the FROM_SETTINGS argument. When true, the action bar stays visible, the address
     * field gets a clear icon, and promptConfigureAnotherLocation navigates instead of finishing.
     */
    public boolean isFromSettings;
    public FragmentNavigator navigator;
    /**
     * Created anew in each onResume because a cancelled Timer cannot schedule again; onPause
     * cancels it.
     */
    public Timer timer;
    public GeofenceMapPresenter presenter;
    public GeofenceScaleView scaleView;
    /**
     * Bound to the looper of the thread that runs onCreateView, the main thread, and used by
     * setUpMap to post its work.
     */
    public Handler uiHandler;
    /**
     * Registered in onCreate with this fragment as callback, so every screen launched through it
     * reports back to onActivityResult.
     */
    public ActivityResultLauncher<Intent> permissionLauncher;
    /**
     * Stays -1 until onCreate reads it; onCreate treats any id not above zero as no location.
     */
    public long locationId = -1L;
    /**
     * Current radius in meters. It is boxed, and onCompleted compares it with savedRadius through
     * Objects.equals.
     */
    public Float radiusValue = 500.0F;
    public boolean isUserDragging = false;
    /**
     * Help-layout visibility restored from the bundle and applied in onCreateView;
     * onSaveInstanceState falls back to it while helpLayout is null.
     */
    public int helpVisibility = View.GONE;
    /**
     * Saved under HAS_CONFIGURE_DIALOG_ALREADY_DISPLAYED. startLocationUpdates clears it after one
     * settings check, so that check runs once even across recreation.
     */
    public boolean showTurnOnDialog = true; // Whether the turn-on-location dialog may still be shown
    /**
     * Cleared on a denial and when onCreateView finds a permission missing, and set again by
     * startLocationUpdates. A location-settings OK leads to the address dialog only while it is
     * true.
     */
    public boolean hasLocationPermission = true;

    // Shown when no location could be determined in time
    public final Handler locationTimeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            // Acts only while the fragment is visible; otherwise the message is still consumed by
            // returning true. The error dialog's OK sends a back press, which leaves the map.
            if (getIsVisible()) {
                mapView.onPause();
                dismissProgressDialog();
                showErrorDialog(getString(R.string.msg_unable_to_locate));
            }
            return true;
        }
    });

    /** The same handler, as the map refresh task names it. */
    public final Handler timeoutHandler = locationTimeoutHandler;

    /** The settings screen when the map is opened from Settings (null otherwise). */
    public action.ActionDispatcher locationSettingsHelper;

    /**
     * Writes the current center and radius into the geofence of the location that SessionManager
     * returns and stores it back with setGeoFenceInfo. saveGeofence looks the location up again
     * and sends getGeoFenceInfo. Nothing happens when the location or its geofence is missing.
     */
    public final View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            Location location = SessionManager.getLocation(locationId);

            if (location != null) {
                final Geofence loc_geo = location.getGeoFenceInfo();

                if (loc_geo != null) {
                    loc_geo.setRadius(radiusValue);
                    loc_geo.setLatitude(latitude);
                    loc_geo.setLongitude(longitude);

                    // An ID is assigned only when the geofence has none and user info is loaded.
                    // It becomes the Base64 of userID_locationID; for example, user u7 at location
                    // 42 encodes the text u7_42.
                    if (CommonCache.getInstance().userInfo != null && (location.getGeoFenceInfo().getGeofenceID() == null ||
                            location.getGeoFenceInfo().getGeofenceID().isEmpty())) {
                        String id = CommonCache.getInstance().userInfo.getUserID()
                                + "_"
                                + location.getLocationID();

                        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "User Id: " + CommonCache.getInstance().userInfo.getUserID() + " Location id " + location.getLocationID() + " Geofence ID: " + id);

                        // The basic java.util.Base64 encoder pads and adds no line breaks, which
                        // matches the NO_WRAP encoding onCompleted uses for the local registration
                        // label.
                        byte[] encodeBytes = id.getBytes(StandardCharsets.UTF_8);
                        id = Base64.getEncoder().encodeToString(encodeBytes);
                        loc_geo.setGeofenceID(id);
                    }
                    location.setGeoFenceInfo(loc_geo);

                    // From Android 13 on, posting notifications needs a runtime permission. State
                    // 0 falls through to saving. States 1 and 2 request the permission, and
                    // onRequestPermissionsResult saves once it is granted. State 3 shows a dialog
                    // handled by AppSettingsListener. Any non-zero state returns without saving
                    // here.
                    if (AppUtils.isAndroid13OrLater()) {
                        String[] notificationPermission = {Manifest.permission.POST_NOTIFICATIONS};
                        int permissionState = PermissionUtils.getNotificationPermissionState(getActivity(), notificationPermission);
                        if (permissionState != 0) {
                            if (1 == permissionState || 2 == permissionState) {
                                PermissionUtils.requestPermissionsFromFragment(GeofenceMapFragment.this, notificationPermission, NOTIFICATION_PERMISSION_REQUEST_CODE);
                            } else if (3 == permissionState) {
                                UIUtils.showPostNotificationDialog(getActivity(), new AppSettingsListener(GeofenceMapFragment.this));
                            }
                            return;
                        }
                    }
                    saveGeofence();
                }
            }
        }
    };

    public final ViewClickDispatcher currentLocationClickListener = new ViewClickDispatcher(8, this);

    //Listener for Help Layout
    public final View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            BaseFragment.setViewVisibility(helpLayout, View.VISIBLE);
        }
    };

    //Listener for Done Button
    public final View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            //Hide Help Layout
            BaseFragment.setViewVisibility(helpLayout, View.GONE);

            // The adapter is attached only after the help layout is closed, matching onCreateView,
            // which skips it while help is visible. getActivity guards against running after the
            // fragment is detached.
            if (null != getActivity()) {
                placesAdapter = new AddressAutocompleteAdapter(context);
                addressInput.setAdapter(placesAdapter);
            }
        }
    };

    public final View.OnClickListener closeMessageClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // INVISIBLE rather than GONE keeps the message's space in the layout.
            messageLayout.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Negative-button handler of the update-center dialog.
     */
    public final DialogDismissListener cancelListener = new DialogDismissListener(0);

    public final DialogInterface.OnClickListener updatePositiveListener = new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(DialogInterface dialog, int id) {
            // -1 keeps onFragmentResume from reopening this dialog.
            updateDialogStatus = -1;

            // Prefers the system's last known location. Without one it falls back to lastLocation,
            // and if that is also null the current center is kept.
            android.location.Location location = LocationUtils.getLastKnownLocation(requireActivity());
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            } else {
                latitude = (lastLocation == null) ? latitude : lastLocation.getLatitude();
                longitude = (lastLocation == null) ? longitude : lastLocation.getLongitude();
            }

            BaseFragment.setViewVisibility(overlayView, View.VISIBLE);
            Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " updateCenterButtonListener mLatitude = " + latitude);
            Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " updateCenterButtonListener mLongitude = " + longitude);
            dialog.dismiss();

            // animateToLocation takes a Location, so the chosen center is wrapped in one; that
            // call also starts the address lookup for it.
            android.location.Location mockLocation = new android.location.Location("Location");
            mockLocation.setLatitude(latitude);
            mockLocation.setLongitude(longitude);

            if (geofence != null) {
                animateToLocation(mockLocation);
                // For a new configuration the overlay is given the same marker objects the
                // fragment moves.
                if (isNewConfig) {
                    overlayView.centerMarker = centerMarker;
                    overlayView.radiusMarker = radiusMarker;
                }
                enableSaveButton();
            }
            updateScaleView(map.getCameraPosition());
        }
    };

    /**
     * Empty callback for the zoom animation during radius drags; nothing needs to happen when that
     * animation ends or is cancelled.
     */
    public final GoogleMap.CancelableCallback mapCallback = new GoogleMap.CancelableCallback() {
        @Override
        public void onFinish() {
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Resizes the geofence by dragging the radius marker. An ACTION_DOWN near the circle edge
     * snaps the marker to the touch angle and starts a drag if it lands on the marker. Each
     * following ACTION_MOVE sets the radius from the touch's distance to the center, clamps it,
     * and moves the marker and the camera.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final View.OnTouchListener mapTouchListener = new View.OnTouchListener() {

        // True from an accepted ACTION_DOWN until ACTION_UP; only while it is true do move events
        // resize the circle.
        private boolean isDragging = false;
        // Last limit toast. It is cancelled before each new one so toasts do not pile up during a
        // drag.
        private Toast toast = null;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {

            // Save the center and circumference lat,lng
            final LatLng centerMarkerlatlng = centerMarker.getPosition();
            final LatLng radiusMarkerlatlng = radiusMarker.getPosition();

            // Get x, y corresponding to touch point
            Float x = event.getX();
            Float y = event.getY();
            // Rounded to whole pixels for comparison with the integer screen points from the
            // projection.
            int xInt = Math.round(x);
            int yInt = Math.round(y);

            Point touchPoint = new Point();
            touchPoint.set(xInt, yInt);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                Projection projection = map.getProjection();
                projection.toScreenLocation(radiusMarkerlatlng);
                Point centerPoint = projection.toScreenLocation(centerMarkerlatlng);

                // Angle of the touch around the center. atan2 gives 0 degrees for a touch straight
                // right, and the +90 shift makes that 90, the angle animateToLocation uses when it
                // first places the radius marker. A touch straight above gives -90 + 90 = 0.
                final Double touchAngle = Math.toDegrees(
                        Math.atan2(yInt - centerPoint.y, xInt - centerPoint.x)) + 90;
                Double radiusInRadians = Math.toRadians(touchAngle);

                // Pixel distance from the center; for example, a touch 30 px right and 40 px below
                // gives 50 px.
                float touchRadius = (float) Math.sqrt(Math.pow(xInt - centerPoint.x, 2) + Math.pow(yInt - centerPoint.y,
                        2));

                // Meters per pixel at the center for the current projection. The next steps divide
                // by it, so a zero leaves the touch unhandled.
                Float _round = GeoUtils.getMetersPerPixel(centerMarkerlatlng, projection);
                if (_round.compareTo(0.0f) == 0) {
                    return false;
                }

                // Distance of the touch from the circle edge, in pixels
                float touchRadiusInMeters = (float) ((double) touchRadius * _round.floatValue());
                // Example: at 2 m per pixel, a touch 260 px from the center is 520 m out. Against
                // a 500 m radius that is 20 m, or 10 px from the edge, and this is the value
                // compared with radiusTolerance.
                float diffInMeters = Math.abs((float) ((double) touchRadiusInMeters - radiusValue));
                float meterPerPixels = (float) ((double) diffInMeters / _round.floatValue());

                // Position the radius marker would take at the touch angle on the current circle;
                // a null result from GeoUtils aborts handling.
                final LatLng radiusMarkerNewLatLng =
                        GeoUtils.getPointOnCircle(centerMarkerlatlng, radiusValue, radiusInRadians);
                if (radiusMarkerNewLatLng == null) {
                    return false;
                }
                // Near the edge the marker snaps to the touch angle even when no drag starts, so a
                // tap close to the circle moves the marker around it.
                if (meterPerPixels <= radiusTolerance) {
                    radiusMarker.setPosition(radiusMarkerNewLatLng);
                    overlayView.invalidate();

                    // Calculate the screen position of the circumference marker.
                    LatLng radiusPosition = radiusMarker.getPosition();
                    Point markPoint = map.getProjection().toScreenLocation(radiusPosition);

                    // The drag starts only if the touch falls inside the tolerance box around the
                    // marker's new screen point. Otherwise isDragging keeps its value and the
                    // event is still consumed at the end.
                    if ((xInt <= markPoint.x + touchToleranceX) && (xInt >= markPoint.x - touchToleranceX) &&
                            (yInt <= markPoint.y + touchToleranceY) && (yInt >= markPoint.y - touchToleranceY)) {
                        isDragging = true;
                        return true;
                    }
                } else {
                    // Returning false lets the view handle the touch itself, so map gestures away
                    // from the circle edge are not blocked.
                    isDragging = false;
                    return false;
                }

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                isDragging = false;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && isDragging) {

                Projection projection = map.getProjection();
                Point centerPoint = projection.toScreenLocation(centerMarkerlatlng);

                float touchRadiusInitial = (float) Math.sqrt(Math.pow(xInt - centerPoint.x, 2) + Math.pow(yInt - centerPoint.y,
                        2));

                Float _round = GeoUtils.getMetersPerPixel(centerMarkerlatlng, projection);
                if (_round.compareTo(0.0f) == 0) {
                    return false;
                }

                if (geofence != null) {

                    // New radius is the touch distance converted to meters. The clamp compares
                    // rounded meters: 199.6 m against a 200 m minimum is kept, yet the check below
                    // (199.6 <= 200) still shows the minimum toast.
                    radiusValue = (float) ((double) touchRadiusInitial * _round.floatValue());
                    float minRadius = geofence.getMinRadius();
                    float maxRadius = geofence.getMaxRadius();

                    // Keep the radius within the geofence limits
                    if (Math.round(radiusValue) < Math.round(minRadius)) {
                        radiusValue = minRadius;
                    } else if (Math.round(radiusValue) > Math.round(maxRadius)) {
                        radiusValue = maxRadius;
                    }
                } else {
                    // Without a geofence there are no limits, and the radius stays at the default.
                    radiusValue = DEFAULT_RADIUS;
                }

                String msg = null;

                // A toast appears while the radius is at or past a limit. In the French Canada or
                // Brazil locales the limit is shown in kilometers (8000 m as 8.0). Elsewhere it is
                // shown in miles with at most two decimals (8000 m as 4.97).
                if (geofence != null && radiusValue <= geofence.getMinRadius()) {
                    if (AppUtils.isFrenchCanadaOrBrazilLocale()) {
                        msg = String.format(getString(R.string.msg_your_geofence_radius_below), "" + (geofence.getMinRadius() / 1000.0f));
                    } else {
                        DecimalFormat df = new DecimalFormat("##.##");
                        double miles = geofence.getMinRadius() * METERS_TO_MILES;
                        msg = String.format(getString(R.string.msg_your_geofence_radius_below), df.format(miles));
                    }

                } else if (geofence != null && radiusValue >= geofence.getMaxRadius()) {
                    if (AppUtils.isFrenchCanadaOrBrazilLocale()) {
                        msg = String.format(getString(R.string.msg_your_geofence_radius_above), "" + (geofence.getMaxRadius() / 1000.0f));
                    } else {
                        DecimalFormat df = new DecimalFormat("##.##");
                        double miles = geofence.getMaxRadius() * METERS_TO_MILES;
                        msg = String.format(getString(R.string.msg_your_geofence_radius_above), df.format(miles));
                    }
                }

                if (toast != null) {
                    toast.cancel();
                }
                if (getActivity() != null && msg != null) {
                    toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
                    toast.show();
                }

                // The label shows the raw float, for example 523.7.
                String radius = "" + radiusValue;
                radiusText.setText(radius);

                // The angle is recomputed so the marker follows the finger around the circle. When
                // the radius was clamped, the marker stays on the limit circle rather than under
                // the finger.
                final Double touchAngle = Math.toDegrees(
                        Math.atan2(yInt - centerPoint.y, xInt - centerPoint.x)) + 90;
                Double radiusInRadians = Math.toRadians(touchAngle);
                LatLng markerLatlng =
                        GeoUtils.getPointOnCircle(centerMarkerlatlng, radiusValue, radiusInRadians);
                if (markerLatlng == null) {
                    return false;
                }
                radiusMarker.setPosition(markerLatlng);

                // GeoUtils maps the radius to a zoom level. The camera animates only when that
                // differs from the current zoom truncated to an int; for example, a zoom of 14.7
                // counts as 14.
                int zoomLevel = GeoUtils.getZoomLevel(radiusValue);
                float currentZoom = map.getCameraPosition().zoom;

                if (zoomLevel != (int) currentZoom) {
                    // Start the overlay redraw while the camera animates
                    overlayView.animationDuration = 1000;
                    overlayView.handler.postDelayed(overlayView.animationRunnable, 16L);
                    // The 1000 ms camera animation matches overlayView.animationDuration set just
                    // above, so the overlay keeps redrawing while the camera moves.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(centerMarkerlatlng, zoomLevel), 1000, mapCallback);
                }

                overlayView.invalidate();

                //Enable Save Button
                enableSaveButton();
            } else {
                // A move without a drag returns false so the map can pan; any other action is
                // consumed without effect.
                return event.getAction() != MotionEvent.ACTION_MOVE;
            }

            // Reached after a drag move and after a near-edge tap that did not start a drag,
            // keeping the scale ruler in step with any zoom change.
            updateScaleView(map.getCameraPosition());
            return true;
        }
    };

    @Override
    public final void onStarting(int requestCode) {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "> onStarting");
        if (requestCode == SAVE_GEOFENCE_INFO) {
            showProgressWithoutTarget(getString(R.string.saving_geofence));
        }
    }

    @Override
    public final void onPause() {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onPause(): Un-subscribe for location changes");
        super.onPause();
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "stopTimer()");
        // A cancelled Timer cannot be reused, and purge drops its cancelled task; onResume builds
        // a new one.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        // MapView has to receive the host's lifecycle calls, here and in onResume,
        // onActivityCreated, onLowMemory and onDestroy.
        mapView.onPause();
        // The overlay is taken out of the layout and mapSetupComplete cleared, so the next resume
        // treats the map as not set up.
        if (overlayView != null) {
            mapLayout.removeView(overlayView);
        }
        mapSetupComplete = false;
        // A dialog left open at pause is dismissed and its reference dropped.
        if (confirmationDialog != null) {
            confirmationDialog.dismiss();
            confirmationDialog = null;
        }
        dismissProgressDialog();
        if (confirmationDialog != null) {
            Dialog dialog = confirmationDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                confirmationDialog.dismiss();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onRequestPermissionsResult ");
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            // A null grantResults array is ignored.
            if (grantResults != null) {
                // Any denied location permission shows a dialog saying the app needs location; its
                // OK goes to GeofenceDialogClickListener.
                if (!PermissionUtils.allGranted(grantResults)) {
                    hasLocationPermission = false;
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(getString(R.string.msg_application_requires_location))
                            .setPositiveButton(getString(R.string.okay_caps), new GeofenceDialogClickListener(this, 0));
                    builder.show();
                } else {
                    // All granted: location work starts, the same call onCreateView makes when
                    // permissions are already present.
                    startLocationUpdates();
                }
            }
        } else if (NOTIFICATION_PERMISSION_REQUEST_CODE == requestCode) {
            // Granted: saves, with the center already written by the save button. Denied: state 2
            // offers to ask again through NotificationPermissionListener, state 3 offers the app
            // settings through AppSettingsListener, and any other state does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveGeofence();
            } else {
                if (getActivity() != null && AppUtils.isAndroid13OrLater()) {
                    String[] permission = {Manifest.permission.POST_NOTIFICATIONS};
                    int permissionState = PermissionUtils.getNotificationPermissionState(getActivity(), permission);
                    if (2 == permissionState) {
                        UIUtils.showPostNotificationDialog(getActivity(), new NotificationPermissionListener(this));
                    } else if (3 == permissionState) {
                        UIUtils.showPostNotificationDialog(getActivity(), new AppSettingsListener(this));
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = requireActivity();
        // The availability result is used only in the else branch below: code 2 hides the map
        // controls when permission or location services are missing.
        int availabilityCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        boolean hasPermission = true;
        // Every location permission must be granted; one missing is enough to skip the timer.
        for (String permission : GeoUtils.getLocationPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }
        // With permission and location enabled, a progress dialog shows and MapRefreshTask is
        // scheduled once, 60 seconds later; onPause cancels it.
        if (hasPermission && LocationUtils.isLocationEnabled(context)) {
            showProgressForTarget(getString(R.string.loading));

            Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "startTimer()");
            timer = new Timer();
            timer.schedule(new MapRefreshTask(this), 60000L);
            setVisibilityAll(View.VISIBLE, addressInput, messageLayout, currentLocationFab, saveButton);
        } else if (2 == availabilityCode) {
            setVisibilityAll(View.GONE, addressInput, messageLayout, currentLocationFab, saveButton);
        }

        // The action bar is hidden unless the map was opened from settings, and onDetach shows it
        // again under the same condition. From settings the address field gets a clear icon on its
        // right instead.
        if (!isFromSettings) {
            // The host has to be a BaseActivity, or this cast throws.
            AppCompatActivity compatActivity = (BaseActivity) getActivity();
            ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {
                compatActivity.getSupportActionBar().hide();
            }
        } else {
            addressInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.clear, 0);
        }
        // For AppHelper.appModel 2002 the current-location button is hidden; onCreateView also
        // skips the permission check for that model.
        if (AppHelper.appModel == 2002) {
            currentLocationFab.setVisibility(View.GONE);
        }

        mapView.onResume();

        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "ConfigureMapWithLocationDetails(): Location services available : mMapSetupComplete = " + mapSetupComplete);

        // Before the map is set up, a missing center is filled by fetching the last device
        // location.
        if (!mapSetupComplete) {
            if (latitude == null || longitude == null) {
                locationProvider.fetchLastLocation();
            }
        }
        // getMapAsync hands the map to onMapReady, which registers onMapLoaded, which runs
        // setUpMap.
        mapView.getMapAsync(this); // Asynchronous operation
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (geofence != null) {
            outState.putParcelable(LOC_GEO_INFO, geofence);
        }
        outState.putString(MAP_ADDRESS, mapAddress);
        // locationId is stored under both id keys, but onCreate reads it back from
        // LOCATION_GEO_ID.
        outState.putLong(LOCATION_GEO_ID, locationId);
        outState.putLong(LOCATION_ID, locationId);
        outState.putBoolean(IS_NEW_GEO_CONFIG, isNewConfig);
        if (latitude != null && longitude != null) {
            outState.putDouble(LATITUDE_GEO, latitude);
            outState.putDouble(LONGITUDE_GEO, longitude);
        }
        outState.putFloat(RADIUS, radiusValue);
        outState.putBoolean(IS_FROM_SETTINGS, isFromSettings);
        outState.putInt(UPDATE_DIALOG_STATUS, updateDialogStatus);
        // Before onCreateView has built helpLayout, the restored helpVisibility is passed on
        // unchanged.
        outState.putInt(SHOULD_DISPLAY_HELP, helpLayout == null ? helpVisibility : helpLayout.getVisibility());
        outState.putBoolean(HAS_CONFIGURE_DIALOG_ALREADY_DISPLAYED, showTurnOnDialog);

        // The saved center and radius are stored only as a complete set.
        if (savedLatitude != null && savedLongitude != null && savedRadius != null) {
            outState.putDouble(GEOFENCE_SAVED_LATITUDE, savedLatitude);
            outState.putDouble(GEOFENCE_SAVED_LONGITUDE, savedLongitude);
            outState.putFloat(GEOFENCE_SAVED_RADIUS, savedRadius);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onMapReady");
        map = googleMap;
        // overlayView may still be null here; the rest of the setup waits for onMapLoaded.
        if (overlayView != null) overlayView.setMap(map);
        map.setOnMapLoadedCallback(this);
    }

    /** The map has finished loading: the rest of its setup runs now. */
    @Override
    public final void onMapLoaded() {
        setUpMap();
    }

    @Override
    public final void onCompletedWithError(int reqKey, ApiFailedException apiException) {
        // Any failed request ends the progress dialog and shows an error whose OK leaves the
        // screen with a back press.
        dismissProgressDialog();
        showErrorDialog(getString(R.string.msg_unable_to_create));
    }

    /**
     * Moves the geofence to a location and returns whether it did. It updates latitude and
     * longitude, puts the center marker there and the radius marker on the circle at 90 degrees,
     * and animates the camera and overlay over 600 ms at the current zoom. A null argument falls
     * back to lastLocation. It returns false when the location, map or center marker is missing,
     * or when no radius point is found; in that last case the center has already moved.
     */
    public final boolean animateToLocation(android.location.Location location) {
        if (location == null) {
            location = lastLocation;
        }

        if (location != null && map != null && centerMarker != null) {

            // Resolve the address of the location in the background
            io.reactivex.rxjava3.core.Maybe<Object> geocodeSingle = io.reactivex.rxjava3.core.Maybe.fromCallable(new GeocodeOrServiceTask(context, location, 0))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(ContextCompat.getMainExecutor(context)));

            // The lookup runs on an io thread and its result is observed on the main executor, so
            // the dispatcher gets it on the UI thread after the marker has moved.
            geocodeSingle.subscribe(new CallbackDispatcher(7, this));

            Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " animateToUserLocation = " + location.getLatitude() + " : " + location.getLongitude() + " : " + geocodeSingle);

            latitude = location.getLatitude();
            longitude = location.getLongitude();

            centerMarker.setPosition(new LatLng(latitude, longitude));

            LatLng radiusMarkerlatlng = GeoUtils
                    .getPointOnCircle(centerMarker.getPosition(), radiusValue, Math.toRadians(90.0));
            if (null == radiusMarkerlatlng) {
                return false;
            }
            radiusMarker.setPosition(radiusMarkerlatlng);

            // The overlay animates for 600 ms, matching the camera animation below; its first
            // frame is posted after 16 ms.
            overlayView.animationDuration = 600;
            overlayView.handler.postDelayed(overlayView.animationRunnable, 16L);

            CameraPosition mCameraPosition = buildCameraPosition(latitude, longitude);
            map.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition), 600, null);

            updateScaleView(map.getCameraPosition());
            return true;
        }
        return false;
    }

    /**
     * Keeps the current zoom and resets the bearing to north-up; needs map to be set.
     */
    public final CameraPosition buildCameraPosition(double lat, double lng) {
        final CameraPosition.Builder builder = new CameraPosition.Builder();

        builder.target(new LatLng(lat, lng));
        builder.zoom(map.getCameraPosition().zoom);
        builder.bearing(0.0F);

        return builder.build();
    }

    /**
     * Ends the flow. From settings it navigates with code 1008 and the location id. Otherwise it
     * offers another security location whose geofence status is still 0, or finishes the activity
     * when there is none. Most dialog buttons call it, and onCreate calls it when no location is
     * found.
     */
    public final void promptConfigureAnotherLocation() {
        if (isFromSettings) {
            navigator.navigate(1008, locationId);
            return;
        }

        boolean showConfigureDialog = false;

        // show only if another security location has no geofence yet
        final ArrayList<Location> locationList = SessionManager.getLocationList();
        if (null != locationList) {
            for (Location _location : locationList) {
                if (_location.getLocationModuleFlags().isSecurity() &&
                        _location.getLocationModuleFlags().getGeofenceStatusForLocation() == 0) {
                    showConfigureDialog = true;
                    break;
                }
            }
        }

        // show dialog
        if (showConfigureDialog) {
            final String title = getString(R.string.configure_another_location);
            final String msg = getString(R.string.msg_if_you_wish);
            final String ok = getString(R.string.later_caps);
            final String cancel = getString(R.string.configure_another_location_caps);

            // The buttons go to ExitConfirmListener. The dialog is not cancellable, so one of them
            // has to be chosen.
            confirmationDialog = new ConfirmationDialogFragment();
            confirmationDialog.setDialogContent(title, msg, ok, cancel, new ExitConfirmListener(this));

            confirmationDialog.setCancelable(false);
            confirmationDialog.show(requireActivity().getSupportFragmentManager(), "configure_another_location_dialog");
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    public final void showSetupSuccessDialog() {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " lat = " + latitude + " : lon = " + longitude + " : rad = " + radiusValue);
        confirmationDialog = new ConfirmationDialogFragment();
        String title = getString(R.string.geofence_setup_successful);
        String message;
        String positiveText;
        String negativeText;

        int locationMode;
        // Reads the system location mode. A missing setting counts as 0, which is not high
        // accuracy, so the dialog then suggests turning high accuracy on.
        try {
            locationMode = Settings.Secure.getInt(getActivity().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            Logger2.error("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "Settings not found...");
            locationMode = 0;
        }

        // If location mode is not set to high accuracy
        if (locationMode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
            positiveText = getString(R.string.msg_turn_on_high);
            message = getString(R.string.msg_you_have_successfully_setup_geofence);
            negativeText = getString(R.string.dismiss);
        } else {
            positiveText = null;
            message = getString(R.string.msg_you_have_successfully_setup);
            negativeText = getString(R.string.ok);
        }
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "Location mode:" + locationMode);

        confirmationDialog.setDialogContent(title, message, positiveText, negativeText, new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void onNegativeButtonClick(DialogInterface dialog) {
                // Opens the system location settings, then continues to
                // promptConfigureAnotherLocation without dismissing the dialog.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                promptConfigureAnotherLocation();
            }

            @Override
            public final void onPositiveButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                promptConfigureAnotherLocation();
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
            }
        });
        confirmationDialog.setCancelable(false);
        confirmationDialog.show(requireActivity().getSupportFragmentManager(), "geofence_setup_successful_dialog");
    }

    public final void enableSaveButton() {
        saveButton.setEnabled(true);
    }

    /**
     * Runs once permissions are present, from onCreateView or after a grant. When location is off
     * and the turn-on check has not run yet, it asks whether the location settings allow a
     * high-accuracy request. It then makes sure a provider exists and a last-location fetch is
     * under way.
     */
    public final void startLocationUpdates() {
        hasLocationPermission = true;

        if (!LocationUtils.isLocationEnabled(context) && showTurnOnDialog) {
            FragmentActivity activity = getActivity();
            // 10 s interval, 5 s fastest, high accuracy. The settings are checked against this
            // request, but no updates are requested from it here.
            LocationRequest request = new LocationRequest();
            request.setInterval(10000L);
            request.setFastestInterval(5000L);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(request);

            // Ask the system whether the location settings satisfy the request
            Task<LocationSettingsResponse> task =
                    LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());
            task.addOnSuccessListener(activity, new TaskSuccessDispatcher(9));
            task.addOnFailureListener(activity, new CallbackDispatcher(6, activity));

            // Cleared right after starting the check, so it runs at most once; the flag is kept in
            // the saved state.
            showTurnOnDialog = false;
        }

        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " GeofenceMapFragment : onAttach --- mUpdateLocationData = " + lastLocation);

        // A provider is created and a fetch started when there is no provider or no known
        // location; the fragment gets the results through its LocationServiceProducer.Callbacks.
        if (lastLocation == null || locationProvider == null) {
            locationProvider = new LocationServiceProducer(context, this, LocationServices.getFusedLocationProviderClient(context));

            locationProvider.fetchLastLocation();
        }

        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " GeofenceMapFragment : mUpdateLocationData = " + lastLocation);
    }

    public final void showEnterAddressDialog() {
        confirmationDialog = new ConfirmationDialogFragment();
        String title = getString(R.string.enter_your_location);
        final String body = getString(R.string.msg_please_enter_your_address);
        final String negative = null;
        final String positive = getString(R.string.okay_caps);
        // Only one button has text. Its handler focuses the address field, toggles the soft
        // keyboard, and sets updateDialogStatus to -1 so the dialog is not reopened on resume.
        confirmationDialog.setDialogContent(title, body, negative, positive, new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void onNegativeButtonClick(DialogInterface dialog) {
                promptConfigureAnotherLocation();
            }

            @Override
            public final void onPositiveButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                addressInput.setFocusableInTouchMode(true);
                addressInput.requestFocus();

                //always show keyboard
                Activity activity = getActivity();
                if (null != activity) {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Throws if no input method service is available.
                    Objects.requireNonNull(inputManager);
                    inputManager.toggleSoftInput(0, 0);
                }
                updateDialogStatus = -1;
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
            }
        });
        confirmationDialog.setCancelable(false);
        confirmationDialog.show(requireActivity().getSupportFragmentManager(), "enter_address_dialog");
    }

    /**
     * Sends the location's geofence, already updated by the save button, as a GeofenceRequest with
     * mode 2. This fragment is the listener, so onStarting, onCompleted and onCompletedWithError
     * handle the progress and the answer. The analytics event is tagged even when the location is
     * missing and nothing is sent.
     */
    public final void saveGeofence() {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "make save geofence request");
        Location selectedLocation = SessionManager.getLocation(locationId);
        if (selectedLocation != null) {
            GeofenceRequest geoFenceRequest = new GeofenceRequest(locationId, selectedLocation
                    .getGeoFenceInfo(), 0);
            geoFenceRequest.mode = 2;

            SubscriptionManager.INSTANCE.makeRequest(geoFenceRequest, GeofenceDataManager.getInstance(), this);
        }
        AppHelper.tagEventSingle(getContext(), "Geo Location saved", "Saved", "Saved");
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setUpMap() {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "setUpMap : mMapSetupComplete = " + mapSetupComplete + ": mLatitude = " + latitude + ": mLongitude = " + longitude);
        // The setup work is posted to uiHandler, so it runs on a later turn of the looper, not
        // inside the map's loaded callback.
        uiHandler.post(new androidx.activity.DeferredUiTask(7, this));
    }

    /**
     * Starts a new last-location fetch, then records UPDATE_DIALOG so onFragmentResume reopens
     * this dialog if the fragment resumes before an answer. The dialog is not cancellable.
     */
    public final void showUpdateCenterDialog() {
        if (locationProvider != null) {
            locationProvider.fetchLastLocation();
        }

        updateDialogStatus = UPDATE_DIALOG;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(R.string.update_geofence_center)
                .setMessage(R.string.msg_do_you_want_update)
                .setPositiveButton(R.string.update, updatePositiveListener)
                .setNegativeButton(R.string.cancel, cancelListener)
                .setCancelable(false);

        alertDialogBuilder.show();
    }

    public final void showErrorDialog(String error) {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "Enter showErrorDialog");
        confirmationDialog = new ConfirmationDialogFragment();
        // Only the OK button has text; it dismisses the dialog and sends a back press. This dialog
        // uses getFragmentManager, while the others use the activity's support fragment manager.
        confirmationDialog.setDialogContent(null, error, null, getString(android.R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public final void onNegativeButtonClick(DialogInterface dialog) {
            }

            @Override
            public final void onPositiveButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                Logger2.verbose("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "writeToParcel");
            }

            @Override
            public final int describeContents() {
                return 0;
            }
        });
        confirmationDialog.show(getFragmentManager(), "geofence_map_dialog");
    }

    /**
     * Updates scale view according to zoom level.
     */
    public final void updateScaleView(CameraPosition position) {
        GeofenceScaleView scaleView = this.scaleView;
        float zoom = position.zoom;
        // The ruler also needs the target latitude, because meters per pixel at a given zoom
        // shrink toward the poles on the map's Mercator projection.
        double latitude = position.target.latitude;
        ScaleInfo scaleInfo = scaleView.scaleInfo;
        // Without scaleInfo the view refreshes with whatever it already holds.
        if (scaleInfo != null) {
            scaleInfo.zoom = zoom;
            scaleInfo.latitude = latitude;
        }
        scaleView.refresh();
    }

    @Override
    public final BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void onLowMemory() {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onDestroy()");
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        Logger2.verbose("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // MapView.onCreate gets null rather than the fragment's saved state, so the map view
        // restores nothing itself; the center and radius come back through this fragment's own
        // bundle.
        mapView.onCreate(null);
    }

    @Override
    public final void onCompleted(BaseResponseModel resCtx) {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onCompleted : subscriptionKey: " + resCtx.getApiKey());
        dismissProgressDialog();

        // Only the save response is handled. It sets push notification status 2 and this
        // location's geofence status 2, so promptConfigureAnotherLocation, which looks for status
        // 0, no longer counts this location.
        if (resCtx.getApiKey() == SAVE_GEOFENCE_INFO) {
            if (CommonCache.getInstance().userInfo != null) {
                CommonCache.getInstance().userInfo.setPushNotificationStatus(2, getContext());
            }
            Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onCompleted: Received SAVE_GEOFENCE_INFO");
            if (CommonCache.getInstance().userInfo != null) {
                LongSparseArray locations = SessionManager.getLocationMap();
                if (locations != null) {
                    Location location = (Location) locations.get(locationId);
                    if (location != null && location.getLocationModuleFlags() != null) {
                        location.getLocationModuleFlags().setGeofenceStatusForLocation(2);
                    }
                }

                // Unedited means all three values equal the ones loaded in onCreate, for example
                // when an existing geofence is reopened and saved without moving it. A new
                // configuration from arguments has null saved values, so it counts as edited.
                boolean isGeofenceEdited = !Objects.equals(latitude, savedLatitude) ||
                        !Objects.equals(longitude, savedLongitude) ||
                        !Objects.equals(radiusValue, savedRadius);
                if (!isGeofenceEdited) {
                    //Geofence is not edited
                    confirmationDialog = new ConfirmationDialogFragment();
                    String title = getString(R.string.update);
                    String msg = getString(R.string.msg_please_update_geofence);
                    String negativeMsg = getString(R.string.cancel_caps);
                    String positiveMsg = getString(R.string.ok);
                    confirmationDialog.setDialogContent(title, msg, negativeMsg, positiveMsg, new UpdateGeofenceListener(this));
                    confirmationDialog.setCancelable(false);
                    confirmationDialog.show(requireActivity().getSupportFragmentManager(), "update_geofence_dialog");
                    return;
                }

                // Register the current geofence information locally
                LocationPoint geodatetype = new LocationPoint();
                // Same userID_locationId text as the geofence ID from the save button, encoded as
                // padded Base64 without line breaks. If encoding fails, the label becomes empty.
                String id = CommonCache.getInstance().userInfo.getUserID() + "_" + locationId;
                String result;
                try {
                    result = android.util.Base64.encodeToString(id.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    Logger2.error("g9.d", "UnsupportedEncodingException");
                    result = "";
                }
                geodatetype.label = result;
                geodatetype.flagged = true;
                geodatetype.latitude = latitude;
                geodatetype.longitude = longitude;
                geodatetype.radius = radiusValue;
                // The point is stored under locationId before the visibility check, so it is kept
                // even when the fragment is no longer visible.
                RegistrationManager.instance.registerOrUpdate(locationId, geodatetype);

                // When the fragment is not visible, neither the service registration nor the
                // success dialog happens.
                if (!getIsVisible()) {
                    return;
                }

                GeofenceRegisterService geofenceRegisterService = GeofenceRegisterService.INSTANCE;
                geofenceRegisterService.setContextAndRegister(context);
                geofenceRegisterService.configureGeofence();
            }

            // Also reached when user info is missing, which skips the status updates and the
            // registration.
            showSetupSuccessDialog();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // navigator stays null when the host does not implement FragmentNavigator.
        if (context instanceof FragmentNavigator) navigator = (FragmentNavigator) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " onCreate : savedInstanceState = " + savedInstanceState);
        super.onCreate(savedInstanceState);
        // On recreation, every field comes from the bundle, and lastLocation is rebuilt from the
        // restored center when one was stored.
        if (savedInstanceState != null) {
            geofence = savedInstanceState.getParcelable(LOC_GEO_INFO);
            mapAddress = savedInstanceState.getString(MAP_ADDRESS);
            locationId = savedInstanceState.getLong(LOCATION_GEO_ID);
            isNewConfig = savedInstanceState.getBoolean(IS_NEW_GEO_CONFIG);
            // The center is restored only when it was stored. Otherwise latitude and longitude
            // stay null, and onResume fetches a location.
            if (savedInstanceState.containsKey(LATITUDE_GEO)) {
                latitude = savedInstanceState.getDouble(LATITUDE_GEO);
                longitude = savedInstanceState.getDouble(LONGITUDE_GEO);
            }
            radiusValue = savedInstanceState.getFloat(RADIUS);
            updateDialogStatus = savedInstanceState.getInt(UPDATE_DIALOG_STATUS);
            isFromSettings = savedInstanceState.getBoolean(IS_FROM_SETTINGS);
            helpVisibility = savedInstanceState.getInt(SHOULD_DISPLAY_HELP);
            // When the saved set was not stored, getDouble and getFloat return 0.0, so these
            // fields become zeros instead of null.
            savedLatitude = savedInstanceState.getDouble(GEOFENCE_SAVED_LATITUDE);
            savedLongitude = savedInstanceState.getDouble(GEOFENCE_SAVED_LONGITUDE);
            savedRadius = savedInstanceState.getFloat(GEOFENCE_SAVED_RADIUS);
            showTurnOnDialog = savedInstanceState.getBoolean(HAS_CONFIGURE_DIALOG_ALREADY_DISPLAYED);

            if (latitude != null && longitude != null) {
                android.location.Location mUpdateLocationData = new android.location.Location("Location");
                mUpdateLocationData.setLatitude(latitude);
                mUpdateLocationData.setLongitude(longitude);

                lastLocation = mUpdateLocationData;
            }

            Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " onCreate : mUpdateLocationData = " + lastLocation);
        } else {
            Bundle args = getArguments();
            Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " onCreate : args = " + args);
            // Without arguments nothing is loaded: geofence stays null and the center stays unset.
            if (args != null) {
                isFromSettings = args.getBoolean(FROM_SETTINGS);
                // When FROM_SETTINGS is true the id is read under LOCATION_ID, otherwise under
                // LOCATION_GEO_ID.
                locationId = isFromSettings
                        ? requireArguments().getLong(LOCATION_ID)
                        : requireArguments().getLong(LOCATION_GEO_ID);

                Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " onCreate : mLocationID = " + locationId);

                // Get Geofence object from Location based on location Id.
                Location selectedLocation = SessionManager.getLocation(locationId);
                // An id of zero or less, or one unknown to SessionManager, leads straight to
                // promptConfigureAnotherLocation.
                if (locationId > 0 && selectedLocation != null) {
                    geofence = selectedLocation.getGeoFenceInfo();
                } else {
                    promptConfigureAnotherLocation();
                }
            }

            if (geofence != null) {
                Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onCreate GeofenceInfo: Lat = " + geofence.getLatitude() + " : Lon = " + geofence.getLongitude());

                // Both coordinates at -1000 mark a geofence never placed: it starts at 0,0 with
                // the 500 m default and no saved values. Otherwise the stored values become both
                // the current and the saved ones, and lastLocation points at the stored center.
                if (geofence.getLatitude().compareTo(DEFAULT_GEOFENCE_VALUE) == 0 && geofence.getLongitude().compareTo(DEFAULT_GEOFENCE_VALUE) == 0) {
                    isNewConfig = true;
                    latitude = 0.0;
                    longitude = 0.0;
                    radiusValue = DEFAULT_RADIUS;
                } else {
                    isNewConfig = false;
                    latitude = geofence.getLatitude();
                    longitude = geofence.getLongitude();
                    radiusValue = geofence.getRadius();

                    savedLatitude = latitude;
                    savedLongitude = longitude;
                    savedRadius = radiusValue;

                    android.location.Location mUpdateLocationData = new android.location.Location("Location");
                    mUpdateLocationData.setLatitude(latitude);
                    mUpdateLocationData.setLongitude(longitude);

                    lastLocation = mUpdateLocationData;
                }
            }
        }

        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", " lat = " + latitude + ": long=" + longitude + " : rad = " + radiusValue);

        FragmentActivity activity = requireActivity();
        // The initialization result is only logged.
        final int initResult = MapsInitializer.initialize(activity);
        String status = (initResult != 0) ? "onCreate: Map is not initialized" : "onCreate: Map is initialized";

        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", status);

        // AndroidX requires this registration while the fragment is being created, not later in
        // its lifecycle.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_geofence_map, container, false);
        // The presenter gets this fragment as its view, and getPresenter returns it.
        presenter = new GeofenceMapPresenter();
        presenter.view = this;
        uiHandler = new Handler(Looper.myLooper());

        mapLayout = (FrameLayout) view.findViewById(R.id.mapLayout);
        mapView = (MapView) view.findViewById(R.id.map);
        // The map is requested here and again in each onResume.
        mapView.getMapAsync(this); // Set up the map on creation of the fragment.

        addressInput = view.findViewById(R.id.autocomplete);

        saveButton = (Button) view.findViewById(R.id.save_coordinates);
        saveButton.setOnClickListener(saveClickListener);
        // Save starts enabled; the location-settings OK for a new geofence is what disables it.
        enableSaveButton();

        currentLocationFab = view.findViewById(R.id.fab_current_loc);
        currentLocationFab.setOnClickListener(currentLocationClickListener);

        Button btnHelp = view.findViewById(R.id.map_help);
        btnHelp.setOnClickListener(helpClickListener);

        messageLayout = (LinearLayout) view.findViewById(R.id.msg_lay);

        ImageButton btnClose = (ImageButton) view.findViewById(R.id.btn_close_geo_msg);
        btnClose.setOnClickListener(closeMessageClickListener);

        // Scale ruler view
        scaleView = (GeofenceScaleView) view.findViewById(R.id.scale_view);

        radiusText = (TCTextView) view.findViewById(R.id.tv_radius);
        String viewFinderAppID = ServerEnvironment.appId;
        // The radius label is shown only when ServerEnvironment.appId contains the substring et.
        if (viewFinderAppID != null && viewFinderAppID.contains("et")) {
            radiusText.setVisibility(View.VISIBLE);
        }

        helpLayout = view.findViewById(R.id.geofence_help_layout);
        // Restores the help layout. While it is visible the address adapter stays unset, and its
        // Done button attaches the adapter.
        setViewVisibility(helpLayout, helpVisibility);
        helpLayout.findViewById(R.id.done_button).setOnClickListener(doneClickListener);

        if (helpVisibility != View.VISIBLE && (getActivity() != null)) {
            placesAdapter = new AddressAutocompleteAdapter(context);
            addressInput.setAdapter(placesAdapter);
        }

        addressInput.setOnTouchListener(new ClearTextTouchListener(this));
        addressInput.setOnItemClickListener(new AddressItemClickListener(this));
        // Restores the address text kept across recreation.
        addressInput.setText(mapAddress);

        radiusText.setText("" + radiusValue);

        // Except for appModel 2002, every location permission must already be granted. Otherwise
        // an explanation screen is launched through permissionLauncher, and the view returns
        // without startLocationUpdates; location work then waits for the result that
        // onActivityResult forwards.
        if (AppHelper.appModel != 2002) {
            boolean granted = true;
            for (String permission : GeoUtils.getLocationPermissions()) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (!granted) {
                hasLocationPermission = false;
                PermissionUtils.requestLocationPermissionExplanation(this, GeoUtils.getLocationPermissions(), locationId, permissionLauncher);
                return view;
            }
        }

        startLocationUpdates();
        return view;
    }

    @Override
    public final void onDestroy() {
        Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "onDestroy()");
        super.onDestroy();
        // mapView is checked for null because a fragment can be destroyed without onCreateView
        // having run.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // The launcher's contract carries no request code, so it is read from the returned
        // intent's requestCode extra; -1 matches none of the branches below.
        int requestCode = data.getIntExtra("requestCode", -1);
        final int resultCode = result.getResultCode();

        // A cancel is only logged. An OK for a new geofence with permission asks for an address,
        // records UPDATE_DIALOG_ADDRESS for resume, and disables Save.
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            switch (resultCode) {

                case Activity.RESULT_CANCELED:
                    Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "REQUEST_CHECK_SETTINGS : Activity.RESULT_CANCELED");
                    break;

                case Activity.RESULT_OK:
                    Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "REQUEST_CHECK_SETTINGS : Activity.RESULT_OK");
                    if (isNewConfig && hasLocationPermission) {
                        updateDialogStatus = UPDATE_DIALOG_ADDRESS;
                        showEnterAddressDialog();
                        saveButton.setEnabled(false);
                    }
                    break;
            }
        } else if (requestCode == EXPLAIN_PERMISSION_REQUEST_CODE) {
            // The explanation screen returns the permission request code, the permissions and the
            // grant results as extras. Both outcomes replay them through
            // onRequestPermissionsResult, which decides by the grant results, not by resultCode.
            int permissionRequest = data.getIntExtra("extra_result_code", -1);
            String[] permissionList = data.getStringArrayExtra("extra_permission_list");
            int[] grantResults = data.getIntArrayExtra("extra_grant_result");

            switch (resultCode) {

                case Activity.RESULT_CANCELED:
                    Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "EXPLAIN_PERMISSION_REQUEST_CODE : PERMISSION_DENIED");
                    onRequestPermissionsResult(permissionRequest, permissionList, grantResults);
                    break;

                case Activity.RESULT_OK:
                    Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "EXPLAIN_PERMISSION_REQUEST_CODE : PERMISSION_GRANTED");
                    onRequestPermissionsResult(permissionRequest, permissionList, grantResults);
                    break;
            }
        } else if (requestCode == VIEW_REQUEST_CODE) {
            // A back key reported from the loading screen leaves this screen through the back
            // dispatcher.
            if (resultCode == Activity.RESULT_OK) {
                int key = data.getIntExtra("keycode", -1);
                if ((key == KeyEvent.KEYCODE_BACK) && (getActivity() != null)) {
                    Logger2.debug("com.caldeto.tc2.geofence.view.GeofenceMapFragment", "Back key pressed while loading maps");
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        }
    }

    @Override
    public final void onFragmentResume() {
        super.onFragmentResume();
        // A save still in flight, with this fragment still subscribed under SAVE_GEOFENCE_INFO,
        // shows its progress again. A dialog still open at pause is reopened according to
        // updateDialogStatus.
        if (SubscriptionManager.INSTANCE.hasSubscribed(SAVE_GEOFENCE_INFO, this)) {
            showProgressWithoutTarget(getString(R.string.saving_geofence));
        }
        switch (updateDialogStatus) {
            case UPDATE_DIALOG:
                showUpdateCenterDialog();
                break;
            case UPDATE_DIALOG_ADDRESS:
                showEnterAddressDialog();
                break;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Undoes the action-bar hiding done in onResume; the host again has to be a BaseActivity
        // for the cast.
        if (!isFromSettings) {
            AppCompatActivity activity = (BaseActivity) requireActivity();
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().show();
            }
        }
    }
}
