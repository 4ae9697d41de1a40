/*
 * Lists camera choices for enrollment as a RecyclerView. Partner header rows and camera rows are
 * mixed, and any entry whose family has reached its limit is greyed out. getItemViewType picks
 * header or camera row from vopStatus, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it using the three enabled counts stored on the adapter. A tap in
 * CameraViewHolder.onClick checks the same limits again, writes the model code or camera type into
 * AppSettings, styles a CameraEnrollmentActivity host, and then advances the fragment. The
 * listener must be a SelectCameraListFragment, or a click throws ClassCastException.
 */
package app.devicelist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.FlowNode;
import androidx.recyclerview.widget.RecyclerView;

import camera.model.CameraType;
import camera.model.CoSensorType;
import camera.model.CropMode;
import camera.model.HardwareModel;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity;
import com.caldeto.tc2.video.garmetra.enrollment.view.SelectCameraListFragment;
import com.caldeto.tc2.video.model.camera.Camera;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.northstar.connect.R;
import compat.ColorResources;
import settings.AppSettings;
import ui.touch.ItemTouchViewHolder;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the list of cameras supported
 */
public final class CameraListAdapter extends TCItemTouchAdapter {
    // view types returned by f()
    private static final int TYPE_CUSTOM = 1;

    /**
     * Camera rows. onCreateViewHolder returns null for any viewType other than this one and
     * TYPE_CUSTOM.
     */
    private static final int TYPE_NORMAL = 2;

    /**
     * Kept by reference from the constructor, not copied. getItemViewType, onBindViewHolder and
     * onClick all index this same list by adapter position.
     */
    public final List<ICamera> cameras;

    /**
     * Only used in onClick, where it is cast to SelectCameraListFragment to reach its
     * cameraManager, cameraHelper and onNextPressed.
     */
    public final OnCameraSelectListener listener;

    /**
     * garmetraEnabled, pelvovikEnabled and unicornEnabled are set from outside this class and passed
     * to the AppUtils limit checks. Until set, every check runs against 0.
     */
    public int garmetraEnabled;

    /**
     * Checked against the pelvovik limit for pelvoVik and xavi headers, for crop-mode rows, for
     * the pelvoVik image and for pelvoVik clicks.
     */
    public int pelvovikEnabled;

    /**
     * Source of every string and drawable loaded while binding rows.
     */
    public final Context context;

    /**
     * Checked against the unicorn limit in both header types, for hardware-model rows, for the
     * xavi images and for xavi clicks.
     */
    public int unicornEnabled;

    /**
     * The three enabled counts are not set here, so until a caller assigns them every limit check
     * runs against 0.
     */
    public CameraListAdapter(Context context, @NonNull ArrayList<ICamera> cameras,
                             @NonNull OnCameraSelectListener listener) {
        this.cameras = cameras;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // One row per list entry. Header rows are ordinary entries marked only by their vopStatus.
        return cameras.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A row's view type depends only on its vopStatus. "garmetraHeader" and "pelvovikHeader" give
        // header rows and anything else gives a normal camera row. A null vopStatus makes the
        // string switch throw NullPointerException.
        switch (cameras.get(position).getCamera().vopStatus) {
            case "garmetraHeader":
            case "pelvovikHeader":
                return TYPE_CUSTOM;

            default:
                return TYPE_NORMAL;
        }
    }

