/*
 * Shows the camera enrollment screen where the user picks a kind of camera to add, as a fixed
 * catalog of header and product rows in a RecyclerView. onCreate takes a camera list from the
 * arguments. onCreateView falls back to the cached list, builds the catalog from feature flags and
 * location keys, and derives the adapter's enabled flags from that camera list. A list response
 * with API key 61 that arrives while the fragment is visible replaces the list and recomputes
 * those flags, and a failure of that request shows an error dialog. Tapping the capacity text
 * opens a confirmation dialog with per-type counts.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.error.ApiFailedException;
import base.BaseFragment2;
import camera.model.CameraType;
import camera.model.CoSensorType;
import camera.model.CropMode;
import camera.model.HardwareModel;
import app.camera2.CamerasManager;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.video.model.camera.Camera;
import com.caldeto.tc2.video.model.camera.CameraModel;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.device.Device;
import com.northstar.connect.R;
import app.devicelist.CameraListAdapter;
import features.FeatureFlags;
import app.helpshift.ExternalActivityLauncher;
import logging.Logger2;
import requests.CameraRequestListener;
import app.response.CameraListResponse;
import session.AppSession;
import settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, adapter selection listener and camera request listener.
 */
public class SelectCameraListFragment extends BaseFragment2 implements CameraListAdapter.OnCameraSelectListener, View.OnClickListener, CameraRequestListener {
    private static final String TAG = "SelectCameraListFragment";
    public TCRecyclerView recyclerView;
    /**
     * The camera list used for counts, not the rows on screen. It is set from the arguments in
     * onCreate, from the cache in onCreateView when still null, and replaced by each list response
     * with API key 61.
     */
    public ArrayList<ICamera> cameras;
    public CameraListAdapter adapter;
    /**
     * Created in onCreateView and used there and in onResponse to derive the adapter flags and
     * pass on the garmetra count.
     */
    public FlowNode cameraHelper;
    public AppSettings cameraManager;
    /** Title of the dialog shown when the camera list fails to load. */
    public String errorTitle;
    /**
     * One shared instance, which onClick attaches to each capacity dialog it shows.
     */
    public final BackKeyListener backKeyListener = new BackKeyListener();

    /**
     * Listener handed to the capacity dialog. It is Parcelable by contract, but it reports no
     * special contents and its parcel form is empty.
     */
    public final ConfirmationDialogFragment.OkCancelListener capacityDialogListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void onCancelled(DialogInterface dialog) {
            // Cancel only closes the dialog.
            dialog.dismiss();
        }

