/*
 * Contract a panel screen implements so a presenter can bind list rows and buttons, read its
 * header, footer, search and action views, and drive refresh, selection and back navigation.
 */
package app.contracts;

import android.view.View;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

import java.util.ArrayList;

public interface PanelView extends MvpView {

    void bindItems(View item, ArrayList panelList);

    void setButtonViews(View abortBtn, View panelBtn, View receiverBtn, View logOffBtn);

    void showDetails();

    SubscriptionCallback getPresenter2();

    View getHeaderView();

    View getFooterView();

    int getCount();

    void refreshList();

    View getSearchView();

    void onBackPressed();

    View getActionView();

    void setSelectedIndex(int index);
}
