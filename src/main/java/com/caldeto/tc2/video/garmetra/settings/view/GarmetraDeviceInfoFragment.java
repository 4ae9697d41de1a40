/*
 * Shows a camera's motion-detection settings with a snapshot preview, and opens the zone editor.
 * onCreate restores the setting, serial number, token and URLs from saved state or arguments,
 * builds the first rows and registers the activity-result launcher. onResume uses the snapshot
 * cached by the host. Failing that, it loads a bundled asset after two seconds when snapshotUrl is
 * set and AppHelper.appModel is 2002, or connects through LiveManager, whose callbacks request and
 * deliver the snapshot. Once a snapshot exists, loadSnapshot measures the view, updatePreview
 * scales the zones into the adapter, and handler message 100 rebuilds the rows. The switch flips
 * motion detection, and an OK result from the editor replaces the setting.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;
import session.SessionManager;
import viewfinder.ViewFinder;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.settings.ui.SettingsAdapter;
import callbacks.DeviceInfoHost;
import live.LiveHelper;

import com.caldeto.tc2.automation.thermostat.view.ExtrasReader;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.core.utils.ApplicationHolder;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.garmetra.honlivesdk.ConnectData;
import com.garmetra.honlivesdk.JsonUtils;
import com.garmetra.honlivesdk.LiveManager;
import com.garmetra.honlivesdk.UIDdata;
import com.northstar.connect.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public class GarmetraDeviceInfoFragment extends BaseFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LiveManager.LiveCallbackListener, ActivityResultCallback {
    public static final int REQUEST_UNUSED = 0;
    public String accessToken;
    public SettingsAdapter adapter;

    /**
     * Encoded image bytes, taken from the live callback, the host's cache or a PNG-compressed
     * asset. They are also passed to the zone editor.
     */
    public byte[] snapshot;
    public String serialNo;
    public LiveManager liveManager;
    public int viewHeight;
    public int viewWidth;

    /**
     * Path of a snapshot image inside the app assets, used instead of a live connection only on
     * the asset path chosen in onResume.
     */
    public String snapshotUrl;

    public ActivityResultLauncher launcher;
    public PartnerCameraSetting cameraSetting;
    public Context hostContext;
    public ArrayList<SettingsItem> items;
    public DeviceInfoHost listener;
    public RecyclerView recyclerView;
    /**
     * Set when the live connection or snapshot request fails, and cleared when a snapshot arrives.
     * The row builder receives it.
     */
    public boolean hasError;
    public String url;
    /**
     * Frame width and height from ViewFinder.getFrameSize, used by updatePreview as divisors for
     * the view size.
     */
    public int[] scaledSize;
    // Message 100 rebuilds the settings list, 101 loads the snapshot from the app assets
    public final Handler handler = new Handler(
            message -> {
                switch (message.what) {
                    case 100:
                        PartnerCameraSetting partnerCameraSetting = this.cameraSetting;
                        // A message 100 that arrives while the setting is null leaves the rows
                        // unchanged.
                        if (partnerCameraSetting != null) {
                            this.items = SessionManager.buildMotionDetectionItems(
                                    this.hostContext,
                                    partnerCameraSetting.getMotionDetection(),
                                    this.cameraSetting,
                                    this.snapshot,
                                    this.hasError,
                                    this.viewWidth,
                                    this.viewHeight);
                            // Uses the adapter created in onCreateView.
                            this.adapter.items = this.items;
                            this.adapter.refresh();
                            break;
                        }
                        break;
                    case 101:
                        // try-with-resources closes the asset stream once decoding ends.
                        try (InputStream open = ApplicationHolder.instance
                                .getContext()
                                .getAssets()
                                .open(this.snapshotUrl)) {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // The asset is decoded and re-encoded as PNG, so snapshot always holds
                            // PNG bytes on this path. PNG is lossless, so the quality value of 100
                            // has no effect.
                            BitmapFactory.decodeStream(open).compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                            this.snapshot = byteArrayOutputStream.toByteArray();
                            // Caching the snapshot in the host lets the next onResume skip loading
                            // it again.
                            this.listener.saveSnapshot(this.snapshot);
                            loadSnapshot();
                            break;
                        } catch (IOException e) {
                            int code = REQUEST_UNUSED;
                            Logger2.debug("c", "exception caught " + e.getMessage());
                            break;
                        }
                    default:
                        break;
                }
                return false;
            });

    @Override
    public final void onSubscribed(int apiKey) {
        if (apiKey == 79) {
            showProgressWithoutTarget(this.hostContext.getString(R.string.msg_saving_camera_settings));
            Logger2.debug("c", "Starting GET_PARTNER_CAMERA_SETTINGS");
        }
    }

    @Override
    public final boolean onError2(int apiKey, Exception exception) {
        if (getIsVisible()) {
            dismissProgressDialog();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.listener.getSnapshot() == null) {
            // The asset path needs both a snapshotUrl and appModel 2002. Otherwise the fragment
            // connects live, and the result arrives asynchronously in onLiveJobCallback with type
            // 1.
            if (this.snapshotUrl == null || AppHelper.appModel != 2002) {
                androidx.biometric.SoapValues.appendAndLog(new StringBuilder("Deviceid:").append(this.serialNo).append(" token:")
                        .append(this.accessToken).append(" url:"), this.url, "c");
                int status = LiveHelper.status;
                ConnectData connectData = new ConnectData();
                connectData.devid = this.serialNo;
                connectData.token = this.accessToken;
                connectData.rule = 0;
                connectData.url = this.url;
                this.liveManager.connect(JsonUtils.jsonFromObject(connectData));
            } else {
                // Message 101 loads the asset two seconds later through the handler.
                this.handler.sendEmptyMessageDelayed(101, 2000);
            }
        } else {
            this.snapshot = this.listener.getSnapshot();
            // A cached snapshot clears any earlier error before the preview is drawn.
            this.hasError = false;
            loadSnapshot();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // These keys mirror the argument keys that onCreate reads.
        bundle.putParcelable("garmetra_settings", this.cameraSetting);
        bundle.putString("garmetra_device_serial_no", this.serialNo);
        bundle.putString("garmetra_access_token_tag", this.accessToken);
        bundle.putString("garmetra_url_tag", this.url);
        bundle.putString("garmetra_snapshot_url", this.snapshotUrl);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onApiFailed(int apiKey, ApiFailedException apiFailedException) {
        if (getIsVisible()) {
            dismissProgressDialog();
        }
    }

    public final void loadSnapshot() {
        // Without a view, nothing is measured; the snapshot stays in the field.
        if (getView() != null) {
            this.viewWidth = getView().getWidth();
            // The width is 0 before the first layout pass.
            if (this.viewWidth == 0) {
                // Wait for the first layout pass to learn the view width
                View view = getView();
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public final void onGlobalLayout() {
                        View view2 = view;
                        GarmetraDeviceInfoFragment devInfoFragment = GarmetraDeviceInfoFragment.this;
                        devInfoFragment.viewWidth = view2.getWidth();
                        GarmetraDeviceInfoFragment devInfoFragment2 = GarmetraDeviceInfoFragment.this;
                        // The height is a 16:9 height from integer arithmetic plus the display
                        // density. For example, a width of 1080 gives 9720 / 16 = 607; with
                        // density 2.75 that makes 609.75, which rounds to 610.
                        devInfoFragment2.viewHeight = Math.round(
                                ((float) (devInfoFragment2.viewWidth * 9 / 16))
                                        + UIUtils.getDisplayDensity(devInfoFragment2.hostContext));
                        GarmetraDeviceInfoFragment.this.updatePreview();
                        // Removing the listener makes the measurement run once, not on every later
                        // layout.
                        view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int code = GarmetraDeviceInfoFragment.REQUEST_UNUSED;
                        androidx.appcompat.widget.LogMessages.appendAndLog(new StringBuilder("Inside View width:")
                                .append(GarmetraDeviceInfoFragment.this.viewWidth)
                                .append(" height:"), GarmetraDeviceInfoFragment.this.viewHeight, "c");
                    }
                });
                return;
            }
            this.viewHeight = Math.round(
                    ((float) (this.viewWidth * 9 / 16)) + UIUtils.getDisplayDensity(this.hostContext));
            Logger2.debug("c", "width:" + this.viewWidth + " height:" + this.viewHeight);
            updatePreview();
        }
    }

    public final void updatePreview() {
        // Each scale is view size divided by frame size; for example, 1080 / 1920 = 0.5625 across.
        // The zones are scaled before message 100 rebuilds the rows with the new viewWidth and
        // viewHeight.
        float f = (float) (((double) this.viewWidth) / ((double) this.scaledSize[0]));
        SparseArray zones = ViewFinder.getScaledZones(this.cameraSetting, f,
                (float) (((double) this.viewHeight) / ((double) this.scaledSize[1])));
        // The adapter allows as many frames as the setting has motion areas.
        this.adapter.setMaxFrames(this.cameraSetting.getMotionAreas().size());
        this.adapter.setSensitivityZones(zones);
        this.handler.sendEmptyMessage(100);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.switch_selection) {
            // A value of 1 becomes 0 and any other value becomes 1; for example, 0 becomes 1 and 2
            // becomes 1.
            this.cameraSetting.setMotionDetection(this.cameraSetting.getMotionDetection() == 1 ? 0 : 1);
            // The host receives the changed setting before the rows are rebuilt to show the new
            // switch state.
            this.listener.updateCameraSetting(this.cameraSetting);
            this.listener.onSettingsChanged();
            this.handler.sendEmptyMessage(100);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_adjust_area) {
            Logger2.debug("c", "device id:" + this.serialNo);
            // The editor receives the setting, serial number, snapshot bytes and request code 100,
            // and its result comes back through launcher to onActivityResult.
            Intent intent = new Intent(getActivity(), AdjustMotionFrameActivity.class);
            intent.putExtra("garmetra_settings", this.cameraSetting);
            intent.putExtra("garmetra_device_serial_no", this.serialNo);
            intent.putExtra("garmetra_snapshot_bitmap", this.snapshot);
            intent.putExtra("requestCode", 100);
            this.launcher.launch(intent);
            return;
        }
        // The rows are rebuilt from the same inputs the handler uses, so the adapter position
        // indexes the same list the user sees.
        int position = this.recyclerView.getChildAdapterPosition(view);
        SettingsItem settingsItem = SessionManager.buildMotionDetectionItems(
                this.hostContext,
                this.cameraSetting.getMotionDetection(),
                this.cameraSetting,
                this.snapshot,
                this.hasError,
                this.viewWidth,
                this.viewHeight).get(position);
        if (settingsItem.value == R.string.detection_area_1) {
            this.listener.navigateTo(10007);
        }
        int i = settingsItem.value;
        if (i == R.string.detection_area_2) {
            this.listener.navigateTo(10008);
        }
        if (i == R.string.detection_area_3) {
            this.listener.navigateTo(10009);
        }
        if (i == R.string.detection_area_4) {
            this.listener.navigateTo(10010);
            return;
        }
        Logger2.debug("c", "onClick else case");
    }

    @Override
    public final void onLiveJobCallback(String uid, int type, int code, byte[] data, int dataLength, int result) {
        // requireNonNull throws NullPointerException at once if the live manager was never
        // obtained.
        Objects.requireNonNull(this.liveManager);
        Handler handler2 = this.handler;
        // Type 1 reports the connection. A result of 0 or -21 is treated as connected and a
        // snapshot is requested for the callback's uid; any other result sets hasError and
        // rebuilds the rows.
        if (1 == type) {
            Objects.requireNonNull(this.liveManager);
            if (result != 0) {
                Objects.requireNonNull(this.liveManager);
                if (result != -21) {
                    Logger2.debug("c", "on live job callback connection failed");
                    this.hasError = true;
                    handler2.sendEmptyMessage(100);
                    return;
                }
            }
            Logger2.debug("c", "on live job callback connection success");
            int status = LiveHelper.status;
            this.liveManager.getSnapshot(JsonUtils.jsonFromObject(UIDdata.createNewUIDdata(uid)));
            return;
        }
        Objects.requireNonNull(this.liveManager);
        // Callback types other than 1 and 100 are ignored.
        if (100 != type) {
            return;
        }
        Objects.requireNonNull(this.liveManager);
        // A type 100 callback with a non-zero result or null data marks an error and rebuilds the
        // rows without a snapshot.
        if (result != 0 || data == null) {
            this.hasError = true;
            handler2.sendEmptyMessage(100);
            return;
        }
        this.snapshot = data;
        this.hasError = false;
        // The snapshot is cached in the host before the preview is laid out, so a later resume can
        // use it.
        this.listener.saveSnapshot(this.snapshot);
        loadSnapshot();
    }

    @Override
    public final void onLiveViewClick() {
    }

    @Override
    public final void onCompleted(BaseResponseModel baseResponseModel) {
        // API key 79 completes the save started in onSubscribed; the progress dialog is dismissed
        // and the host is told.
        if (getIsVisible() && baseResponseModel.getApiKey() == 79) {
            Logger2.debug("c", "completed UPDATE_PARTNER_CAMERA_SETTINGS");
            dismissProgressDialog();
            this.listener.onSettingsUpdated();
        }
    }

    @Override
    public final void onDestroy() {
        // Detaches this fragment from the shared LiveManager, so later callbacks do not reach a
        // destroyed fragment.
        this.liveManager.setLiveCallbackListener(null);
        super.onDestroy();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement DeviceInfoHost makes this cast throw ClassCastException.
        this.listener = (DeviceInfoHost) context;
        this.hostContext = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.liveManager = LiveManager.getInstance();
        this.liveManager.setLiveCallbackListener(this);
        // Saved state takes precedence over o.
        if (bundle != null) {
            this.cameraSetting = (PartnerCameraSetting) bundle.getParcelable("garmetra_settings");
            this.serialNo = bundle.getString("garmetra_device_serial_no");
            this.accessToken = bundle.getString("garmetra_access_token_tag");
            this.url = bundle.getString("garmetra_url_tag");
            this.snapshotUrl = bundle.getString("garmetra_snapshot_url");
        } else {
            Bundle bundle2 = getArguments();
            if (bundle2 != null) {
                this.cameraSetting = (PartnerCameraSetting) bundle2.getParcelable("garmetra_settings");
                this.serialNo = bundle2.getString("garmetra_device_serial_no");
                this.accessToken = bundle2.getString("garmetra_access_token_tag");
                this.url = bundle2.getString("garmetra_url_tag");
                this.snapshotUrl = bundle2.getString("garmetra_snapshot_url");
            }
        }
        // Both calls dereference cameraSetting, so saved state or arguments must supply a non-null
        // setting. The first rows are built with no snapshot and zero view size.
        this.scaledSize = ViewFinder.getFrameSize(this.cameraSetting);
        this.items = SessionManager.buildMotionDetectionItems(this.hostContext, this.cameraSetting.getMotionDetection(), this.cameraSetting, this.snapshot,
                this.hasError, this.viewWidth, this.viewHeight);
        // Registered in onCreate, since the Activity Result API requires registration before the
        // fragment is started.
        this.launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_garmetra_device_info, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_garmetra_device_info);
        // Built from the rows prepared in onCreate; the same adapter later receives the zones and
        // rebuilt rows.
        this.adapter = new SettingsAdapter(getContext(), this.items, this, this);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return inflate;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.getData();
        // The editor echoes the request code, and -1 means it is absent.
        int intExtra = intent.getIntExtra("requestCode", -1);
        androidx.activity.SoapRequests.logNumber("onActivityResult...", intExtra, "c");
        // Only an OK result for request 100 applies. A cancelled result, such as the one
        // AdjustMotionFragment.closeWithResult sends, leaves the setting unchanged.
        if (intExtra == 100 && activityResult.getResultCode() == Activity.RESULT_OK) {
            // Reads the setting the same way AdjustMotionFragment.onCreate does, through
            // ExtrasReader on Android 13 and later and as a plain parcelable extra before that.
            this.cameraSetting = (PartnerCameraSetting) (AppUtils.isAndroid13OrLater() ? ExtrasReader.getPartnerCameraSetting(intent) : intent.getParcelableExtra("garmetra_settings"));
            this.listener.updateCameraSetting(this.cameraSetting);
            this.listener.onSettingsChanged();
            // Measuring again rescales the edited zones and rebuilds the rows.
            loadSnapshot();
        }
    }
}
