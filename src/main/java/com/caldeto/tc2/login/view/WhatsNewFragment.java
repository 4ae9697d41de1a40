/*
 * Builds a swipeable walkthrough of new features shown after sign-in and, when the user finishes,
 * records which features were shown, sends any pending self-monitoring or data-consent update, and
 * moves on to the dashboard. onCreateView fills pageItems and pageCount in one pass: pages for the
 * FTUE responses from the arguments come first, then pages for the session's feature keys in their
 * array order. PageAdapter, PageChangeListener and onViewCreated all index into that list, so
 * pageItems and pageCount have to stay in step. The consent switch writes consentStatus, which
 * applySelectedFeatures sends and onCompleted copies into the cached user info. While that request
 * is out, requestPending holds back navigateToDashboard until onCompleted or the error dialog's
 * confirm clears it.
 */
package com.caldeto.tc2.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.UserInfo;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.home.data.model.response.GetFTUEResponse;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.biometric.BiometricAuthHelper;
import auth.RequestDispatcher;
import errors.ApiError;
import features.FeatureFlags;
import logging.Logger2;
import session.SessionManager;
import analytics.UpdateDataConsentFlagsStatus;
import analytics.UpdateSelfMonitoringStatus;
import app.session.CommonCache;
import app.api2.SubscriptionManager;
import app.analytics.AppHelper;

/**
 * Handles its own next and done taps in onClick and gets results of activities started through
 * activityLauncher in onActivityResult. Request progress and outcomes arrive through onSubscribed,
 * onError2, onFailure and onCompleted, keyed by API number.
 */
public class WhatsNewFragment extends BaseFragment implements View.OnClickListener, ActivityResultCallback {

    private static final String TAG = "WhatsNewFragment";

    /**
     * Starts at 1 because the first page counts as seen when the screen opens. onPageSelected adds
     * one for each other page the first time it is selected, and navigateToDashboard logs the
     * total.
     */
    public int viewedPageCount;

    /**
     * One dot per possible kind of page. Each PageItem keeps its own dot, and onViewCreated makes
     * visible only the dots of pages actually added, so the row shows one dot per page.
     */
    public ImageView indicator5;
    public ImageView indicator10;
    public ImageView indicator6;
    public ImageView indicator7;
    public ImageView indicator9;
    public ImageView indicator13;
    public ImageView indicator14;
    public ImageView indicator15;
    public ImageView indicator16;
    public ImageView indicator17;
    public LinearLayout indicatorLayout;
    public ImageButton nextButton;
    public TCTextView doneText;
    public ViewPager viewPager;
    /**
     * Loaded in onCreateView from a string array and indexed per page kind. instantiateItem
     * compares a page's label with known strings to decide which extra controls that page shows.
     */
    public String[] buttonLabels;
    /**
     * Number of pages added in onCreateView and the adapter's count. It must equal
     * pageItems.size(), because every page index is read from pageItems.
     */
    public int pageCount;
    /**
     * -1 means no choice has been made (set by the constructor and after the failure dialog). It
     * becomes 0 when the consent page is built with its switch off and 1 when the switch is turned
     * on. Both data flags in the consent request take this value.
     */
    public int consentStatus;
    public boolean isBiometricSet;
    /**
     * Set only when the user flips the switch on the turn-on page, so it is null until then.
     * initViewModel checks for null before using it.
     */
    public CompoundButton biometricToggle;
    public ArrayList<PageItem> pageItems;
    /**
     * Registered in onCreate. Results of activities started through it are delivered to
     * onActivityResult.
     */
    public androidx.activity.result.ActivityResultLauncher activityLauncher;
    public Context attachedContext;
    /** The same attached context, as the biometric toggle listener reads it. */
    public Context context;

    /** The context analytics events of this screen are sent with (the one it is attached to). */
    public Context getAnalyticsContext() {
        return attachedContext;
    }

    /**
     * Returns the same context as getAnalyticsContext, which is null before onAttach runs.
     */
    public Context getFragmentContext() {
        return attachedContext;
    }

    /** Done on the last page: applies the chosen features, then leaves for the dashboard. */
    public void finishWhatsNew() {
        applySelectedFeatures();
    }

    /**
     * Starts as an empty list and is replaced by the argument list in onCreate.
     * getParcelableArrayList returns null when the key is absent, so onCreateView checks for null
     * before iterating.
     */
    public ArrayList ftueResponses;
    /**
     * Set just before the consent request is sent. It makes navigateToDashboard return early so
     * that the screen does not close before the request's outcome has been handled.
     */
    public boolean requestPending;