        @Override
        public final void onConfirmed(DialogInterface dialog) {
            // Confirm launches an external activity keyed by the fixed string below, using this
            // fragment's context.
            Context context = SelectCameraListFragment.this.getContext();
            AppSession.getCurrent();
            ExternalActivityLauncher.startExternalActivity(context, "148");
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
        }
    };

    /**
     * Adds a catalog entry with partner xavi and the given hardware model, wrapped as an
     * GarmeTraCamera.
     */
    public static void addCameraToList(ArrayList<ICamera> cameras,
                                       String name,
                                       HardwareModel hardwareModel) {
        Camera camera = createCamera(name);
        camera.partner = CameraType.xavi;
        // Only the fourth CameraModel slot is set. Catalog rows carry either a hardware model, a
        // sensor type or a crop mode, with the other slots null.
        camera.model = new CameraModel(null, null, null, hardwareModel);
        GarmeTraCamera.GarmeTraCameraBuilder builder = new GarmeTraCamera.GarmeTraCameraBuilder();
        builder.camera = camera;
        ICamera cam = builder.build();
        cameras.add(cam);
    }

    public static Camera createCamera(String name) {
        // Each call builds a fresh Device named for the row, so no two catalog rows share a device
        // object.
        Device device = new Device.DeviceBuilder().build();
        device.name = name;
        Camera.Builder builder = new Camera.Builder();
        builder.device = device;
        return builder.build();
    }

    @Override
    public final void onRetry(final int requestType) {
        // The type passed in is not used; retryLastRequest decides what to resend.
        retryLastRequest();
    }

    @Override
    public final boolean onRequestFailed(final int requestType, Exception ex) {
        // Callbacks arriving while the fragment is not visible are dropped, and the progress
        // dialog is left for onDestroyView to close.
        if (getIsVisible()) {
            dismissProgressDialog();
            // Only request type 61 shows an error dialog; other failures just close the progress
            // dialog.
            if (requestType == 61) {
                Logger2.log(TAG, "GET_LOCATION_ALL_CAMERALIST Failed");
                final String message =
                        getString(R.string.msg_we_failed_to_load);
                // errorTitle is assigned in onCreateView, so it is still null for any failure
                // reported before the view exists.
                showErrorMessage(errorTitle, message, false);
            }
        }
        // Always reports the failure as handled, whether or not a dialog was shown.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both steps apply only when the host is a CameraEnrollmentActivity; under any other host,
        // resuming does nothing beyond the base class.
        if (getActivity() != null
                && getActivity() instanceof CameraEnrollmentActivity) {
            CameraEnrollmentActivity enrollmentActivity = (CameraEnrollmentActivity) getActivity();
            // The deselect call runs only when the flow manager has more than one child, and it
            // passes the activity's current enrollment type.
            if (enrollmentActivity.flowManager != null && enrollmentActivity.flowManager.children.size() > 1) {
                enrollmentActivity.flowManager.onDeselected(enrollmentActivity.enrollmentType);
            }
            // The exit menu item is hidden each time this screen resumes.
            enrollmentActivity.setExitItemVisible(false);
        }
    }

    @Override
    public final void onRequestError(final int requestType, final ApiFailedException ex) {
        // Same handling as onRequestFailed, but this callback returns nothing.
        if (getIsVisible()) {
            dismissProgressDialog();
            if (requestType == 61) {
                Logger2.log(TAG, "GET_LOCATION_ALL_CAMERALIST Failed");
                final String message =
                        getString(R.string.msg_we_failed_to_load);
                showErrorMessage(errorTitle, message, false);
            }
        }
    }

    @Override
    public final int getRequestType() {
        return 8;
    }

    @Override
    public final void returnResult() {
        // Passes the activity's own launching intent back as the result data, then finishes. It
        // does nothing when the fragment is detached.
        if (getActivity() != null) {
            final Intent intent = getActivity().getIntent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the capacity text is handled; clicks on other views are ignored.
        if (v.getId() == R.id.how_many_cam_textview) {
            // Each count stays 0 when its location key is absent. For example, with garmetra
            // mapped to 3, no pelvovik key and UnicornSupported off, the short message is
            // formatted with 3 and 0.
            Integer pelvovikCount = 0;
            Integer unicornCount = 0;
            Integer garmetraCount = 0;
            if (AppUtils.findValueByKey("home.dt.pelvovik") != null) {
                pelvovikCount = AppUtils.findValueByKey("home.dt.pelvovik");
            }
            if (AppUtils.findValueByKey("home.dt.unicorn") != null) {
                unicornCount = AppUtils.findValueByKey("home.dt.unicorn");
            }
            if (AppUtils.findValueByKey("home.dt.garmetra") != null) {
                garmetraCount = AppUtils.findValueByKey("home.dt.garmetra");
            }
            // The format arguments differ in order. The all-camera string takes unicorn, pelvovik,
            // garmetra; the other takes garmetra, pelvovik.
            String message = FeatureFlags.isEnabled("UnicornSupported")
                    ? String.format(getString(R.string.msg_your_location_can_all_cam), unicornCount, pelvovikCount, garmetraCount)
                    : String.format(getString(R.string.msg_your_location_can), garmetraCount, pelvovikCount);
            ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
            confirmationDialogFragment.setContent(getString(R.string.maximum_capacity),
                    message,
                    getString(R.string.ok),
                    getString(R.string.go_to_faq),
                    capacityDialogListener);
            // Because the dialog is not cancelable, the back key would not close it by itself; the
            // key listener attached below dismisses it instead.
            confirmationDialogFragment.setCancelable(false);
            confirmationDialogFragment.show(requireActivity().getSupportFragmentManager(), "MaxCapacityDialog");
            FragmentManager manager = getActivity().getSupportFragmentManager();
            // show() commits its transaction asynchronously, so pending transactions are executed
            // first to make the dialog exist before getDialog() is asked for it.
            manager.executePendingTransactions();
            Dialog dialog = confirmationDialogFragment.getDialog();
            // If the dialog is still null, the back key listener is simply not attached.
            if (dialog != null) {
                dialog.setOnKeyListener(backKeyListener);
            }
        }
    }

    @Override
    public final void onResponse(BaseResponseModel response) {
        Logger2.log(TAG, "response.getApiKey():" + response.getApiKey() +
                " getIsVisible():" + getIsVisible());
        // Responses arriving while the fragment is hidden are ignored entirely, including the
        // camera list.
        if (getIsVisible()) {
            dismissProgressDialog();
            // Only a response with API key 61 is treated as a camera list and cast to one.
            if (response.getApiKey() == 61) {
                cameras = ((CameraListResponse) response).cameras;
                // The adapter flags are refreshed only once the adapter has been created in
                // onCreateView.
                if (adapter != null) {
                    adapter.unicornEnabled = cameraHelper.countUnicornCameras(cameras);
                    adapter.pelvovikEnabled = FlowNode.countDoorBells(cameras);
                }
                cameraHelper.passGarmetraCount(cameras);
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // The list is taken only when the arguments contain it; otherwise cameras stays null and
        // onCreateView falls back to the cache.
        if (bundle != null && bundle.getParcelableArrayList("camera_detail") != null) {
            cameras = bundle.getParcelableArrayList("camera_detail");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_set_up_camera_list, container, false);
        // Created here, before the flag calls at the end of this method use it.
        cameraHelper = new FlowNode(this);
        errorTitle = getString(R.string.error);
        ((CameraEnrollmentActivity) requireActivity()).setToolbarTitle(getResources().getString(R.string.select_camera));
        CameraEnrollmentActivity enrollmentActivity = (CameraEnrollmentActivity) requireActivity();
        enrollmentActivity.setStatusBarColor(R.color.gray_60);
        enrollmentActivity.setToolbarBackgroundColor(R.color.white);
        enrollmentActivity.setToolbarTitleColor(R.color.black_87_opacity);
        enrollmentActivity.setNavIconTintColor(R.color.black_87_opacity);
        enrollmentActivity.darkTitle = true;
        enrollmentActivity.optionsMenuEnabled = true;
        // Called after the flags above, so a rebuilt options menu sees their new values.
        enrollmentActivity.invalidateOptionsMenu();
        cameraManager = AppSettings.getInstance();

        final TCTextView tvMaxCapacity = view.findViewById(R.id.how_many_cam_textview);
        // Clicks on the capacity text go to onClick in this fragment.
        tvMaxCapacity.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.camera_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //If data is not passed via bundle, check in cached data
        if (cameras == null) {
            // The cache is read once here, so later changes to it do not update this screen.
            List<ICamera> cachedCameras = CamerasManager.INSTANCE.getCameraListLiveData().getValue();
            //If cached data, copy locally.
            if (cachedCameras != null)
                cameras = new ArrayList<>(cachedCameras);
        }
        // This local list shadows the cameras field. It holds the fixed catalog rows, added in
        // display order: garmetra header and models, then doorbell header and models.
        ArrayList<ICamera> cameras = new ArrayList<>();
        // Unicorn needs both the flag and the location key. Pelvovik needs either one.
        boolean isUnicornEnabled = FeatureFlags.isEnabled("UnicornSupported") && AppUtils.findValueByKey("home.dt.unicorn") != null;
        // For example, with UnicornSupported on but no unicorn key, DoorBellSupported off and a
        // pelvovik key present, isUnicornEnabled is false and isPelvovikEnabled is true.
        boolean isPelvovikEnabled = FeatureFlags.isEnabled("DoorBellSupported") || AppUtils.findValueByKey("home.dt.pelvovik") != null;

        // The Garmetra section shows if video service is on or Garmetra is not disabled.
        if (FeatureFlags.isEnabled("VideoServiceEnabled") || !FeatureFlags.isEnabled("GarmetraServiceDisabled")) {
            // The header row has no model; its vopStatus marks it as the garmetra header. It is
            // added only when unicorn or garmetra rows follow.
            if (isUnicornEnabled || AppUtils.findValueByKey("home.dt.garmetra") != null) {
                Camera camera = createCamera(getString(R.string.camera));
                camera.partner = CameraType.garmeTra;
                camera.vopStatus = "garmetraHeader";
                GarmeTraCamera.GarmeTraCameraBuilder builder = new GarmeTraCamera.GarmeTraCameraBuilder();
                builder.camera = camera;
                cameras.add(builder.build());
            }
            // The VX3 and VX5 rows come through addCameraToList, so they carry partner xavi even
            // though they sit under the garmetra header.
            if (isUnicornEnabled) {
                addCameraToList(cameras, getString(R.string.vx3_hd_outdoor_camera), HardwareModel.VX3);
                addCameraToList(cameras, getString(R.string.vx5_hd_indoor_camera), HardwareModel.VX5);
            }
            // Adds four rows, one per sensor type C1, C2, CO and CO2 in that order. Each has
            // partner garmeTra and its sensor type in the third model slot.
            if (AppUtils.findValueByKey("home.dt.garmetra") != null) {
                Camera camera;
                ICamera cam;
                GarmeTraCamera.GarmeTraCameraBuilder builder;
                camera = createCamera(getString(R.string.ipcam_wic1));
                camera.partner = CameraType.garmeTra;
                camera.model = new CameraModel(null, null, CoSensorType.C1, null);
                builder = new GarmeTraCamera.GarmeTraCameraBuilder();
                builder.camera = camera;
                cam = builder.build();
                cameras.add(cam);
                camera = createCamera(getString(R.string.ipcam_wic2));
                camera.partner = CameraType.garmeTra;
                camera.model = new CameraModel(null, null, CoSensorType.C2, null);
                builder = new GarmeTraCamera.GarmeTraCameraBuilder();
                builder.camera = camera;
                cam = builder.build();
                cameras.add(cam);
                camera = createCamera(getString(R.string.ipcam_woc1));
                camera.partner = CameraType.garmeTra;
                camera.model = new CameraModel(null, null, CoSensorType.CO, null);
                builder = new GarmeTraCamera.GarmeTraCameraBuilder();
                builder.camera = camera;
                cam = builder.build();
                cameras.add(cam);
                camera = createCamera(getString(R.string.ipcam_woc2));
                camera.partner = CameraType.garmeTra;
                camera.model = new CameraModel(null, null, CoSensorType.CO2, null);
                builder = new GarmeTraCamera.GarmeTraCameraBuilder();
                builder.camera = camera;
                cam = builder.build();
                cameras.add(cam);
            }
        }
        if (isUnicornEnabled || isPelvovikEnabled) {
            Camera camera = createCamera(getString(R.string.video_doorbell));
            camera.partner = CameraType.pelvoVik;
            // Header row for the doorbell section. It appears if either unicorn or pelvovik rows
            // will follow.
            camera.vopStatus = "pelvovikHeader";
            DoorBell.DoorBellBuilder builder = new DoorBell.DoorBellBuilder();
            builder.camera = camera;
            cameras.add(builder.build());
        }
        // The VX1 doorbell row is built as a GarmeTraCamera with partner xavi and hardware model
        // TBD, although it follows the doorbell header.
        if (isUnicornEnabled) {
            Camera camera = createCamera(getString(R.string.vx1_hd_video_doorbell));
            camera.partner = CameraType.xavi;
            camera.model = new CameraModel(null, null, null, HardwareModel.TBD);
            GarmeTraCamera.GarmeTraCameraBuilder builder = new GarmeTraCamera.GarmeTraCameraBuilder();
            builder.camera = camera;
            cameras.add(builder.build());
        }
        // The pelvovik row is the only product row built as a DoorBell, and its model carries only
        // the CLASSIC crop mode.
        if (isPelvovikEnabled) {
            ICamera cam;
            Camera camera = createCamera(getString(R.string.pelvovik_caps));
            camera.partner = CameraType.pelvoVik;
            camera.model = new CameraModel(null, CropMode.CLASSIC, null, null);
            DoorBell.DoorBellBuilder builder = new DoorBell.DoorBellBuilder();
            builder.camera = camera;
            cam = builder.build();
            cameras.add(cam);
        }

        // The adapter shows the local catalog list. With the example flags above plus a garmetra
        // key, it holds seven rows: garmetra header, four sensor rows, doorbell header and
        // pelvovik row.
        adapter = new CameraListAdapter(getContext(), cameras, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The flags and the garmetra count come from this.cameras, the camera list field, not from
        // the catalog; onResponse recomputes them from each new list.
        adapter.pelvovikEnabled = FlowNode.countDoorBells(this.cameras);
        adapter.unicornEnabled = cameraHelper.countUnicornCameras(this.cameras);
        cameraHelper.passGarmetraCount(this.cameras);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Also closes any progress dialog left open by callbacks that were skipped while the
        // fragment was hidden.
        dismissProgressDialog();
    }
}
