/*
 * View contract that EventsPresenter holds, exposing a title, subtitle, Context and
 * SubscriptionCallback.
 */
package app.player;

import android.content.Context;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

public interface EventsView extends MvpView {
   String getTitle();

   Context getContext4();

   SubscriptionCallback getCallback();

   String getSubtitle();
}