    /**
     * Stays null if viewType is neither known type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_CUSTOM) {
            // Header rows use the header layout and its name and error text views.
            View v = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.add_camera_list_header_row_item, parent, false);
            holder = new CameraHeaderViewHolder(v);
        } else if (viewType == TYPE_NORMAL) {
            View v = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.select_camera_list_item, parent, false);
            holder = new CameraViewHolder(v);

        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the same entry, so binding always matches the
        // holder class created for it. The casts below rely on this.
        Camera camera = cameras.get(position).getCamera();
        int type = getItemViewType(position);
        if (type == TYPE_CUSTOM) {
            CameraHeaderViewHolder headerHolder = (CameraHeaderViewHolder) holder;
            // The header title is the device name of the header entry itself.
            headerHolder.typeNameView.setText(camera.device.name);
            // Header rows show limit messages for their own partner. The garmeTra header also
            // reports the unicorn (VX series) limit.
            if (camera.partner == CameraType.garmeTra) {
                // Worked case: the garmetra limit is reached, the unicorn limit is not, and
                // "home.dt.garmetra" returns a value. Then only the garmetra message is appended,
                // with no newline. If that key lookup returns null, both flags are false, and the
                // view is hidden with empty text even though a limit was hit.
                boolean garmetraLimitReached = !AppUtils.isBelowGarmetraLimit(garmetraEnabled);
                boolean unicornLimitReached = !AppUtils.isBelowUnicornLimit(unicornEnabled);
                if (garmetraLimitReached || unicornLimitReached) {
                    StringBuilder sb = new StringBuilder();
                    boolean isGarmetra = AppUtils.findValueByKey("home.dt.garmetra") != null && !AppUtils.isBelowGarmetraLimit(garmetraEnabled);
                    boolean isUnicorn = AppUtils.findValueByKey("home.dt.unicorn") != null && !AppUtils.isBelowUnicornLimit(unicornEnabled);
                    if (isGarmetra) {
                        sb.append(context.getString(R.string.msg_reached_maximum_limit_a_camera));
                    }
                    if (isUnicorn) {
                        // The newline goes only between two messages, never before a single one.
                        if (isGarmetra) sb.append("\n");
                        sb.append(context.getString(R.string.reached_max_vx_series));
                    }
                    // Visible only when at least one message was appended. The outer check alone
                    // is not enough, because a missing key skips its message.
                    headerHolder.maxErrorView.setVisibility(isGarmetra || isUnicorn ? View.VISIBLE : View.GONE);
                    headerHolder.maxErrorView.setText(sb.toString());
                } else {
                    headerHolder.maxErrorView.setVisibility(View.GONE);
                }
            } else if (camera.partner == CameraType.pelvoVik || camera.partner == CameraType.xavi) {
                // xavi headers share the pelvovik count and message with pelvoVik headers.
                boolean pelvovikLimitReached = !AppUtils.isBelowPelvovikLimit(pelvovikEnabled);
                boolean unicornLimitReached = !AppUtils.isBelowUnicornLimit(unicornEnabled);
                if (pelvovikLimitReached || unicornLimitReached) {
                    StringBuilder sb = new StringBuilder();
                    boolean isPelvovik = AppUtils.findValueByKey("home.dt.pelvovik") != null && !AppUtils.isBelowPelvovikLimit(pelvovikEnabled);
                    boolean isUnicorn = AppUtils.findValueByKey("home.dt.unicorn") != null && !AppUtils.isBelowUnicornLimit(unicornEnabled);
                    if (isPelvovik) {
                        // The pelvovik name is read from resources before it fills both format
                        // arguments.
                        String cameraString = context.getString(R.string.pelvovik);
                        // The same pelvovik name fills both format arguments of
                        // msg_reached_maximum_limit.
                        sb.append(String.format(context.getString(R.string.msg_reached_maximum_limit), cameraString, cameraString));
                    }
                    if (isUnicorn) {
                        if (isPelvovik) sb.append("\n");
                        sb.append(context.getString(R.string.reached_max_vx_series));
                    }

                    headerHolder.maxErrorView.setVisibility(isPelvovik || isUnicorn ? View.VISIBLE : View.GONE);
                    headerHolder.maxErrorView.setText(sb.toString());
                } else {
                    headerHolder.maxErrorView.setVisibility(View.GONE);
                }
            } else {
                // Headers of any other partner leave maxErrorView's visibility and text as they
                // were from any earlier binding of this recycled holder.
                Logger2.warn("a", "Unmatched partner type.");
            }
        } else if (type == TYPE_NORMAL) {
            CameraViewHolder cameraHolder = (CameraViewHolder) holder;

            // A row is greyed out when its family has hit its limit: CO sensor types use the
            // garmetra count, crop modes the pelvovik count, and hardware models the unicorn count.
            // onClick() applies the same limits, so greyed rows do nothing.
            if (camera.model.hasModel(CoSensorType.CO) || camera.model.hasModel(CoSensorType.CO2) || camera.model.hasModel(CoSensorType.C1) || camera.model.hasModel(CoSensorType.C2)) {
                // Name and arrow always get the same enabled state, so a greyed row looks disabled
                // as a whole.
                cameraHolder.cameraNameView.setEnabled(AppUtils.isBelowGarmetraLimit(garmetraEnabled));
                cameraHolder.rightArrowImage.setEnabled(AppUtils.isBelowGarmetraLimit(garmetraEnabled));
            } else if (camera.model.hasModel(CropMode.CLASSIC) || camera.model.hasModel(CropMode.TRIM)
                    || camera.model.hasModel(CropMode.TRIMPLUS)) {
                cameraHolder.cameraNameView.setEnabled(AppUtils.isBelowPelvovikLimit(pelvovikEnabled));
                cameraHolder.rightArrowImage.setEnabled(AppUtils.isBelowPelvovikLimit(pelvovikEnabled));
            } else if (camera.model.hasModel(HardwareModel.TBD) || camera.model.hasModel(HardwareModel.VX3) || camera.model.hasModel(HardwareModel.VX5)) {
                cameraHolder.rightArrowImage.setEnabled(AppUtils.isBelowUnicornLimit(unicornEnabled));
                cameraHolder.cameraNameView.setEnabled(AppUtils.isBelowUnicornLimit(unicornEnabled));
            } else {
                // Models in none of the three families are always enabled, whatever the counts
                // are.
                cameraHolder.rightArrowImage.setEnabled(true);
                cameraHolder.cameraNameView.setEnabled(true);
            }
            // The name is set after the enabled state. Only the text changes here.
            cameraHolder.cameraNameView.setText(camera.device.name);
            Drawable camImage;
            // The image is chosen by partner and by the model's ordinal, not by hasModel. Example:
            // a garmeTra C1 model below the garmetra limit gets camera_c1_list_enabled, and at the
            // limit it gets camera_c1_list_disabled. CO and CO2 share one image pair.
            if (camera.partner == CameraType.garmeTra && camera.model.getModelOrdinal() == CoSensorType.C1.ordinal()) {
                if (AppUtils.isBelowGarmetraLimit(garmetraEnabled))
                    camImage = ColorResources.DrawableLoader.load(context, R.drawable.camera_c1_list_enabled);
                else camImage = ColorResources.DrawableLoader.load(context, R.drawable.camera_c1_list_disabled);
            } else if (camera.partner == CameraType.garmeTra && camera.model.getModelOrdinal() == CoSensorType.C2.ordinal()) {
                if (AppUtils.isBelowGarmetraLimit(garmetraEnabled))
                    camImage = ColorResources.DrawableLoader.load(context, R.drawable.camera_c2_list_enabled);
                else camImage = ColorResources.DrawableLoader.load(context, R.drawable.camera_c2_list_disabled);
            } else if (camera.partner == CameraType.garmeTra && (camera.model.getModelOrdinal() == CoSensorType.CO.ordinal() || camera.model.getModelOrdinal() == CoSensorType.CO2.ordinal())) {
                if (AppUtils.isBelowGarmetraLimit(garmetraEnabled))
                    camImage = ColorResources.DrawableLoader.load(context, R.drawable.camera_co_list_enabled);
                else camImage = ColorResources.DrawableLoader.load(context, R.drawable.camera_co_list_disabled);
            } else if (camera.partner == CameraType.pelvoVik) {
                // Every pelvoVik model uses the same image pair. Only the pelvovik count decides
                // which one.
                if (AppUtils.isBelowPelvovikLimit(pelvovikEnabled))
                    camImage = ColorResources.DrawableLoader.load(context, R.drawable.ic_select_pelvovik_enabled);
                else
                    camImage = ColorResources.DrawableLoader.load(context, R.drawable.ic_select_pelvovik_disabled);
            } else if (camera.partner == CameraType.xavi) {
                // xavi models are matched against HardwareModel ordinals. A xavi model other than
                // TBD, VX3 or VX5 falls back to no_devices.
                if (camera.model.getModelOrdinal() == HardwareModel.TBD.ordinal()) {
                    if (AppUtils.isBelowUnicornLimit(unicornEnabled))
                        camImage = ColorResources.DrawableLoader.load(context, R.drawable.ic_unicorn_enabled);
                    else
                        camImage = ColorResources.DrawableLoader.load(context, R.drawable.ic_unicorn_disabled);
                } else if (camera.model.getModelOrdinal() == HardwareModel.VX3.ordinal()) {
                    if (AppUtils.isBelowUnicornLimit(unicornEnabled))
                        camImage = ColorResources.DrawableLoader.load(context, R.drawable.ic_unicorn_outdoor_camera_enabled);
                    else
                        camImage = ColorResources.DrawableLoader.load(context, R.drawable.ic_unicorn_outdoor_camera_disabled);
                } else if (camera.model.getModelOrdinal() == HardwareModel.VX5.ordinal()) {
                    if (AppUtils.isBelowUnicornLimit(unicornEnabled))
                        camImage = ColorResources.DrawableLoader.load(context, R.drawable.ic_unicorn_indoor_camera_enabled);
                    else
                        camImage = ColorResources.DrawableLoader.load(context, R.drawable.ic_unicorn_indoor_camera_disabled);
                } else camImage = ColorResources.DrawableLoader.load(context, R.drawable.no_devices);
            } else camImage = ColorResources.DrawableLoader.load(context, R.drawable.no_devices);
            // A partner outside garmeTra, pelvoVik and xavi, including coming_soon, ends up with
            // the no_devices image.
            cameraHolder.cameraImage.setImageDrawable(camImage);
            // The label is reset to GONE for every other partner, because holders are recycled
            // across rows.
            if (camera.partner == CameraType.coming_soon) {
                cameraHolder.comingSoonView.setVisibility(View.VISIBLE);
            } else {
                cameraHolder.comingSoonView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Declares no methods. onClick needs the object behind it to be a SelectCameraListFragment.
     */
    public interface OnCameraSelectListener {

    }

