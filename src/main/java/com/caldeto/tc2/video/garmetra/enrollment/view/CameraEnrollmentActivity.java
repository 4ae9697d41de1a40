/*
 * Hosts the camera enrollment screens. onCreate reads intent extras and any saved state, builds a
 * ScreenFlowAdapter as flowManager, and selects the flow for enrollmentType. It then either jumps
 * to a named starting screen or shows the fragment of the current menu leaf. enrollmentType is
 * written in onSaveInstanceState and read back on recreation, together with a flow name stored
 * under DiyActivity.CurrentFlow. Toolbar colours, the exit item's visibility and its title colour
 * sit in fields that onPrepareOptionsMenu reads, so resetToolbarStyle and setExitItemVisible both
 * end by invalidating the menu. Close and exit menu items lead to a confirmation dialog or to the
 * current fragment's own exit dialog.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import com.caldeto.tc2.about.IntentDataUtils;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.video.camera.data.model.response.Camera;
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment;
import com.caldeto.tc2.ellefen.view.PelvovikLinkingFlowChoiceFragment;
import com.caldeto.tc2.ellefen.view.ElleFenFragment;
import com.northstar.connect.R;
import app.menu.MenuNode;
import app.menu.MenuLeaf;
import base.BaseFragment2;
import settings.AppSettings;
import logging.Logger2;
import camera2.ScreenFlowAdapter;

import java.util.ArrayList;

public class CameraEnrollmentActivity extends DIYBaseActivity {
    /**
     * Wall-clock time in milliseconds at which onCreate built the enrollment flow; it is not set
     * on the Pelvovik linking path.
     */
    public long startTime;
    /**
     * Cameras passed in by the launching intent. It stays null when the intent carries no list,
     * and is handed to SelectCameraListFragment as its camera_detail argument.
     */
    public ArrayList<Camera> cameras = null;
    /**
     * Read by onPrepareOptionsMenu to show or hide the exit item; change it through
     * setExitItemVisible so that the menu is rebuilt.
     */
    public boolean exitItemVisible = false;
    /**
     * Picks the exit item's title colour in onPrepareOptionsMenu: black when true, white when
     * false. resetToolbarStyle sets it back to false to match the dark toolbar.
     */
    public boolean darkTitle = false;
    public boolean flowInitialized = false;

    /**
     * Read from intent_key_is_from_flutter, then forced to true on the VX3 and VX5 setup paths.
     */
    public boolean isFromFlutter = false;
    /**
     * Selects the flow in flowManager. On a fresh start it stays -1 unless a navigate extra sets
     * it to 4, 5 or 7; onSaveInstanceState stores it so that recreation selects the same flow.
     */
    public int enrollmentType = -1;
    /**
     * The Next button style the camera list picks with a camera type (0 until picked); it becomes
     * buttonTheme when the list then sets up the exit item.
     */
    public int buttonStyle = 0;

    /** Selects the enrollment flow of the camera type chosen in the camera list. */
    public final StepIndicator stepIndicator = new StepIndicator();

    public final class StepIndicator {
        /** The flow of this enrollment type becomes the current one (as onCreate does for the navigate extras). */
        public void setStep(int flowType) {
            // Does nothing while flowManager is null, as on the Pelvovik linking path.
            if (flowManager != null) {
                flowManager.onSelected(flowType);
            }
        }
    }

    /** Set by the camera list step before it rebuilds the toolbar menu. */
    public boolean optionsMenuEnabled = false;

    /** The status bar colour of the current step (a colour resource). */
    public final void setStatusBarColor(int color) {
        applyStatusBarColor(color);
    }

    /** The tint of the toolbar's back arrow (a colour resource). */
    public final void setNavIconTintColor(int color) {
        setToolbarNavIconTint(color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The process-wide AppSettings.sharedState is cleared on every creation, recreation
        // included.
        if (AppSettings.sharedState != null) {
            AppSettings.sharedState = null;
        }
        // The Pelvovik linking path only styles the toolbar and hides the exit item. It creates no
        // flowManager and starts no screen here.
        if (intent.getBooleanExtra("intent_key_navigate_to_pelvovik_gen5_linking_setup", false)) {
            buttonTheme = R.style.TCButton_pillButton_black;
            resetToolbarStyle();
            setExitItemVisible(false);
        } else {
            setToolbarTitle("Garmetra Enrollment");
            // On recreation the saved type is restored before the flow is selected. Type 2 also
            // brings back the Pelvovik title.
            if (savedInstanceState != null) {
                enrollmentType = savedInstanceState.getInt("enrollmentType");
                if (2 == enrollmentType) {
                    setToolbarTitle(getResources().getString(R.string.pelvovik_caps));
                }
            }
            // From Android 13 the list is read through IntentDataUtils; older versions read the
            // camera_detail parcelable extra directly. In both cases cameras stays null if nothing
            // is found.
            if (AppUtils.isAndroid13OrLater()) {
                if (IntentDataUtils.getCameraList(getIntent()) != null)
                    cameras = IntentDataUtils.getCameraList(getIntent());
            } else {
                if (getIntent().getParcelableArrayListExtra("camera_detail") != null)
                    cameras = getIntent().getParcelableArrayListExtra("camera_detail");
            }
            // The adapter is rebuilt on every non-Pelvovik creation and first selects
            // enrollmentType, which is -1 on a fresh launch or the saved value on recreation. The
            // branches below may select another type before any screen starts.
            flowManager = new ScreenFlowAdapter(new androidx.appcompat.widget.FlowNode(4, null, "MainFlow"), getSupportFragmentManager());
            flowManager.onSelected(enrollmentType);
            flowInitialized = false;
            startTime = System.currentTimeMillis();

            // Copied only when the extra is present; otherwise the AppSettings singleton keeps its
            // earlier value.
            if (intent.hasExtra("isFromFtuiView")) {
                AppSettings.getInstance().isFromFtuiView = intent.getExtras().getBoolean("isFromFtuiView");
            }
            isFromFlutter = intent.getBooleanExtra("intent_key_is_from_flutter", false);

            // The three navigate extras are checked in order and the first true one wins: camera
            // setup uses type 4 and starts at SELECT_UNICORN_CAMERA_NAME_SCREEN, VX3 uses 5 and
            // CONNECT_POWER, VX5 uses 7 and PAIR_BLUETOOTH. Each records the type as setupSource,
            // reselects the flow before starting the named screen, and shows the exit item.
            // Because the intent is the same on recreation, these extras take precedence over a
            // saved flow name and restart at the first screen.
            if (intent.getBooleanExtra("intent_key_navigate_to_camera_setup", false)) {
                AppSettings.getInstance().setupSource = 4;
                enrollmentType = 4;
                flowManager.onSelected(enrollmentType);
                buttonTheme = R.style.TCButton_pillButton_black;
                resetToolbarStyle();
                setExitItemVisible(true);
                startFlowNamed(null, "SELECT_UNICORN_CAMERA_NAME_SCREEN");
            } else if (intent.getBooleanExtra("intent_key_navigate_to_vx3_camera_setup", false)) {
                String title = getResources().getString(R.string.setup);
                setToolbarTitle(title);
                AppSettings.getInstance().setupSource = 5;
                enrollmentType = 5;
                flowManager.onSelected(enrollmentType);
                buttonTheme = R.style.TCButton_pillButton_black;
                resetToolbarStyle();
                setExitItemVisible(true);
                isFromFlutter = true;
                startFlowNamed(null, "CONNECT_POWER");
            } else if (intent.getBooleanExtra("intent_key_navigate_to_vx5_camera_setup", false)) {
                setToolbarTitle(getResources().getString(R.string.setup));
                AppSettings.getInstance().setupSource = 7;
                enrollmentType = 7;
                flowManager.onSelected(enrollmentType);
                buttonTheme = R.style.TCButton_pillButton_black;
                resetToolbarStyle();
                setExitItemVisible(true);
                isFromFlutter = true;
                startFlowNamed(null, "PAIR_BLUETOOTH");
            }
            // Resume the flow stored in the saved instance state
            else if (null != savedInstanceState && savedInstanceState.getString("DiyActivity.CurrentFlow") != null && !savedInstanceState.getString("DiyActivity.CurrentFlow").isEmpty()) {
                String currentFlowName = savedInstanceState.getString("DiyActivity.CurrentFlow");
                startFlowNamed(null, currentFlowName);
            } else {
                // Default path, for a fresh launch or a missing or empty saved flow name. The
                // current menu item's fragment is shown only when that item is a MenuLeaf. A
                // SelectCameraListFragment gets the camera list as its arguments, even when
                // cameras is null.
                ArrayList<Camera> cameraDetails = this.cameras;
                MenuNode item = flowManager.getCurrentMenuItem();
                if (item instanceof MenuLeaf) {
                    MenuLeaf leaf = (MenuLeaf) item;
                    BaseFragment2 frag = leaf.getFragment();
                    if (frag instanceof SelectCameraListFragment) {
                        Bundle args = new Bundle();
                        args.putParcelableArrayList("camera_detail", cameraDetails);
                        frag.setArguments(args);
                    }
                    showFragment(frag);
                }
            }
        }
    }

    /**
     * Asks whether to close the setup. The dialog is made non-cancelable; OK finishes the activity
     * and Cancel only closes the dialog.
     */
    public final void showCloseConfirmation() {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        fragment.setContent(null, getResources().getString(R.string.msg_do_you_want_to_close), getResources().getString(R.string.cancel), getResources().getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
            // The listener is Parcelable, but writeToParcel writes nothing and describeContents
            // reports no special contents.
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void onConfirmed(DialogInterface dialog) {
                finish();
            }

            @Override
            public void onCancelled(DialogInterface dialog) {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        });
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "show_close_ding_setup_dialog");
    }

    /**
     * Applies the dark toolbar look: the black_87_opacity colour behind a white icon and white
     * title. Clearing darkTitle and invalidating the menu makes onPrepareOptionsMenu repaint the
     * exit title white.
     */
    public final void resetToolbarStyle() {
        applyStatusBarColor(R.color.black_87_opacity);
        setToolbarBackgroundColor(R.color.black_87_opacity);
        setToolbarNavIconTint(R.color.white);
        setToolbarTitleColor(R.color.white);
        darkTitle = false;
        invalidateOptionsMenu();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ding_setup_menu, menu);
        menu.findItem(R.id.camera_enrollment_setup_close);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Close always asks for confirmation. Exit depends on the current fragment: Unicorn
        // enrollment screens show their own exit dialog, ElleFen and Pelvovik choice screens get
        // the close dialog, and any other fragment gets no dialog. Every item still goes to the
        // superclass, and its result is returned.
        if (item.getItemId() == R.id.camera_enrollment_setup_close) {
            showCloseConfirmation();
        } else if (item.getItemId() == R.id.camera_enrollment_setup_exit) {
            if (currentFragment instanceof UnicornBaseEnrollmentFragment) {
                ((UnicornBaseEnrollmentFragment) currentFragment).displayExitConfirmationDialog(R.string.exit_setup_questionmark, R.string.msg_are_you_sure_want);
            } else if (currentFragment instanceof ElleFenFragment || currentFragment instanceof PelvovikLinkingFlowChoiceFragment) {
                showCloseConfirmation();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setBottomLayoutVisible(boolean visible) {
        setExitItemVisible(visible);
    }

    /**
     * A nonzero buttonStyle picked by the camera list is copied into buttonTheme; with buttonStyle
     * at 0 the current theme is kept. Invalidating the menu makes onPrepareOptionsMenu pick up the
     * new flag.
     */
    public final void setExitItemVisible(boolean visible) {
        exitItemVisible = visible;
        if (buttonStyle != 0) {
            buttonTheme = buttonStyle;
        }
        invalidateOptionsMenu();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu. The exit item may be missing from the menu, hence
        // the null check.
        super.onPrepareOptionsMenu(menu);

        MenuItem exitItem = menu.findItem(R.id.camera_enrollment_setup_exit);

        if (exitItem != null) {
            exitItem.setVisible(exitItemVisible);

            // The title is rebuilt as a span over its whole length so that its colour follows
            // darkTitle; for example, after resetToolbarStyle darkTitle is false and the title
            // turns white.
            SpannableString spannable = new SpannableString(exitItem.getTitle().toString());
            spannable.setSpan(new ForegroundColorSpan(darkTitle ? Color.BLACK : Color.WHITE), 0, spannable.length(), 0);
            exitItem.setTitle(spannable);
        }
        // Returning true keeps the menu displayed.
        return true;
    }

    @Override
    public final boolean isTimeoutEnabled() {
        // Reports the inherited timeout as disabled for this activity.
        return false;
    }

    @Override
    public final void setToolbarEnabled(boolean enabled) {
        super.setToolbarEnabled(enabled);
        // Types 4, 5 and 7 are the ones the navigate extras set. Enabling the toolbar for them
        // reapplies the dark style; disabling it, or any other type, leaves styling to the
        // superclass.
        boolean isVx3orVx5Setup = enrollmentType == 4 ||
                enrollmentType == 5 ||
                enrollmentType == 7;
        if (isVx3orVx5Setup && enabled) {
            resetToolbarStyle();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        // onCreate reads this back before selecting the flow and, for type 2, restores the
        // Pelvovik title.
        state.putInt("enrollmentType", enrollmentType);
        super.onSaveInstanceState(state);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger2.info("CameraEnrollmentActivity", "onActivity results with request code: " + requestCode + " resultCode: " + resultCode);
        // Success needs RESULT_OK together with request code 1001 or 777. In that case the
        // activity's own intent gets enrollement_sucess set to true and is returned as the result
        // before finishing. RESULT_OK for any other request returns early and keeps the activity
        // open.
        if (RESULT_OK == resultCode) {
            // 1001 and 777: flutter launch and add camera requests
            if (requestCode == 1001 || requestCode == 777) {
                Logger2.info("CameraEnrollmentActivity", "OnActivity results: resultCode: FLUTTER_LAUNCH_INTENT_CODE | ADD_CAMERA_REQUEST_CODE");
                getIntent().putExtra("enrollement_sucess", true);
                setResult(RESULT_OK, getIntent());
            } else {
                return;
            }
            finish();
        } else if (778 == resultCode) {
            // 778: exit setup requested from flutter
            Logger2.info("CameraEnrollmentActivity", "OnActivity results: resultCode: FLUTTER_METHOD_EXIT_SETUP_CODE");
            // Finishes without setting a result here.
            finish();
        } else {
            // Any other result code is only logged, and the activity stays open.
            Logger2.info("CameraEnrollmentActivity", "onActivityResult - Unknown result code");
        }
    }
}
