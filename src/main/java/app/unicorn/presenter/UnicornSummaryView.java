package app.unicorn.presenter;

import app.view3.MvpView;

import com.caldeto.tc2.video.unicorn.view.UnicornSummaryFragment;

/**
 * Summary screen contract that exposes its fragment through getSummaryFragment.
 */
public interface UnicornSummaryView extends MvpView {
    void showLoading();
    void refresh();
    UnicornSummaryFragment getSummaryFragment();

    /** The camera could not be deleted; nothing to show by default. */
    default void showDeleteFailedAlert() {
    }

    /** The camera was deleted; nothing to do by default. */
    default void handleDeleteDeviceSuccess() {
    }
}