    /**
     * Reassigned each time the adapter builds a page, so it refers to the switch of the most
     * recently built page, which need not be the page on screen.
     */
    public SwitchCompat welcomeSwitch;

    public WhatsNewFragment() {
        // -1 is the "no choice" value that the consent flags also use in isDataConsentPending.
        consentStatus = -1;
        isBiometricSet = false;
        ftueResponses = new ArrayList<>();
        viewedPageCount = 1;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Both fields hold the same context. Code that checks attachedContext for null relies on
        // this assignment having run.
        this.attachedContext = context;
        this.context = context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view exists, so only isBiometricSet is refreshed here. biometricToggle
        // is still null, and its update is skipped.
        initViewModel();

        final Bundle args = getArguments();

        if (args != null) {
            // The caller has to store the list under this exact key. If it does not, the field
            // becomes null and no FTUE pages are added.
            this.ftueResponses = args.getParcelableArrayList("ftueResponseList");
            Logger2.debug(TAG, "ftueResponseList " + ftueResponses);
        }
        // Registration happens during creation, as AndroidX requires before the fragment is
        // started. The fragment itself is passed as the result callback.
        this.activityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the setting again on every resume, so the switch matches whatever the biometric
        // setup screen saved.
        initViewModel();
    }

    /**
     * Reads the biometric sign-in setting again (it can change on the biometric setup screen) and
     * shows it on the page's switch.
     */
    public void initViewModel() {
        // Before onAttach there is no context to read preferences with, so nothing is refreshed.
        if (attachedContext == null) {
            return;
        }
        isBiometricSet = AppUtils.isBiometricEnabled(attachedContext);
        if (biometricToggle != null) {
            biometricToggle.setChecked(isBiometricSet);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_new_user, parent, false);
        viewPager = rootView.findViewById(R.id.user_viewpager);
        nextButton = rootView.findViewById(R.id.next);
        doneText = rootView.findViewById(R.id.done_text);
        indicator10 = rootView.findViewById(R.id.indicator10);
        indicator6 = rootView.findViewById(R.id.indicator6);
        indicator5 = rootView.findViewById(R.id.indicator5);
        indicator7 = rootView.findViewById(R.id.indicator7);
        indicator9 = rootView.findViewById(R.id.indicator9);
        indicator13 = rootView.findViewById(R.id.indicator13);
        indicator14 = rootView.findViewById(R.id.indicator14);
        indicator15 = rootView.findViewById(R.id.indicator15);
        indicator16 = rootView.findViewById(R.id.indicator16);
        indicator17 = rootView.findViewById(R.id.indicator17);
        indicatorLayout = rootView.findViewById(R.id.indicator_layout);
        // Counter and list are reset on every view creation, so a recreated view does not append
        // pages a second time.
        pageCount = 0;
        buttonLabels = getResources().getStringArray(R.array.new_user_screen_button);
        pageItems = new ArrayList<>();

        if(ftueResponses!=null){
            // Each response adds at most one page. Keys not matched below add none, and a key that
            // appears twice adds its page twice.
            Iterator<GetFTUEResponse> iter = ftueResponses.iterator();
            while (iter.hasNext()) {
                GetFTUEResponse ftueResponse = iter.next();
                Logger2.debug(TAG, "each response" + ftueResponse);

                // For example, a response keyed "AOT" adds the page with indicator15, label index
                // 13 and the bottom-anchored banner, and pageCount goes from 0 to 1.
                if ("AOT".equals(ftueResponse.getFtueKey())) {
                    pageItems.add(new PageItem(indicator15, R.color.emergency_contacts_ftue_color,
                            getString(R.string.emergency_contacts), getString(R.string.msg_add_and_update),
                            buttonLabels[13], R.drawable.emergency_contacts_banner, R.color.emergency_contacts_ftue_color, RelativeLayout.ALIGN_PARENT_BOTTOM));
                    pageCount ++;

                } else if ("EC".equals(ftueResponse.getFtueKey())) {
                    pageItems.add(new PageItem(indicator16, R.color.test_mode_ftue_color, getString(R.string.test_mode), getString(R.string.msg_avoid_false_alarms),
                            buttonLabels[14], R.drawable.test_mode_banner, R.color.test_mode_ftue_color, RelativeLayout.ALIGN_PARENT_BOTTOM));
                    pageCount ++;

                } else if ("CSEH".equals(ftueResponse.getFtueKey())) {
                    pageItems.add(new PageItem(indicator17, R.color.dispatch_events_ftue_color, getString(R.string.dispatch_events), getString(R.string.msg_stay_informed_when),
                            buttonLabels[15], R.drawable.dispatch_events_banner, R.color.dispatch_events_ftue_color, RelativeLayout.ALIGN_PARENT_BOTTOM));
                    pageCount ++;

                }
            }
        }

        // Pages for feature keys follow the FTUE pages in the order of the key array. A key adds
        // its page only when shouldShowFeature allows it, and some cases below check extra
        // conditions.
        String[] featurePrefKeys = SessionManager.featureKeys;
        for (String featureKey : featurePrefKeys) {
            if(SessionManager.shouldShowFeature(attachedContext,featureKey)){
                switch (featureKey) {
                    case "google_home":
                        pageItems.add(new PageItem(indicator10, R.color.ic_google_home_bar_color,getString(R.string.hey_google).toUpperCase(),
                                getString(R.string.msg_google_home_now_works_with_hey, getString(R.string.app_name)),
                                buttonLabels[9], R.drawable.ic_google_home, R.color.ic_google_home_bg_color, RelativeLayout.ALIGN_PARENT_BOTTOM));
                        pageCount++;
                        break;

                    case "alexa_new":
                        pageItems.add(new PageItem(indicator5, R.color.ic_alexa_status_bar_color,
                                getString(R.string.amazon_alexa).toUpperCase(), String.format(getString(R.string.msg_tc_works_with_amazon), getString(R.string.app_name)),
                                buttonLabels[4], R.drawable.ic_alexa_android, R.color.alexa_bg_color,RelativeLayout.ALIGN_PARENT_BOTTOM));
                        pageCount++;
                        break;

                    case "biometric_feature":
                        // The page needs both remember-me and available biometric hardware.
                        // applySelectedFeatures repeats this test, so the feature is marked shown
                        // only when its page could have appeared.
                        if (AppUtils.isRememberMeEnabled(attachedContext) && BiometricAuthHelper.isBiometricAvailable(attachedContext)) {
                            pageItems.add(new PageItem(indicator9, R.color.ic_biometric_status_bar_color,
                                    getString(R.string.biometric_setup_camel_case).toUpperCase(),
                                    getString(R.string.msg_use_your_fingerprint_or), buttonLabels[8], R.drawable.biometrics, R.color.ic_biometric_status_bar_color, RelativeLayout.ALIGN_PARENT_BOTTOM));
                            pageCount++;
                        }
                        break;

                    case "GeofenceStatus":
                        // Offered only when no geofence exists and the "Security" flag is enabled.
                        // The image is centred vertically instead of anchored at the bottom.
                        if (!SessionManager.hasGeofence() && FeatureFlags.isFeatureEnabled("Security")) {
                            pageItems.add(new PageItem(indicator7, R.color.mossy_green, getString(R.string.geofencing),
                                    getString(R.string.msg_Geo_receive_location_based), buttonLabels[5], R.drawable.new_user_geofence,
                                    R.color.new_user_geofence_background_color, RelativeLayout.CENTER_VERTICAL));
                            pageCount++;
                        }
                        break;

                    case "rapid_alarm_view":
                        if (FeatureFlags.isFeatureEnabled("rapid_alarm_view")) {
                            pageItems.add(new PageItem(indicator13, R.color.new_user_acv_status_bar_color,
                                    getString(R.string.msg_cancel_and_verify_alarm).toUpperCase(), getString(R.string.msg_confirm_an_alarm), buttonLabels[12],
                                    R.drawable.ic_verify_cancel_alaram, R.color.new_user_acv_background_color,RelativeLayout.ALIGN_PARENT_BOTTOM));
                            pageCount++;
                        }
                        break;

                    case "Monitoring":
                        // The body text is formatted with the name of the session's current
                        // location.
                        pageItems.add(new PageItem(indicator14, R.color.self_monitoring_ftue_color,getString(R.string.msg_self_monitored_location).toUpperCase(),
                                String.format(getString(R.string.msg_please_note_the_security),
                                        SessionManager.getCurrentLocation().getLocationName()), buttonLabels[12], R.drawable.self_monitored_ftue,
                                R.color.self_monitoring_ftue_color, RelativeLayout.ALIGN_PARENT_BOTTOM));
                        pageCount++;
                        break;

                    case "data_consent":
                        // Shown only while consent is still pending for the cached user. This page
                        // carries the I-agree switch that sets consentStatus.
                        if (isDataConsentPending()) {
                            pageItems.add(new PageItem(indicator6, R.color.ic_localytics_status_bar_color,
                                    getString(R.string.msg_improve_our_app).toUpperCase(),
                                    getString(R.string.msg_allow_us_to), buttonLabels[6], R.drawable.ic_diagnostics_walkthrough, R.color.ic_localytics_bg_color, RelativeLayout.ALIGN_PARENT_BOTTOM));
                            pageCount++;
                        }
                        break;

                }

            }
        }

        // Colours the status bar for the first page. onPageSelected changes it for later pages.
        if (pageItems != null && !pageItems.isEmpty()) {
            ((BaseActivity) requireActivity()).applyStatusBarColor(pageItems.get(0).statusBarColor);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The adapter reads pageItems and pageCount as filled in onCreateView, so the view has to
        // be created before this runs.
        final PageAdapter pageAdapter = new PageAdapter();
        viewPager.setAdapter(pageAdapter);
        // With at most one page the indicator row and the next button are hidden and the done
        // text shows right away, since there is no page to move to. In the other branch, only the
        // indicators of pages actually added become visible.
        viewPager.setCurrentItem(defaultIndex);
        if(pageCount <= 1){
            indicatorLayout.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            doneText.setVisibility(View.VISIBLE);
        }
        else {
            indicatorLayout.setVisibility(View.VISIBLE);
            // Loops only over added pages. Dots of kinds that were not added keep the visibility
            // set by the layout.
            for (int i = 0; i < pageCount; ++i) {
                pageItems.get(i).indicatorView.setVisibility(View.VISIBLE);
            }
            // In this branch there are at least two pages, so index defaultIndex (0) exists and
            // its dot is marked as selected.
            pageItems.get(defaultIndex).indicatorView.setImageResource(R.drawable.selectedcircle);
        }

        // The listener switches next and done and moves the selected dot. bringToFront keeps the
        // next button drawn above the pager so that it still receives taps.
        viewPager.addOnPageChangeListener(new PageChangeListener());
        nextButton.bringToFront();
        nextButton.setOnClickListener(this);
        doneText.setOnClickListener(this);
    }


    /**
     * Builds each page's view from pageItems at its position. getCount returns pageCount, so the
     * pager asks only for indexes that pageItems holds.
     */
    public final class PageAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // instantiateItem returns the page's root view as its key object, so checking identity
            // is enough to match a view to its page.
            return view == object;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // Removes the root view that instantiateItem added, since that view is the key object.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            Logger2.debug(TAG, "instantiateItem position: " + position);

            Context context = attachedContext;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the view is added to the container by hand further
            // down.
            View rootView = inflater.inflate(R.layout.fragment_new_user_viewpager, null);
            ImageView bgImage = rootView.findViewById(R.id.image_new_user);
            TCTextView messageText = rootView.findViewById(R.id.body_text);
            TCTextView privacyPolicyText = rootView.findViewById(R.id.tv_privacy_policy);
            TCTextView titleText = rootView.findViewById(R.id.title_whats_new);
            View pushNotifLayout = rootView.findViewById(R.id.push_notif_layout);
            welcomeSwitch = rootView.findViewById(R.id.welcome_screen_button);
            Button setupGeofenceButton = rootView.findViewById(R.id.setup_geofence);
            Button linkToNowButton = rootView.findViewById(R.id.google_home_link_now_button);
            Button linkLaterButton = rootView.findViewById(R.id.google_home_link_later_button);
            View pageLayoutId = rootView.findViewById(R.id.layout_new_user);
            TCTextView pushNotifOnTxt = rootView.findViewById(R.id.push_notif_on_txt);

            if (pageItems != null) {
                PageItem pageItem = pageItems.get(position);

                bgImage.setBackgroundResource(pageItem.imageRes);
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
                // ruleAnchor is a RelativeLayout verb: ALIGN_PARENT_BOTTOM for most pages and
                // CENTER_VERTICAL for the geofence page.
                params.addRule(pageItem.ruleAnchor);
                messageText.setValidText(pageItem.body);
                titleText.setValidText(pageItem.title);
                pageLayoutId.setBackgroundColor(androidx.core.content.ContextCompat.getColor(attachedContext, pageItem.backgroundColor));
                container.addView(rootView, 0);
                // The page's label decides which extra controls it gets. The setup-geofence label
                // shows the geofence button and hides the switch row, and tapping the button goes
                // through promptPushNotifications.
                if (pageItems.get(position).buttonText != null && !pageItems.get(position).buttonText.isEmpty()) {
                    if (pageItems.get(position).buttonText.equals(getString(R.string.setup_geofence))) {
                        setViewVisibility(setupGeofenceButton, View.VISIBLE);
                        setViewVisibility(welcomeSwitch, View.GONE);
                        setViewVisibility(pushNotifLayout, View.GONE);
                        setupGeofenceButton.setOnClickListener(view -> promptPushNotifications(WhatsNewFragment.this));
                    }
                } else {
                    setViewVisibility(setupGeofenceButton, View.GONE);
                }

                // The link-now label shows both link buttons and hides the switch row. "Later"
                // jumps to the next page, position + 1.
                if (pageItems.get(position).buttonText != null && !pageItems.get(position).buttonText.isEmpty()) {
                    if (pageItems.get(position).buttonText.equals(getString(R.string.link_now))) {
                        setViewVisibility(linkToNowButton, View.VISIBLE);
                        setViewVisibility(linkLaterButton, View.VISIBLE);
                        setViewVisibility(welcomeSwitch, View.GONE);
                        setViewVisibility(pushNotifLayout, View.GONE);
                        linkToNowButton.setOnClickListener(view -> WhatsNewFragment.this.onClick(view));

                        linkLaterButton.setOnClickListener(v -> viewPager.setCurrentItem(position + 1));
                    }
                } else {
                    setViewVisibility(linkToNowButton, View.GONE);
                    setViewVisibility(linkLaterButton, View.GONE);
                }

                // The google_home label gets the same link-now and later buttons as the block
                // above.
                if (pageItems.get(position).buttonText != null && !pageItems.get(position).buttonText.isEmpty()) {
                    if (pageItems.get(position).buttonText.equals(getString(R.string.google_home))) {
                        setViewVisibility(linkToNowButton, View.VISIBLE);
                        setViewVisibility(linkLaterButton, View.VISIBLE);
                        setViewVisibility(welcomeSwitch, View.GONE);
                        setViewVisibility(pushNotifLayout, View.GONE);
                        linkToNowButton.setOnClickListener(view -> WhatsNewFragment.this.onClick(view));

                        linkLaterButton.setOnClickListener(v -> viewPager.setCurrentItem(position + 1));
                    }
                } else {
                    setViewVisibility(linkToNowButton, View.GONE);
                    setViewVisibility(linkLaterButton, View.GONE);
                }

                // Hidden by default and shown again only on the I-agree page below.
                privacyPolicyText.setVisibility(View.GONE);
                if (pageItems.get(position).buttonText != null && !pageItems.get(position).buttonText.isEmpty()) {
                    // Each time the consent page is built, its switch starts off and consentStatus
                    // is reset to 0. For example, turning the switch on sets 1, and the request in
                    // applySelectedFeatures then sends 1 for both data flags.
                    if (pageItems.get(position).buttonText.equals(getString(R.string.i_agree))) {
                        setVisibilityAll(View.VISIBLE, pushNotifLayout, welcomeSwitch, privacyPolicyText);
                        welcomeSwitch.setChecked(false);
                        consentStatus = 0;
                        welcomeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> consentStatus = isChecked ? 1 : 0);
                        pushNotifOnTxt.setValidText(getString(R.string.i_agree));
                    } else if (pageItems.get(position).buttonText.equals(getString(R.string.turn_on_camel))) {
                        setVisibilityAll(View.VISIBLE, pushNotifLayout, welcomeSwitch);
                        pushNotifOnTxt.setValidText(getString(R.string.turn_on_camel));
                        // The toggled switch is kept as biometricToggle, so that initViewModel and
                        // onActivityResult can set it later.
                        welcomeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> biometricToggle = buttonView);
                    }
                } else {
                    setViewVisibility(pushNotifLayout, View.GONE);
                }

            }
            return rootView;
        }
    }

    /**
     * Shows a dialog with only an OK button. Confirming resets consentStatus to -1 and clears
     * requestPending before navigating, because navigateToDashboard would otherwise return without
     * leaving.
     */
    public void showUnableToSetDataDialog() {
        ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();

        dialog.setContent(null, getString(R.string.msg_unable_to_set_data), null,
                getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
                    // The listener is Parcelable, and it has no state of its own to describe or
                    // write.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onCancelled(DialogInterface dialog) {
                        // Ignore
                    }

                    @Override
                    public void onConfirmed(DialogInterface dialog) {
                        consentStatus = -1;
                        requestPending = false;
                        navigateToDashboard();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }
                });
        dialog.show(getActivity().getSupportFragmentManager(), "WhatsNewFragment");
    }

    @Override
    public void onSubscribed(final int apiKey) {
        // 1037 is the key that onCompleted treats as the data-consent update. Its progress
        // indicator is shown here while the request runs.
        switch (apiKey) {
            case 1037:
                showProgressWithoutTarget(getString(R.string.msg_updating_data_consent));
                break;
        }
    }

    @Override
    public boolean onError2(final int apiKey, final Exception exception) {
        // For 1037 the failure dialog is shown. The navigation attempt right after it still stops
        // while requestPending is true, so the screen stays until the dialog is confirmed.
        super.onError2(apiKey, exception);

        if (apiKey == 1037) {
            showUnableToSetDataDialog();
        }
        if (getIsVisible()) {
            navigateToDashboard();
        }

        // returning true as we have handled the error here
        return true;
    }

    @Override
    public void onFailure(final int apiKey, final ApiError error) {
        // Follows the same path as onError2: the failure dialog for 1037, then a navigation
        // attempt that requestPending can hold back.
        if (apiKey == 1037) {
            showUnableToSetDataDialog();
        }
        if (getIsVisible()) {
            navigateToDashboard();
        }
    }

    @Override
    public void onClick(View v) {
        // Done applies the chosen features. Next moves one page forward, and on the last page it
        // is hidden in favour of done.
        if (R.id.done_text == v.getId()) {
            applySelectedFeatures();
        } else if (R.id.next == v.getId()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onCompleted(final BaseResponseModel response) {
        // For 1037, requestPending is cleared and consentStatus is copied into both cached flags.
        // Unless the status was -1, isDataConsentPending is false afterwards. Completions of other
        // requests also reach the navigation step below.
        switch (response.getApiKey()) {
            case 1037:
                requestPending = false;
                if (CommonCache.getInstance().userInfo != null) {
                    CommonCache.getInstance().userInfo.setAppStoreCrashLogsEnabledStatus(consentStatus);
                    CommonCache.getInstance().userInfo.setLocalyticsEnabledStatus(consentStatus);
                }
                break;
        }
        if (getIsVisible()) {
            navigateToDashboard();
        }
    }

    @Override
    public void onOrientationChanged2() {
        super.onOrientationChanged2();
        // When a subscription for key 1012 exists, this fragment is subscribed to it again after
        // the orientation change.
        SubscriptionManager su = SubscriptionManager.INSTANCE;
        if (su.hasSubscribed(1012)) {
            su.subscribe(1012, this, false);
        }
    }

    @Override
    public void onResumeFromBackground() {
        super.onResumeFromBackground();
        // If a 1012 subscription is still held for this fragment when the app returns, the
        // progress indicator is shown again.
        if (SubscriptionManager.INSTANCE.hasSubscribed(1012, this)) {
            showProgressWithoutTarget(getString(R.string.msg_turning_on_notifications));
        }
    }

    /**
     * Marks each feature as shown, using the same extra conditions that decided whether its page
     * was added. A feature skipped for an unmet condition can therefore still appear next time.
     * data_consent is not marked here, because its state lives in the user info flags.
     */
    public void applySelectedFeatures() {

        String[] featurePrefKeys = SessionManager.featureKeys;
        for (String featureKey : featurePrefKeys) {
            switch (featureKey) {
                case "alexa_new":
                    SessionManager.markFeatureShown(attachedContext,featureKey);
                    break;

                case "google_home":
                    SessionManager.markFeatureShown(attachedContext,featureKey);
                    break;

                case "rapid_alarm_view":
                    if (FeatureFlags.isFeatureEnabled("rapid_alarm_view")){
                        SessionManager.markFeatureShown(attachedContext,featureKey);
                    }
                    break;

                case "biometric_feature":
                    if (AppUtils.isRememberMeEnabled(attachedContext) && BiometricAuthHelper.isBiometricAvailable(attachedContext)) {
                        SessionManager.markFeatureShown(attachedContext,featureKey);
                    }
                    break;

                case "GeofenceStatus":
                    SessionManager.markFeatureShown(attachedContext,featureKey);
                    break;

                case "Monitoring":
                    // Reported only when its page was shown, by the test onCreateView adds it with.
                    if (!SessionManager.shouldShowFeature(attachedContext, featureKey)) {
                        break;
                    }
                    // The request carries the cached user's ID and has this fragment as listener,
                    // so its completion comes back through onCompleted.
                    Logger2.debug(TAG, "updateSelfMonitoringFlag to AGREED");
                    long locationId = CommonCache.getInstance().userInfo.getUserID();
                    UpdateSelfMonitoringStatus updateSelfMonitoringStatus = new UpdateSelfMonitoringStatus(locationId);
                    SubscriptionManager.INSTANCE.makeRequest(updateSelfMonitoringStatus, RequestDispatcher.getInstance(),this);
                    SessionManager.markFeatureShown(attachedContext,featureKey);
                    break;

                case "data_consent":
                    break;
            }
        }

        // requestPending is set before the request goes out, so no navigation can happen until
        // onCompleted or the failure dialog clears it. Both data flags get the same consentStatus,
        // and the marketing value is taken from the cached default.
        if (isDataConsentPending()) {
            requestPending = true;
            int status = consentStatus;
            long locationID = CommonCache.getInstance().userInfo.getUserID();
            int marketingConsentStatus = CommonCache.getInstance().userInfo.getIsMarketingDefaultValue();
            UpdateDataConsentFlagsStatus consentFlagsRequest = new UpdateDataConsentFlagsStatus(status,
                    status, marketingConsentStatus, locationID);
            SubscriptionManager.INSTANCE.makeRequest(consentFlagsRequest, RequestDispatcher.getInstance(), this);
        } else {
            // With no consent request to wait for, the screen leaves at once.
            navigateToDashboard();
        }
    }

    /**
     * True only when the data_consent flag is active, a user is cached, and at least one of the
     * two flags is -1. For example, flags of 1 and -1 give true, and 0 and 1 give false.
     */
    public boolean isDataConsentPending() {
        UserInfo userInfo = CommonCache.getInstance().userInfo;
        return FeatureFlags.isFeatureActive("data_consent") && userInfo != null
                && (-1 == userInfo.getLocalyticsEnabledStatus()
                || -1 == userInfo.getAppStoreCrashLogsEnabledStatus());
    }

    public void logoutAndReturnToLogin() {
        // The activity is finished and the shared cache cleared before the login screen starts.
        // The two extras ask that screen to fill its contents and skip its animation.
        Logger2.debug(logTag, "onBackKeyDown");
        requireActivity().finish();
        CommonCache.getInstance().clearCache();
        Intent mainActivityIntent = new Intent(attachedContext, LoginActivity.class);
        mainActivityIntent.putExtra("com.tc.universal.INTENT_EXTRA_FILL_SCREEN_CONTENTS", true);
        mainActivityIntent.putExtra("com.tc.universal.INTENT_EXTRA_DO_NOT_SHOW_ANIMATION", true);
        startActivity(mainActivityIntent);
    }

    // Navigates to Dashboard
    public void navigateToDashboard() {
        // Returns while the consent request is still out. Its callbacks call this method again
        // once requestPending has been cleared.
        if (requestPending)
            return;
        requireActivity().finish();
        Intent dashboardIntent = new Intent(attachedContext, DashboardActivity.class);
        startActivity(dashboardIntent);

        Logger2.debug(TAG, "Page count>>>" + viewedPageCount);
    }

    /**
     * Keeps the next and done controls, the selected dot and the status bar colour in step with
     * the current page.
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            // The position passed here is the leftmost visible page while scrolling. With
            // pageCount 3, position 2 shows done and hides next; positions 0 and 1 do the
            // opposite.
            if (position == pageCount - 1) {
                nextButton.setVisibility(View.GONE);
                doneText.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
                doneText.setVisibility(View.GONE);
            }
        }


        @Override
        public void onPageSelected(final int position) {
            // Every dot is cleared first, so only the dot of the selected page ends up filled.
            indicator5.setImageResource(R.drawable.unselectedcircle);
            indicator10.setImageResource(R.drawable.unselectedcircle);
            indicator7.setImageResource(R.drawable.unselectedcircle);
            indicator6.setImageResource(R.drawable.unselectedcircle);
            indicator9.setImageResource(R.drawable.unselectedcircle);
            indicator13.setImageResource(R.drawable.unselectedcircle);
            indicator14.setImageResource(R.drawable.unselectedcircle);
            indicator15.setImageResource(R.drawable.unselectedcircle);
            indicator16.setImageResource(R.drawable.unselectedcircle);
            indicator17.setImageResource(R.drawable.unselectedcircle);

            if (pageItems != null) {

                PageItem pageItem = pageItems.get(position);
                if (pageItem != null) {
                    ImageView currentIndicator = pageItem.indicatorView;
                    currentIndicator.setImageResource(R.drawable.selectedcircle);

                    // Count each page only the first time it is viewed
                    if (position != 0 && currentIndicator.getTag() == null) {
                        currentIndicator.setTag(true);
                        ++viewedPageCount;
                    }
                }

            }
            ((BaseActivity) attachedContext).applyStatusBarColor(pageItems.get(position).statusBarColor);
        }


        @Override
        public void onPageScrollStateChanged(final int state) {
            // Ignore
        }
    }

    /**
     * Holds everything one page needs. The two colours are colour resource IDs, imageRes is a
     * drawable ID, and ruleAnchor is a RelativeLayout verb.
     */
    public final class PageItem {
        public final ImageView indicatorView;
        public final String title;
        public final int imageRes;
        public final int backgroundColor;
        public final int statusBarColor;
        public final String body;
        public final String buttonText;
        public final int ruleAnchor;

        /**
         * The parameter order differs from the field order (status bar colour comes second), and
         * callers pass the values by position.
         */
        public PageItem(ImageView indicatorView, int statusBarColor, String title, String body,
                 String buttonText, int imageRes, int backgroundColor, int ruleAnchor) {
            this.indicatorView = indicatorView;
            this.statusBarColor = statusBarColor;
            this.title = title;
            this.body = body;
            this.buttonText = buttonText;
            this.imageRes = imageRes;
            this.backgroundColor = backgroundColor;
            this.ruleAnchor = ruleAnchor;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intent intentResult = activityResult.getData();
        // The request code is read from the returned intent's "requestCode" extra. It defaults to
        // -1 when no intent came back, and only 200 is handled.
        int requestCode = intentResult != null ? intentResult.getIntExtra("requestCode", -1) : -1;
        switch (requestCode) {
            case 200:
                // The outcome is saved as the "UseBiometric" preference
                // and reflected on the switch the user toggled.
                isBiometricSet = activityResult.getResultCode() == Activity.RESULT_OK;
                Logger2.info(TAG, "isBiometricSet " + isBiometricSet);
                PreferenceHelper.putBooleanPref(getActivity(),
                        "UseBiometric", isBiometricSet);
                biometricToggle.setChecked(isBiometricSet);
                break;
        }
    }

    @Override
    public void onStopOnExit() {
        super.onStopOnExit();
        // Reports how many seconds passed since pageViewTime as the duration of the new-features
        // screen.
        Logger2.debug(TAG, "onStopOnExit");
        AppHelper.tagEventSingle(attachedContext, "FTUE New Features",
                "Duration", AppUtils.secondsSince(pageViewTime));
    }

    /**
     * Index of the page selected when the pager first opens.
     */
    public static final int defaultIndex = 0;

    /**
     * If a user is cached and their push status is not 2, the user is asked first: cancel
     * dismisses the dialog and confirm opens geofencing. With no cached user, or with status 2,
     * geofencing opens directly.
     */
    public static void promptPushNotifications (WhatsNewFragment fragment){
        if (CommonCache.getInstance().userInfo != null
                && CommonCache.getInstance().userInfo.getPushNotificationStatus() != 2) {
            ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
            dialog.setContent(null, fragment.getString(R.string.msg_to_receive_a),
                    fragment.getString(android.R.string.cancel),fragment.getString(R.string.turn_on),
                    new ConfirmationDialogFragment.OkCancelListener() {
                        @Override
                        public void onCancelled(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmed(DialogInterface dialog) {
                            UIUtils.openGeoFencing(fragment.attachedContext);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            Logger2.info(TAG, "writeToParcel");
                        }
                });
            FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
            // The dialog is shown on the hosting activity's fragment manager under its own tag.
            dialog.show(fm,"geofence_dialog");
        } else {
            UIUtils.openGeoFencing(fragment.attachedContext);
        }
    }

}
