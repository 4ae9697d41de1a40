/*
 * Declares what the multi-partition status screen does for its presenter: arm, disarm and alarm
 * layouts, error messages, the sensor-clearing progress and dialog results. The abstract methods
 * are the screen's own calls. Each default method only forwards to one of them, so an implementer
 * writes the abstract ones and the presenter may call either name.
 */
package app.view;

import android.content.Context;
import android.content.DialogInterface;

import com.caldeto.tc2.core.data.model.PanelState;

import java.util.ArrayList;

import app.view3.MvpView;
import security.SecurityStatus;

/**
 * The multi-partition status card (PartitionGlobalStatusFragment) as its presenter
 * (alarm.presenter.PartitionPresenter) drives it. The default methods are the presenter's names
 * for the same screen actions.
 */
public interface PartitionView extends MvpView {

    void removeGlobalStatusFragment();

    Context getHostContext();

    void onRequestError(int requestType, Exception error);

    void showPartitionAddedDialog(boolean enableBypassMode, boolean allPartitionOff);

    void showSystemFailedError();

    void showInvalidUserCodeError();

    void showCommandFailed();

    void showErrorFromResource(int errorMessageResource);

    void showCommandFailedError(String message);

    /**
     * Paired with hideClearingSensors, which is also what the hideProgress default calls.
     */
    void showClearingSensors(String clearAllSensors);

    void hideClearingSensors();

    void setClearingSensorName(String clearingSensorName);

    void setAuthorityState(boolean enableSelection);

    void setSelectAllVisible(boolean visible);

    void setSelectAllChecked(boolean checked);

    void hidePartitionButtons();

    void showArmedView();

    void setHostLoading(boolean loading);

    void showBellSupervisionFailure(String message);

    void hideBellSupervisionFailure();

    void enableDisarm();

    void openKeypad(int commandType);

    void showNoAuthorityLayout();

    void showPanelStates(ArrayList<PanelState> panelStates);

    void setExpandCardVisible(boolean visible);

    void setClearingSensorsVisibility(int visibility);

    /**
     * Both dialog callbacks receive the dialog's tag, by which the screen tells its dialogs apart.
     */
    void onDialogOk(DialogInterface dialogInterface, String tag);

    void onDialogCancel(DialogInterface dialogInterface, String tag);

    void showIntermediateArmState();

    void setArmingState(int state);

    void showArmedState(boolean showDetails);

    void showViewSensorsLayout();

    void showDisarmLayout();

    void enableArmButtons();

    void hideSelectAllLayout();

    void onGlobalStatusDataUpdated(SecurityStatus status);

    /** Redraws the partition rows after their display data changed. */
    void refreshCards();

    /**
     * The default methods below hold no state of their own; each result comes from the abstract
     * method it calls.
     */
    default Context getAppContext() {
        return getHostContext();
    }

    default void hideProgress() {
        hideClearingSensors();
    }

    default void setProgressVisible(boolean visible) {
        setHostLoading(visible);
    }

    default void setPendingArmPartition(int armingState) {
        setArmingState(armingState);
    }

    default void showDisarmedStatus() {
        showDisarmLayout();
    }

    default void showArmedStatus() {
        // The presenter's armed status always shows the armed state without details (false).
        showArmedState(false);
    }

    default void showAlarmStatus() {
        showViewSensorsLayout();
    }

    /**
     * The unknown status uses the intermediate arm state layout.
     */
    default void showUnknownStatus() {
        showIntermediateArmState();
    }

    /**
     * The request type goes through unchanged with the error.
     */
    default void showError(int requestType, Exception error) {
        onRequestError(requestType, error);
    }

    /**
     * Only true acts. False calls nothing, so the disarm control is left as it already is.
     */
    default void setDisarmEnabled(boolean enabled) {
        if (enabled) {
            enableDisarm();
        }
    }

    /** The arm buttons follow the partitions' new state. */
    default void refreshPanel() {
        enableArmButtons();
    }

    /**
     * The security feature's visibility is the expand card's visibility.
     */
    default void setSecurityFeatureVisible(boolean visible) {
        setExpandCardVisible(visible);
    }

    /** In single-location mode a command for no partition goes through the keypad. */
    default void showSingleLocationMessage(int commandType) {
        openKeypad(commandType);
    }
}