    /**
     * Inner, not static, so clicks can read the adapter's list, counts and listener directly.
     */
    public final class CameraViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchViewHolder, View.OnClickListener {
        public final ImageView cameraImage;

        public final TCTextView cameraNameView;

        public final ImageView rightArrowImage;

        public final TextView comingSoonView;

        public CameraViewHolder(final View itemView) {
            super(itemView);
            cameraImage = itemView.findViewById(R.id.garmetra_camera_imageview);
            cameraNameView = itemView.findViewById(R.id.garmetra_camera_name_textview);
            rightArrowImage = itemView.findViewById(R.id.right_arrow);
            comingSoonView = itemView.findViewById(R.id.camera_coming_soon);
            // The whole row is the click target. The name and arrow only change how the row looks.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onItemSelected() {
            // Light grey highlight while the row is selected by touch.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // 0 is a fully transparent colour, which clears the highlight.
            itemView.setBackgroundColor(0);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so the entry matches the row's current place in
            // the list.
            ICamera camera = cameras.get(getAdapterPosition());
            // Limit checks return silently without advancing. Partners other than these three,
            // such as coming_soon, skip every check and always go on.
            if (camera.getCamera().partner == CameraType.garmeTra) {
                if (!AppUtils.isBelowGarmetraLimit(garmetraEnabled)) return;
            } else if (camera.getCamera().partner == CameraType.pelvoVik) {
                if (!AppUtils.isBelowPelvovikLimit(pelvovikEnabled)) return;
            } else if (camera.getCamera().partner == CameraType.xavi) {
                if (!AppUtils.isBelowUnicornLimit(unicornEnabled)) return;
            }

            SelectCameraListFragment fragment = (SelectCameraListFragment) listener;
            // The fragment's camera manager selection is reset to -1 before the next step.
            fragment.cameraManager.selectedIndex = -1;
            // The owner of this helper is cast to SelectCameraListFragment again in each partner
            // branch below.
            FlowNode helper = fragment.cameraHelper;
            // The model code is stored in AppSettings for garmeTra cameras even when the host below
            // is not a CameraEnrollmentActivity.
            if (camera.getCamera().partner == CameraType.garmeTra) {
                // Worked case: a C2-only model fails the CO, CO2 and C1 tests and the "not C2"
                // test, so it gets "C2". A CO model gets "C0", and a CO2 model gets "CA".
                if (camera.getCamera().model.hasModel(CoSensorType.CO))
                    AppSettings.getInstance().modelCode = "C0";
                else if (camera.getCamera().model.hasModel(CoSensorType.CO2))
                    AppSettings.getInstance().modelCode = "CA";
                else if (camera.getCamera().model.hasModel(CoSensorType.C1) || !camera.getCamera().model.hasModel(CoSensorType.C2)) {
                    // Any garmeTra model that is not CO, CO2 or C2 falls back to "C1".
                    AppSettings.getInstance().modelCode = "C1";
                } else {
                    AppSettings.getInstance().modelCode = "C2";
                }
                SelectCameraListFragment scl = (SelectCameraListFragment) helper.owner;
                // A fragment with no activity, or with an activity of another type, gets no
                // styling, but onNextPressed below still runs.
                if (scl.getActivity() != null) {
                    if (scl.getActivity() instanceof CameraEnrollmentActivity) {
                        CameraEnrollmentActivity cameraEnrollmentActivity = (CameraEnrollmentActivity) scl.getActivity();
                        // enrollmentType and the step number match for each choice: garmeTra 1,
                        // pelvoVik 2, xavi TBD 4, xavi VX5 7, other xavi 5.
                        cameraEnrollmentActivity.enrollmentType = 1;
                        cameraEnrollmentActivity.stepIndicator.setStep(1);
                        // Only garmeTra selects the blue pill button. The pelvoVik and xavi
                        // branches select the black one.
                        cameraEnrollmentActivity.buttonStyle = R.style.TCButton_pillButton_blue;
                        // garmeTra sets the status bar, toolbar, icon and title colours one by
                        // one. The other partners call resetToolbarStyle instead.
                        cameraEnrollmentActivity.applyStatusBarColor(R.color.gray_60);
                        cameraEnrollmentActivity.setToolbarBackgroundColor(R.color.white);
                        cameraEnrollmentActivity.setToolbarNavIconTint(R.color.black_87_opacity);
                        cameraEnrollmentActivity.setToolbarTitleColor(R.color.black_87_opacity);
                        cameraEnrollmentActivity.darkTitle = true;
                        // Called after darkTitle is set, so the options menu is rebuilt with the
                        // new title setting.
                        cameraEnrollmentActivity.invalidateOptionsMenu();
                        cameraEnrollmentActivity.setExitItemVisible(false);
                    }
                }
            } else if (camera.getCamera().partner == CameraType.pelvoVik) {
                SelectCameraListFragment scl = (SelectCameraListFragment) helper.owner;
                if (scl.getActivity() != null) {
                    if (scl.getActivity() instanceof CameraEnrollmentActivity) {
                        CameraEnrollmentActivity cameraEnrollmentActivity = (CameraEnrollmentActivity) scl.getActivity();
                        // Only pelvoVik sets a toolbar title, taken from the pelvovik_setup
                        // string.
                        cameraEnrollmentActivity.setToolbarTitle(cameraEnrollmentActivity.getString(R.string.pelvovik_setup));
                        cameraEnrollmentActivity.enrollmentType = 2;
                        cameraEnrollmentActivity.stepIndicator.setStep(2);
                        cameraEnrollmentActivity.buttonStyle = R.style.TCButton_pillButton_black;
                        cameraEnrollmentActivity.resetToolbarStyle();
                        cameraEnrollmentActivity.setExitItemVisible(false);
                    }
                }
            } else if (camera.getCamera().partner == CameraType.xavi) {
                // For xavi, AppSettings.cameraType is written only inside the activity check and
                // always equals enrollmentType. The exit item is shown for xavi and hidden for
                // garmeTra and pelvoVik.
                if (camera.getCamera().model.hasModel(HardwareModel.TBD)) {
                    SelectCameraListFragment scl = (SelectCameraListFragment) helper.owner;
                    if (scl.getActivity() != null) {
                        if (scl.getActivity() instanceof CameraEnrollmentActivity) {
                            CameraEnrollmentActivity cameraEnrollmentActivity = (CameraEnrollmentActivity) scl.getActivity();
                            AppSettings.getInstance().cameraType = 4;
                            cameraEnrollmentActivity.enrollmentType = 4;
                            cameraEnrollmentActivity.stepIndicator.setStep(4);
                            cameraEnrollmentActivity.buttonStyle = R.style.TCButton_pillButton_black;
                            cameraEnrollmentActivity.resetToolbarStyle();
                            cameraEnrollmentActivity.setExitItemVisible(true);
                        }
                    }
                } else {
                    // A xavi model that is neither TBD nor VX5 goes to the last branch and is
                    // given type 5.
                    if (camera.getCamera().model.hasModel(HardwareModel.VX5)) {
                        SelectCameraListFragment scl = (SelectCameraListFragment) helper.owner;
                        if (scl.getActivity() != null) {
                            if (scl.getActivity() instanceof CameraEnrollmentActivity) {
                                CameraEnrollmentActivity cameraEnrollmentActivity = (CameraEnrollmentActivity) scl.getActivity();
                                AppSettings.getInstance().cameraType = 7;
                                cameraEnrollmentActivity.enrollmentType = 7;
                                cameraEnrollmentActivity.stepIndicator.setStep(7);
                                cameraEnrollmentActivity.buttonStyle = R.style.TCButton_pillButton_black;
                                cameraEnrollmentActivity.resetToolbarStyle();
                                cameraEnrollmentActivity.setExitItemVisible(true);
                            }
                        }
                    } else {
                        SelectCameraListFragment scl = (SelectCameraListFragment) helper.owner;
                        if (scl.getActivity() != null) {
                            if (scl.getActivity() instanceof CameraEnrollmentActivity) {
                                CameraEnrollmentActivity cameraEnrollmentActivity = (CameraEnrollmentActivity) scl.getActivity();
                                AppSettings.getInstance().cameraType = 5;
                                cameraEnrollmentActivity.enrollmentType = 5;
                                cameraEnrollmentActivity.stepIndicator.setStep(5);
                                cameraEnrollmentActivity.buttonStyle = R.style.TCButton_pillButton_black;
                                cameraEnrollmentActivity.resetToolbarStyle();
                                cameraEnrollmentActivity.setExitItemVisible(true);
                            }
                        }
                    }


                }
            }
            // Reached by every click that passed the limit checks, whatever partner was chosen,
            // after the selection reset and any styling.
            fragment.onNextPressed();
        }
    }

    /**
     * Plain holder with no click handling, so taps on header rows do nothing.
     */
    public final class CameraHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TCTextView typeNameView;

        public final TCTextView maxErrorView;

        public CameraHeaderViewHolder(View view) {
            super(view);
            typeNameView = view.findViewById(R.id.camera_type_name_text_view);
            // Filled or hidden by onBindViewHolder depending on the partner's limits.
            maxErrorView = view.findViewById(R.id.max_camera_added_error_text);
        }
    }
}
