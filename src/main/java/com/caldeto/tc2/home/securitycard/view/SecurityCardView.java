package com.caldeto.tc2.home.securitycard.view;

import android.content.Context;

import com.caldeto.tc2.core.data.model.PanelState;

import app.status.CardStatus;
import app.view3.MvpView;

import java.util.ArrayList;

/**
 * Contract the security card presenter drives; every implementing view must provide all of these,
 * so adding a method here means changing each view.
 */
public interface SecurityCardView extends MvpView {
    void showMessage(String message);

    void setProgress(int progress);

    void showError(String error);

    void showLoadingView();

    void showDetails(CardStatus securityCardModel);

    void setRefreshEnabled(boolean enabled);

    void showList(ArrayList list);

    void setButtonVisible(boolean visible);

    void dismiss();

    void refreshView();

    Context getViewContext();

    /** The activity the card is shown in (its view context), or null when detached. */
    default androidx.fragment.app.FragmentActivity getFragmentActivity() {
        Context context = getViewContext();
        return context instanceof androidx.fragment.app.FragmentActivity ? (androidx.fragment.app.FragmentActivity) context : null;
    }

    /** Refreshes the card (after the refresh command); the same as refreshView. */
    default void refresh() {
        refreshView();
    }

    void showTitle(String title);

    void showPanels(ArrayList<PanelState> panelStates, boolean updated);

    void hideProgress();

    void showEmpty();

    void hideLoading();

    void showCardState(CardStatus securityCardModel);

    void showPanelInfo(int status, String text, String detail, boolean flag, boolean otherFlag);

    void showPanelDetails(String title, String subtitle, String label, String value);

    void showAlert(String title, String message);

    void showToast(String message);

    /** The card's own names for refreshView (the exit-delay state) and showLoadingView. */
    default void refresh2() {
    }

    default void showLoading2() {
    }
}
