/*
 * Builds a paged walkthrough from fixed pages plus one page for each recognised key in the
 * response list passed in the fragment arguments. Each page's kind and colour go into pages, and
 * its title and body go into pageTexts at the same index. PageAdapter inflates each page from
 * those two lists and shows only the controls for its kind. The next button, the done text and
 * back on the first page all end in finishWalkThrough, which flags the current location, hands
 * over the saved screen list and finishes the host activity. The notification switch reaches
 * onSwitchStateChanged through refreshContent, which reads checkedState.
 */
package com.caldeto.tc2.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.caldeto.tc2.automation.common.view.AutomationCheckChangeListener;
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher;
import com.caldeto.tc2.core.data.model.DialogDetail;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.DialogQueueManager;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.home.data.model.response.GetFTUEResponse;
import com.northstar.connect.R;

import java.util.ArrayList;

import app.api2.SubscriptionManager;
import app.auth3.AuthManager;
import app.camera.callbacks.CameraRequestHandler;
import app.partner.UpdateCameraPartitionFtueFlagRequest;
import app.view3.TextListener;
import logging.Logger2;
import session.SessionManager;

/**
 * The first-time walkthrough after sign-in (hosted by NewUserWalkThroughActivity): a welcome page
 * with the privacy policy link, one page per FTUE feature the server returned (emergency
 * contacts, test mode, dispatch events), then geofencing, push notifications and one-time
 * passwords. Done, or next on the last page, sends the viewed FTUE screens and opens the
 * dashboard (or just closes when the walkthrough was opened after a location change).
 */
public class NewUserWalkThroughFragment extends BaseFragment implements TextListener {

    private static final String TAG = "NewUserWalkThroughFragment";
    /** The page that sets up geofencing (ViewClickDispatcher opens the settings from it). */
    private static final int PAGE_GEOFENCE = 1;
    /**
     * Page kinds, kept at index 0 of each pages entry. FTUE feature pages use kind 0, which
     * matches none of these constants, so they show no extra controls.
     */
    private static final int PAGE_NOTIFICATIONS = 2;
    private static final int PAGE_MFA = 3;
    private static final int PAGE_WELCOME = 4;

    /** The context the fragment is attached to. */
    public Context context;
    /**
     * Null until onCreateView runs, which is why handleBackPressed checks it.
     */
    public ViewPager viewPager;
    /**
     * Set from pages.size() once the list is built and returned by PageAdapter.getCount, so it has
     * to be assigned before the adapter is set.
     */
    public int pageCount;
    /** The walkthrough step shown now; the geofence step is 2. */
    public int step;
    /**
     * Read only by finishWalkThrough: when true, the dashboard is not started and the host
     * activity just finishes.
     */
    public boolean fromLocationChange;
    public boolean bleInstructionShown;
    /** The push-notification switch and its listener (detached while the switch is reset). */
    public SwitchCompat toggleSwitch;
    public CompoundButton.OnCheckedChangeListener toggleListener;
    /** The switch last changed by the user and its new state (1 on, 0 off). */
    public SwitchCompat checkedSwitch;
    public int checkedState;

    /**
     * Parallel lists: entry i of pages is {kind, colour resource} and entry i of pageTexts is
     * {title, body}. Both are appended to only in addPage, so their indexes stay aligned.
     */
    private final ArrayList<int[]> pages = new ArrayList<>();
    private final ArrayList<String[]> pageTexts = new ArrayList<>();
    /**
     * Stays empty when the arguments carry no list, which leaves only the four fixed pages.
     */
    private ArrayList<GetFTUEResponse> ftueResponses = new ArrayList<>();

    /** The changed switch and its state under the names FragmentCheckedChangeListener uses. */
    public SwitchCompat getCurrentSwitch() {
        return checkedSwitch;
    }

    public void setCurrentSwitch(SwitchCompat currentSwitch) {
        checkedSwitch = currentSwitch;
    }

    public int getTrackingType() {
        return checkedState;
    }

    public void setTrackingType(int trackingType) {
        checkedState = trackingType;
    }

    /** The switch changed (FragmentCheckedChangeListener, case 0). */
    public void refreshContent() {
        onSwitchStateChanged();
    }

    /**
     * Both context getters return the field set in onAttach, so they give null before the fragment
     * is attached.
     */
    public Context getAnalyticsContext() {
        return context;
    }

