/*
 * Drives the home screen: sends profile, token, timed-command and dealer-message requests through
 * SubscriptionManager, all reporting to the one callback given at construction, and turns an
 * events response into the message shown on the view. eventCount is shared state that
 * showEventCount writes and getTodayLabel reads. attachView must run before showEventCount,
 * because showEventCount calls methods on the view.
 */
package app.home;

import logging.Logger2;
import session.SessionManager;
import android.content.Context;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.config2.ApiRequestDispatcher;
import app.contracts.FeatureView;
import app.home.callbacks.HomeDataManager;
import app.request.GetDealerMessagesRequest;
import app.request2.ProfileRequest;
import app.request2.TokenRequest;
import app.request2.TimedCommandRequest;
import app.session.CommonCache;
import app.view3.MvpView;
import com.caldeto.tc2.core.data.model.response.events.EventsResponse;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.northstar.connect.R;
import presenter.BasePresenter;

public final class HomePresenter extends BasePresenter {

    /**
     * Stays -1 until showEventCount runs; after that it holds the record count, or 0 when there
     * are none.
     */
    public int eventCount = -1;

    public FeatureView view;
    public final SubscriptionCallback callback;

    public HomePresenter(SubscriptionCallback callback) {
        this.callback = callback;
    }

    /** The callback the home requests report to (the panic button's request too). */
    public SubscriptionCallback getRequestListener() {
        return callback;
    }


    @Override
    public void attachView(Object view) {
        this.view = (FeatureView) view;
    }

    @Override
    public void detachView() {
        // no operation
    }

    @Override
    public MvpView getView() {
        return this.view;
    }

    public void requestData() {
        ProfileRequest request = new ProfileRequest();
        SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), callback);
    }

    public String getTodayLabel(Context context) {
        String string = context.getString(R.string.notifications_today);
        // Counts above 99 are capped as the text 99+. For example, 150 formats as 99+ and 42
        // formats as the integer 42, so the string's placeholder must accept both a String and an
        // int, as %s does.
        return eventCount > 99 ? String.format(string, "99+") : String.format(string, eventCount);
    }

    public void showEventCount(EventsResponse response, Context context) {
        // A null response, a null record list and an empty list are all treated as no events:
        // eventCount becomes 0 and the view gets the no-messages text with false.
        if (response != null && response.getEventRecords() != null && response.getEventRecords().size() != 0) {
            eventCount = response.getEventRecords().size();
            view.showMessage(getTodayLabel(context), true);
        } else {
            eventCount = 0;
            view.showMessage(context.getString(R.string.msg_you_have_no), false);
        }
    }


    public void makeHomeRequest(Context context) {
        Logger2.debug("a", "makeHomeRequest");
        // The preference key is per user: events_last_visited followed by the current user id. Its
        // stored value is sent as the request's token.
        String lastVisited = PreferenceUtils.getStringPref(context, "events_last_visited" + SessionManager.getUserId());
        TokenRequest request = new TokenRequest();
        request.token = lastVisited;
        SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), callback);
    }


    /** Ends the account-on-test period of the current location (key 1089). */
    public void stopAccountOnTest() {
        TimedCommandRequest request = new TimedCommandRequest(SessionManager.getLocationId());
        SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), callback);
    }

    public void requestMarketing() {
        // The request is sent only when cached user info exists and its marketing default value is
        // 1; otherwise nothing happens. It goes through ApiRequestDispatcher with false as the
        // last argument, while the other requests here use HomeDataManager.
        if (CommonCache.getInstance().userInfo != null && CommonCache.getInstance().userInfo.getIsMarketingDefaultValue() == 1) {
            SubscriptionManager.INSTANCE.makeRequest(new GetDealerMessagesRequest(), ApiRequestDispatcher.getInstance(), this.callback, false);
        }

    }
}