    public Context getFragmentContext() {
        return context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The empty default is replaced only when the key is present; a missing key makes
        // getParcelableArrayList return null.
        if (args != null && args.getParcelableArrayList("ftueResponseList") != null) {
            ftueResponses = args.getParcelableArrayList("ftueResponseList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_user, parent, false);
        viewPager = rootView.findViewById(R.id.user_viewpager);
        ImageButton nextButton = rootView.findViewById(R.id.next);
        TCTextView doneText = rootView.findViewById(R.id.done_text);

        // The lists are fields, so without clearing a recreated view would append every page a
        // second time.
        pages.clear();
        pageTexts.clear();
        addPage(PAGE_WELCOME, R.color.white, getString(R.string.welcome), getString(R.string.msg_welcome_walkthrough));
        // A key that matches no branch adds no page, and a repeated key adds its page again.
        // Example: keys EC and CSEH give six pages: welcome, the two feature pages, geofence,
        // notifications and one-time password.
        for (GetFTUEResponse response : ftueResponses) {
            if ("AOT".equals(response.getFtueKey())) {
                addPage(0, R.color.emergency_contacts_ftue_color, getString(R.string.emergency_contacts), getString(R.string.msg_add_and_update));
            } else if ("EC".equals(response.getFtueKey())) {
                addPage(0, R.color.test_mode_ftue_color, getString(R.string.test_mode), getString(R.string.msg_avoid_false_alarms));
            } else if ("CSEH".equals(response.getFtueKey())) {
                addPage(0, R.color.dispatch_events_ftue_color, getString(R.string.dispatch_events), getString(R.string.msg_stay_informed_when));
            }
        }
        addPage(PAGE_GEOFENCE, R.color.white, getString(R.string.geofencing), getString(R.string.msg_geofence_walkthrough));
        addPage(PAGE_NOTIFICATIONS, R.color.white, getString(R.string.push_notifications), getString(R.string.msg_push_notifications_walkthrough));
        addPage(PAGE_MFA, R.color.white, getString(R.string.msg_one_time_password), getString(R.string.msg_one_time_password_setup));
        pageCount = pages.size();

        viewPager.setAdapter(new PageAdapter());
        // onPageSelected only reports changes, so step keeps its default 0 for the first page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                step = position;
            }
        });
        nextButton.setOnClickListener(v -> {
            // On the last index next finishes instead of advancing. With four pages, next on index
            // 3 calls finishWalkThrough and on index 2 moves to 3.
            if (viewPager.getCurrentItem() >= pageCount - 1) {
                finishWalkThrough();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        // Done ends the walkthrough from any page and skips the rest.
        doneText.setOnClickListener(v -> finishWalkThrough());
        return rootView;
    }

    /**
     * The only writer of both page lists, which keeps entry i of each describing the same page.
     */
    private void addPage(int kind, int color, String title, String body) {
        pages.add(new int[]{kind, color});
        pageTexts.add(new String[]{title, body});
    }

    /** Back goes to the previous page; on the first page it leaves the walkthrough. */
    public void handleBackPressed() {
        // Guards against back arriving before the view, and so the pager, exists.
        if (viewPager != null && viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            finishWalkThrough();
        }
    }

    /**
     * Sends the FTUE screens shown to the server and records that the location's walkthrough was
     * seen (its CameraPartitionFTUE flag, here and on the server), then opens the dashboard.
     */
    public void finishWalkThrough() {
        FragmentActivity activity = getActivity();
        // Once detached there is no activity to finish, so nothing is recorded or sent.
        if (activity == null) {
            return;
        }
        Location location = SessionManager.getCurrentLocation();
        if (location != null) {
            // The local flag is set before the request and does not wait for its outcome;
            // CameraPartitionFtueCallback receives the result.
            location.getLocationModuleFlags().setCameraPartitionFtueShown(true);
            SubscriptionManager.INSTANCE.makeRequest(new UpdateCameraPartitionFtueFlagRequest(String.valueOf(location.getLocationID())),
                    CameraRequestHandler.getInstance(), new CameraPartitionFtueCallback());
        }
        // The saved screen list is passed on only when the host is NewUserWalkThroughActivity and
        // the list is not empty.
        if (activity instanceof NewUserWalkThroughActivity
                && !((NewUserWalkThroughActivity) activity).ftueUpdates.isEmpty()) {
            AuthManager.putFtueScreenList(((NewUserWalkThroughActivity) activity).ftueUpdates);
        }
        if (!fromLocationChange) {
            // The dashboard is started before finish so that it replaces the walkthrough.
            startActivity(new Intent(context, DashboardActivity.class));
        }
        activity.finish();
    }

    /**
     * The push-notification switch changed: turning it on while the system blocks this app's
     * notifications asks to open the app settings (NotificationSettingsDialogListener resets the switch).
     */
    public void onSwitchStateChanged() {
        Logger2.debug(TAG, "onSwitchStateChanged " + checkedState);
        // Only turning the switch on (state 1) while the system blocks notifications raises the
        // dialog; turning it off, or a null context, does nothing.
        if (checkedState == 1 && context != null
                && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
            dialog.setContent(getString(R.string.push_notifications), getString(R.string.msg_turn_on_notifications),
                    getString(R.string.cancel), getString(R.string.settings), new NotificationSettingsDialogListener(this));
            dialog.show(getParentFragmentManager(), "notification_settings_dialog");
        }
    }

    /** The dialog queue shows the geofence prompt: confirming opens the geofence settings. */
    @Override
    public void showWarning(String tag) {
        // isAdded guards getString and getParentFragmentManager, which fail on a detached
        // fragment; tags other than the geofence one are ignored.
        if ("geofence_dialog".equals(tag) && isAdded()) {
            ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
            dialog.setContent(getString(R.string.geofencing), getString(R.string.msg_geofence_walkthrough),
                    getString(R.string.cancel), getString(R.string.ok), new GeofencingSettingsDialogListener(this));
            dialog.show(getParentFragmentManager(), tag);
        }
    }

    /** The dialog queue gives up the dialog with this tag. */
    @Override
    public void showMessage(String tag) {
        // Only a ConfirmationDialogFragment under this tag is dismissed. dismissAllowingStateLoss
        // still works after the state has been saved.
        if (isAdded() && getParentFragmentManager().findFragmentByTag(tag) instanceof ConfirmationDialogFragment) {
            ((ConfirmationDialogFragment) getParentFragmentManager().findFragmentByTag(tag)).dismissAllowingStateLoss();
        }
    }

    /**
     * Turns each index into a view built from pages and pageTexts. The page view itself is the key
     * object returned to the pager.
     */
    public final class PageAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key, so a view belongs to an item only
            // if it is the same object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem once the pager drops the page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated against container without attaching, then added explicitly
            // before it is returned.
            View page = LayoutInflater.from(context).inflate(R.layout.fragment_new_user_viewpager, container, false);
            int kind = pages.get(position)[0];
            ((TCTextView) page.findViewById(R.id.title_whats_new)).setValidText(pageTexts.get(position)[0]);
            ((TCTextView) page.findViewById(R.id.body_text)).setValidText(pageTexts.get(position)[1]);
            page.findViewById(R.id.layout_new_user).setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(context, pages.get(position)[1]));
            TCTextView privacyPolicy = page.findViewById(R.id.tv_privacy_policy);
            Button setupGeofence = page.findViewById(R.id.setup_geofence);
            Button linkNow = page.findViewById(R.id.google_home_link_now_button);
            Button linkLater = page.findViewById(R.id.google_home_link_later_button);
            View switchRow = page.findViewById(R.id.push_notif_layout);
            SwitchCompat pageSwitch = page.findViewById(R.id.welcome_screen_button);
            // Every optional control starts hidden and only the current kind's controls are shown
            // again; linkLater stays hidden on every kind.
            setVisibilityAll(View.GONE, privacyPolicy, setupGeofence, linkNow, linkLater, switchRow, pageSwitch);

            if (kind == PAGE_WELCOME) {
                privacyPolicy.setVisibility(View.VISIBLE);
                privacyPolicy.setOnClickListener(new WalkThroughClickListener(NewUserWalkThroughFragment.this, 1));
            } else if (kind == PAGE_GEOFENCE) {
                setupGeofence.setVisibility(View.VISIBLE);
                setupGeofence.setText(R.string.setup_geofence);
                setupGeofence.setOnClickListener(new ViewClickDispatcher(11, NewUserWalkThroughFragment.this));
            } else if (kind == PAGE_NOTIFICATIONS) {
                setVisibilityAll(View.VISIBLE, switchRow, pageSwitch);
                ((TCTextView) page.findViewById(R.id.push_notif_on_txt)).setValidText(getString(R.string.turn_on_camel));
                // Reassigned each time the notifications page is instantiated, so the dialog
                // listener resets the switch that was created last.
                toggleSwitch = pageSwitch;
                // The state is set before the listener is attached, so this initial value does not
                // reach onSwitchStateChanged.
                toggleSwitch.setChecked(context != null && NotificationManagerCompat.from(context).areNotificationsEnabled());
                toggleListener = new AutomationCheckChangeListener(NewUserWalkThroughFragment.this, 1);
                toggleSwitch.setOnCheckedChangeListener(toggleListener);
            } else if (kind == PAGE_MFA) {
                linkNow.setVisibility(View.VISIBLE);
                linkNow.setText(R.string.setup);
                linkNow.setOnClickListener(new WalkThroughNavigationListener(NewUserWalkThroughFragment.this, 1));
            }
            container.addView(page);
            return page;
        }
    }
}
