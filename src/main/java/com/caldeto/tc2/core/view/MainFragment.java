/*
 * Hosts the dashboard's tabbed pager. onCreate builds a TabPagerAdapter of tab fragments from
 * DashboardActivity.tabNameMapping, and onViewCreated binds it to the ViewPager and to the
 * activity's TabLayout; page and tab listeners then keep refresh, reselect and badge state in step
 * as the user moves between tabs. The constructor starts EventsBroadcaster jobs for a fixed set of
 * channel names. onDataReceived filters the responses, raises the shared ListenerRegistry count
 * and posts message 0 to callbackHandler, which shows that count on the activity tab and forwards
 * onEventReceived to the child pages; while in the background it sets pendingDataRefresh instead,
 * and the flag is replayed on return. onResume also reads push-notification extras from the
 * activity intent and posts delayed runnables that open a tab, the events list or a live-view
 * screen. API callbacks are handled by subscription key, alongside drawer items, permission
 * results, and the geofence reminder and sign-out dialogs.
 */
package com.caldeto.tc2.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AppHelper;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import automation.AutomationAddDevicePresenter;
import app.listeners2.ListenerRegistry;
import app.dealer.model.DealerMessageDetailResponse;
import app.session.CommonCache;
import app.camera2.CamerasManager;
import app.camera.CamIrTabFragment;
import config.ServerEnvironment;
import dealer.DealerView;
import app.api.error.ApiFailedException;
import features.FeatureFlags;
import app.data.request.GeofenceRequest;
import app.view3.IndexListener;
import listeners.Refreshable;
import app.view3.TextListener;
import location.LocationSubscription;
import app.locationstatus.LocationStatusManager;
import logging.Logger;
import app.partition.PartitionSyncManager;
import session.SessionManager;
import app.tabs.TabPagerAdapter;

import com.caldeto.tc2.about.AboutActivity;
import com.caldeto.tc2.automation.common.view.AutomationRootFragment;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.DialogDetail;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.LocationModuleFlags;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.ElleFenEnrollment;
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest;
import com.caldeto.tc2.core.data.model.response.events.EventsResponse;
import com.caldeto.tc2.core.feedback.view.FeedbackActivity;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.DispatcherType;
import com.caldeto.tc2.core.utils.DownloadBmpCoroutine;
import com.caldeto.tc2.core.utils.EventsBroadcaster;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.core.webview.view.WebViewActivity;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.customviews.TCViewPager;
import com.caldeto.tc2.events.adapter.DispatchEventsTabFragment;
import com.caldeto.tc2.events.adapter.EventsTabFragment;
import com.caldeto.tc2.gps.view.GPSTabFragment;
import com.caldeto.tc2.home.data.model.response.BitmapResponse;
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse;
import com.caldeto.tc2.home.view.HomeFragment;
import com.caldeto.tc2.network.signalr.models.partitionstatus.Partition;
import com.caldeto.tc2.partition.tab.view.PartitionsHomeFragment;
import com.caldeto.tc2.scenes.view.ScenesTabFragment;
import com.caldeto.tc2.scenes.view.SmartScenesWebFragment;
import com.caldeto.tc2.settings.view.SettingsActivity;
import com.caldeto.tc2.video.camera.VideoUtils;
import com.caldeto.tc2.video.camera.view.CameraRootFragment;
import com.caldeto.tc2.video.garmetra.watchlive.view.GarmetraVideoLiveStreamActivity;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornClipsTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the page-change listener of viewPager, the view of brandingHelper, the
 * homeFragmentListener of the home RootFragment and the result callback of activityLauncher, so
 * all of these report back into the methods below.
 */
public class MainFragment extends BaseFragment implements ViewPager.OnPageChangeListener, DealerView, TextListener, RootFragment.HomeFragmentListener, ActivityResultCallback {
    /**
     * Returned from describeContents by both anonymous dialog listeners below.
     */
    public static final int defaultCode = 0;
    private static final String TAG = MainFragment.class.getSimpleName();
    /**
     * What values handled by callbackHandler besides the literal 0 (data refresh): 1 resets and
     * hides the home awareness card, and 2 adds one to its count.
     */
    private static final int HANDLER_MESSAGE_VALUE_ONE = 1;
    private static final int HANDLER_MESSAGE_VALUE_TWO = 2;
    /**
     * Codes 111 and 113 are passed on to the current page as a BaseFragment in
     * onRequestPermissionsResult; code 112 gets its own grant check there first.
     */
    private static final int REQUEST_CODE_ATTRIBUTES = 111;
    private static final int REQUEST_CODE_LOCATIONS = 112;
    private static final int REQUEST_CODE_RUNTIME_PERMISSION = 113;
    /**
     * Used as the fragment tag of the geofence reminder and as the only argument that showWarning
     * and showMessage act on.
     */
    private static final String GEOFENCE_DIALOG_TAG = "geofence_dialog";
    /**
     * Fallback for notification extras that are absent; handleEventNotification treats a record ID
     * of -111 the same as 0, that is, as no record.
     */
    private static final int CONST_NEGATIVE_ACTION = -111;
    /**
     * Called one by one on every reselect of any tab; cleared whenever setupViewPagerAdapter
     * rebuilds the pages.
     */
    public final ArrayList<ReselectListener> tabReselectListeners = new ArrayList<>();
    /**
     * Set by updateActivityBadge while the fragment is not in the foreground;
     * onOrientationChanged2 and onResumeFromBackground replay message 0 when it is set, and the
     * handler clears it.
     */
    public boolean pendingDataRefresh;
    /**
     * Once true, onResume stops offering the geofence reminder for as long as this fragment
     * instance lives; both the first-login path and showWarning set it.
     */
    public boolean geofenceReminderSkipped;
    public TCViewPager viewPager;
    public TabLayout tabLayout;
    private TabChangeListener tabChangeListener;
    /**
     * Page last handled by onPageSelected; reloadFragments resets it to the pager's current item,
     * so a later onPageSelected for that same page does nothing.
     */
    public int previousPagePosition;
    public TabPagerAdapter pagerAdapter;
    public Context attachedContext;
    public boolean pendingBadgeUpdate = false;
    /**
     * Most recent geofence reminder; showMessage dismisses it when given the geofence tag.
     */
    public ConfirmationDialogFragment geofenceDialog;
    public boolean signoutPending;
    /** Set by a first back press on the Home tab; a second one within 2 s signs out. */
    public boolean doubleBackToExitPressedOnce;
    /**
     * When true, the partitions tab view is made non-clickable and TabChangeListener moves any
     * selection of that tab to a neighbouring page.
     */
    public boolean tabsLocked;
    /**
     * Created only when the Dealer_branding feature is off, so onCompleted case 84 relies on that
     * flag being off whenever a dealer detail response arrives.
     */
    public AutomationAddDevicePresenter brandingHelper;
    /**
     * Registered in onCreate, which AndroidX requires to happen before the fragment is started;
     * results arrive in onActivityResult(Object).
     */
    public androidx.activity.result.ActivityResultLauncher activityLauncher;
    /**
     * Runs the delayed notification runnables that onResume posts, on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built without an explicit Looper, so it uses the looper of the thread that constructs the
     * fragment; it carries badge refreshes and awareness-card updates, and scheduleMessage posts
     * to it as well.
     */
    public final Handler callbackHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            androidx.appcompat.widget.LogMessages.appendAndLog(new StringBuilder("Mesage what value == "), msg.what, TAG);
            // Message 0 refreshes after new data: it shows the badge, then tells every page.
            if (msg.what == 0) {
                // Cleared first, so a later onResumeFromBackground or orientation change does not
                // replay a refresh that has already been delivered.
                pendingDataRefresh = false;
                int notificationCount = ListenerRegistry.instance.count;
                // A count of zero leaves the badge as it is; the count is shared through
                // ListenerRegistry.instance rather than kept in this fragment.
                if (notificationCount > 0 && pagerAdapter != null) {
                    View tabCountView = tabLayout.getTabAt(AppHelper.activityTabIndex).getCustomView();
                    if (tabCountView != null) {
                        TCTextView tabCount = tabCountView.findViewById(R.id.tab_count);
                        if (tabCount != null) {
                            tabCount.setVisibility(View.VISIBLE);
                            tabCount.setValidText(String.valueOf(notificationCount));
                        }
                    }
                }
                // The pager's pages are children of this fragment, because the adapter was built
                // on getChildFragmentManager, so each page that is a BaseFragment gets
                // onEventReceived.
                List<Fragment> fragmentList = MainFragment.this.getChildFragmentManager().getFragments();
                if (!fragmentList.isEmpty()) {
                    for (Fragment fragment : fragmentList) {
                        if (fragment instanceof BaseFragment) {
                            ((BaseFragment) fragment).onEventReceived();
                        }
                    }
                } else {
                    Logger.logDebug(TAG, "fragmentList is null");
                }
            } else if (HANDLER_MESSAGE_VALUE_ONE == msg.what) {
                HomeFragment homefragment = getHomeFragment(MainFragment.this);
                if (null != homefragment) {
                    Logger.logDebug("HomeFragment", "hideAwarenssCard");
                    homefragment.setAwarenessEventCount(0);
                    BaseFragment.setViewVisibility(homefragment.getAwarenessEventLayout(), View.GONE);
                }
            } else if (HANDLER_MESSAGE_VALUE_TWO == msg.what) {
                HomeFragment homefragment = getHomeFragment(MainFragment.this);
                if (null != homefragment) {
                    homefragment.setAwarenessEventCount(homefragment.getAwarenessEventCount() + 1);
                    homefragment.updateAwarenessCountText();
                }
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing by
            // default.
            return false;
        }
    });

    /**
     * Creates instance of MainFragment.
     */
    public MainFragment() {
        // Every job below starts at construction on the IO dispatcher with this fragment as
        // receiver, before any view exists; onDataReceived drops responses whose object type
        // matches none of its cases.
        Logger.logDebug(logTag, "initSignalR in BaseFragment");
        EventsBroadcaster.INSTANCE.startCallJob("PartitionStatus", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("LockStatus", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("ThermostatStatus", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("SwitchStatus", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("EntityInfo", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("BLEEnableStatus", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("EventStatus", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("SIMPLEOFFLINEONLINESTATUS", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("CLIPREADY", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("REGISTRATIONSUCCESS", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("REGISTRATIONFAILURE", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("UNREGISTRATIONSUCCESS", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("SNAPSHOTREADY", DispatcherType.IO, this);
    }

    /**
     * Returns the HomeFragment inside the first page, or null when that page is not attached or no
     * fragment carries the HomeFragment class name as its tag.
     */
    public static HomeFragment getHomeFragment(MainFragment mainFragment) {
        Fragment object = mainFragment.pagerAdapter.getItem(0);
        if (null != object && object.isAdded()) {
            // Assumes setupViewPagerAdapter put the RootFragment at index 0; a different first
            // page throws ClassCastException here.
            RootFragment fragment = (RootFragment) object;
            if (fragment.isAdded()) {
                FragmentManager fm = fragment.getChildFragmentManager();
                // The home page lives in the RootFragment's child manager under its class name as
                // tag, not in this fragment's manager.
                return (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
            }
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only logs; scrolling between pages needs no work.
        Logger.logDebug(TAG, "onPageScrolled");
    }

    @Override
    public void onPageSelected(int position) {
        androidx.appcompat.widget.LogMessages.appendAndLog(androidx.appcompat.widget.LogMessages.builderOf("onPageSelected position: ", position, " mPreviousViewPagerPosition: "), previousPagePosition, TAG);
        // Reselecting the same page, or a call while detached, does no refresh; when detached but
        // still inside an activity, the drawer is locked.
        if (previousPagePosition == position || !isAdded()) {
            if (!isAdded() && getActivity() != null)
                ((DashboardActivity) requireActivity()).lockDrawer();
            return;
        }
        // The old position is saved before it is overwritten, so the page being left can clear its
        // state.
        int previousPosition = previousPagePosition;
        previousPagePosition = position;
        // getPageFragment may create the page if it does not exist yet; clearState runs only on a
        // page that is added.
        BaseTabFragment prevFragment = getPageFragment(previousPosition);
        if (prevFragment != null && prevFragment.isAdded())
            prevFragment.clearState();
        Refreshable newFragment = getPageFragment(position);
        if (newFragment != null) {
            // A partitions page gets back its last list position, and -1 means none was saved.
            if (newFragment instanceof PartitionsHomeFragment) {
                PartitionsHomeFragment partitionsFragment = (PartitionsHomeFragment) newFragment;
                int itemIndex = partitionsFragment.lastPosition;
                if (itemIndex != -1) {
                    // The page's own scroller and layout manager give a smooth scroll when the
                    // page allows it; otherwise the list jumps straight there.
                    if (partitionsFragment.smoothScrollEnabled) {
                        RecyclerView.SmoothScroller smootScroller = partitionsFragment.scroller;
                        if (smootScroller != null) {
                            partitionsFragment.lastPosition = itemIndex;
                            smootScroller.setTargetPosition(itemIndex);
                            partitionsFragment.layoutManager.startSmoothScroll(smootScroller);
                        }
                    } else {
                        RecyclerView recyclerView = partitionsFragment.recyclerView;
                        if (recyclerView != null) {
                            partitionsFragment.lastPosition = itemIndex;
                            recyclerView.scrollToPosition(itemIndex);
                        }
                    }
                }
            }
            // The newly selected page is refreshed on every real page change.
            newFragment.refresh();
        }
    }

    /**
     * Returns the page at index as a BaseTabFragment; throws NullPointerException if the pager has
     * no adapter and ClassCastException if the page is another type.
     */
    public BaseTabFragment getPageFragment(int index) {
        PagerAdapter adapter = viewPager.getAdapter();
        Objects.requireNonNull(adapter);
        BaseTabFragment page = (BaseTabFragment) adapter.instantiateItem(viewPager, index);
        // Commits the page's pending add, which the pager's own first pass would otherwise add twice.
        adapter.finishUpdate(viewPager);
        return page;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Logger.logDebug(TAG, "onPageScrollStateChanged");
    }

    /**
     * Only the geofence tag is handled, by dismissing the current reminder if there is one; any
     * other string is just logged.
     */
    @Override
    public void showMessage(String error) {
        if (GEOFENCE_DIALOG_TAG.equals(error)) {
            if (geofenceDialog != null) geofenceDialog.dismiss();
        } else {
            Logger.logWarning(TAG, "No Action Taken");
        }
    }

    /**
     * Shows a signing-out progress dialog, records the logout event, then hands off to
     * AppUtils.doLogoutCleanUp with the attached context; showSignoutDialog calls it on
     * confirmation.
     */
    public void signOut() {
        String signingOutTitle = getString(R.string.sign_out);
        String pleaseWaitMessage = getString(R.string.signing_out);
        Logger.logDebug(logTag, "showProgress with title");
        showProgressDialog(signingOutTitle, pleaseWaitMessage, false);
        AppHelper.tagEventSingle(attachedContext, "Logout", "Exited", "User Signed Out");
        AppUtils.doLogoutCleanUp(attachedContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while paused: pending requests are cleared and messages 1 and 2 are
        // removed from LocationStatusManager's polling handler; onResume requests status again.
        clearPollingRequests();
        Handler pollingHandler = LocationStatusManager.getInstance().pollingHandler;
        pollingHandler.removeMessages(1);
        pollingHandler.removeMessages(2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        androidx.activity.SoapRequests.logNumber("Request code is ", requestCode, TAG);
        switch (requestCode) {
            case REQUEST_CODE_ATTRIBUTES:
            case REQUEST_CODE_RUNTIME_PERMISSION:
                ((BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).onPermissionResult(requestCode, permissions, grantResults);
                break;

            case REQUEST_CODE_LOCATIONS:
                // Location access counts as granted if any entry is granted, so [DENIED, GRANTED]
                // passes; an empty array counts as denied and shows the toast, and a null array
                // skips the whole branch.
                if (grantResults != null) {
                    boolean isGranted = false;
                    for (int i : grantResults) {
                        if (i == PackageManager.PERMISSION_GRANTED) {
                            isGranted = true;
                            break;
                        }
                    }
                    if (!isGranted) {
                        Toast.makeText(attachedContext, getString(R.string.msg_please_enable_the),
                                Toast.LENGTH_SHORT).show();
                    }
                    // Only a RootFragment page is told about the location result; other pages
                    // ignore it.
                    if (pagerAdapter.getItem(viewPager.getCurrentItem()) instanceof RootFragment) {
                        ((RootFragment) pagerAdapter.getItem(viewPager.getCurrentItem()))
                                .onPermissionResult(requestCode, permissions,
                                        grantResults);
                    }
                }
                break;
            default:
                Logger.logWarning(TAG, "No Action Taken");
                break;
        }
        // The dialog queue moves on after every request code, including unknown ones, so dialogs
        // waiting behind a permission prompt are not held up.
        DialogQueueManager.getInstance().dequeueNextDialog();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug(TAG, "onResume");
        // Shows the pending event count again, because the tab views may have been rebuilt since
        // the count last changed.
        setEventsTabCountVisible();
        Location selectedLocation = SessionManager.getSelectedLocation();
        boolean showGeofenceReminder = false;
        if (selectedLocation != null) {
            LocationModuleFlags locationModuleFlags = selectedLocation.getLocationModuleFlags();
            // The reminder applies only when both the Security and GeofenceStatus features are on,
            // the selected location's geofence status is 0, and it has not been skipped yet.
            if (FeatureFlags.isFeatureEnabled("Security") && FeatureFlags.isFeatureEnabled("GeofenceStatus") && locationModuleFlags.getGeofenceStatusForLocation() == 0 && !geofenceReminderSkipped) {
                showGeofenceReminder = true;
            }
        }
        if (showGeofenceReminder) {
            // The location is marked as having had its explanation before the decision, so this
            // happens on both paths below.
            SessionManager.getSelectedLocation().setLocationPermissionExplanationDialogShown(true);
            // On a first login the reminder is skipped for the session only by setting the flag;
            // nothing is queued.
            if (AppUtils.hasDefaultHomeCardTimestamp()) {
                Logger.logDebug(TAG, "not showing geofence reminder in this session for new user - first login");
                geofenceReminderSkipped = true;
            } else {
                // The reminder is queued with DialogQueueManager rather than shown directly, so it
                // waits behind other dialogs; showWarning builds the dialog for this tag.
                DialogQueueManager.getInstance().enqueueDialog(new DialogDetail(4, GEOFENCE_DIALOG_TAG, this));
            }
        }
        Intent intent = requireActivity().getIntent();
        Logger.logDebug(TAG, "updateFromIntent called with intent value == " + intent);
        if (intent != null) {
            // Absent extras fall back to -111 for record, class and type IDs, -1 for signal
            // strength and device ID, and 999 for the Notification value.
            long eventRecordID = intent.getLongExtra("deid", CONST_NEGATIVE_ACTION);
            int eventClassID = intent.getIntExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ECID", CONST_NEGATIVE_ACTION);
            int signalStrength = intent.getIntExtra("PelvoVik_signal_strength", -1);
            int eventTypeID = intent.getIntExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ETID", CONST_NEGATIVE_ACTION);
            int getIntExtra = intent.getIntExtra("Notification", 999);
            boolean isFromNotifications = intent.getBooleanExtra("from_notifications", false);
            long deviceId = intent.getLongExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_DEVICEID", -1);
            Logger.logDebug(TAG, "[PushNotification] device Id value == " + deviceId + " isFromNotifications: " + isFromNotifications);
            // Nothing happens unless the intent came from a notification; only the 81000 branch
            // removes that extra, so a handled 81000 intent is not acted on again at the next
            // resume.
            if (isFromNotifications) {
                switch (eventClassID) {
                    case 10000:
                        // Class 10000 acts only for types 11001, 11002 and 11003; other types do
                        // nothing.
                        if (eventTypeID == 11003 || eventTypeID == 11002 || eventTypeID == 11001) {
                            final Runnable r = new DelayedLaunchRunnable(MainFragment.this,
                                    eventClassID, eventRecordID, eventTypeID, intent);
                            // Each notification branch posts to mainHandler with a 500 ms delay
                            // instead of acting inside onResume.
                            mainHandler.postDelayed(r, 500);
                        }
                        break;

                    case 20000:
                    case 40000:
                    case 60000:
                        // Classes 20000, 40000 and 60000 share NotificationRunnable, which also
                        // receives the Notification extra.
                        final Runnable r2 = new NotificationRunnable(MainFragment.this, intent,
                                getIntExtra, eventClassID, eventRecordID, eventTypeID);
                        mainHandler.postDelayed(r2, 500);
                        break;
                    case 80000:
                        // The dtid extra is compared without regard to case; a missing dtid gives
                        // false.
                        boolean isGen5 = "home.dt.skybellgen5".equalsIgnoreCase(intent.getStringExtra("dtid"));
                        final Runnable r3 = new StartLiveViewRunnable(MainFragment.this, intent, isGen5, deviceId, signalStrength);
                        mainHandler.postDelayed(r3, 500);
                        break;
                    case 81000:
                        intent.removeExtra("from_notifications");
                        // A missing timestamp defaults to 0, which makes the age the number of
                        // minutes since the epoch, so such a notification never counts as fresh.
                        long timeStampfromPN = intent.getLongExtra("NOTIFICATION_RECIEVING_TIMESTAMP", 0L);
                        Logger.logDebug(TAG, androidx.activity.LogText.builderOf("[PushNotification] timestamp at main fragment: ", timeStampfromPN, " with eventRecordID: ").append(eventRecordID).toString());
                        Calendar currentDateTime = Calendar.getInstance();
                        long timeStampfromCurrentDateTime = currentDateTime.getTimeInMillis();
                        Logger.logDebug(TAG, androidx.activity.LogText.builderOf("start: ", timeStampfromPN, " | end: ").append(timeStampfromCurrentDateTime).toString());
                        // Integer division truncates to whole minutes: 299,999 ms gives 299 s and
                        // then 4 minutes, so the live view opens; 300,000 ms gives 5 minutes and
                        // does not.
                        long notificationAge = (timeStampfromCurrentDateTime - timeStampfromPN) / 1000L / 60L;
                        Logger.logDebug(TAG, "notificationAge: " + notificationAge);
                        Logger.logDebug(TAG, "eventTypeID: " + eventTypeID);
                        if ((eventTypeID == 81041) || (eventTypeID == 81003)) {
                            // Types 81041 and 81003 skip the age check; scheduleMessage(21) posts
                            // a ViewUpdateRunnable, and navigateToTab maps code 21 to the cameras
                            // tab.
                            scheduleMessage(21);
                        } else if (5L > notificationAge) {
                            androidx.activity.SoapRequests.logValue("[PushNotification] startUnicornWatchLive - ", deviceId, TAG);
                            // A fresh notification without a device ID (-1) does nothing.
                            if (deviceId != -1) {
                                CamerasManager instance = CamerasManager.INSTANCE;
                                ICamera cameraObj = instance.getCameraByDeviceId(deviceId);
                                androidx.activity.SoapRequests.appendAndLog(new StringBuilder("[PushNotification] startUnicornWatchLive - camera data available: "), cameraObj != null, TAG);
                                // A camera that is not cached yet is resolved by observing the
                                // camera list with the wanted device ID and then fetching it;
                                // loading stays visible until then.
                                if (cameraObj == null) {
                                    Logger.logDebug(TAG, "[PushNotification] startUnicornWatchLive - Fetching Cameras List..!");
                                    showLoading();
                                    instance.getCameraListLiveData().observe(this, new CameraListObserver(MainFragment.this, deviceId));
                                    instance.fetchCameraList();
                                } else {
                                    startUnicornWatchLiveStreamActivity(cameraObj);
                                }
                            }
                        } else
                            mainHandler.postDelayed(new androidx.appcompat.widget.DelayedUiTask(10, MainFragment.this), 500);
                        break;
                    default:
                        break;
                }
            }
        }
        // Applies the stored lock state again, since the partitions tab view may have been
        // recreated.
        setTabsClickable(tabsLocked);
        // Location status is refreshed on every resume; panel connection status is requested only
        // while the session is active.
        LocationStatusManager.getInstance().refreshLocationStatus(true);
        if (SessionManager.isSessionActive())
            LocationStatusManager.getInstance().requestPanelConnectionStatus(true);
    }

    /**
     * Routes an event notification either to the live-stream screen or to the events tab, which is
     * primed to play the event when it opens; classes other than 20000, 60000 and 10000 are
     * ignored.
     */
    public void handleEventNotification(int eventClassID, long eventRecordID, int eventTypeID, Intent intent) {
        Logger.logWarning(TAG, "eventClassID:" + eventClassID +
                " eventRecordID:" + eventRecordID + " eventTypeID:" + eventTypeID);
        if (eventClassID == 20000 || eventClassID == 60000 || eventClassID == 10000) {
            long eventType = eventTypeID;
            // IP camera event types open GarmetraVideoLiveStreamActivity with the device ID;
            // onActivityResult later reads requestCode 1009 from the result intent.
            if (VideoUtils.isIpCameraClass(eventType)) {
                if (isAdded() && attachedContext != null) {
                    long deviceId = intent.getLongExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_DEVICEID", -111L);
                    Intent intent2 = new Intent(attachedContext, GarmetraVideoLiveStreamActivity.class);
                    intent2.putExtra("from_notifications", true);
                    intent2.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_DEVICEID", deviceId);
                    intent2.putExtra("requestCode", 1009);
                    activityLauncher.launch(intent2);
                }
            } else if (eventRecordID != 0L && eventRecordID != -111L && !VideoUtils.isWifiCameraClass(eventType) || eventType == 20600L) {
                // The page at the activity tab's index is assumed to be an EventsTabFragment; the cast
                // fails otherwise.
                EventsTabFragment fragment = (EventsTabFragment) pagerAdapter.fragments.get(AppHelper.activityTabIndex);
                // The mcid extra becomes the media ID; it is null when the notification has none.
                String mediaBlockId = intent.getStringExtra("mcid");
                // These setters prime the events page to play this record when it is shown; the
                // pager is not moved here.
                fragment.setMPlayGrantedPermission(true);
                fragment.setMPlayFromNotification(true);
                fragment.setMEventRecordId(eventRecordID);
                fragment.setMEventType(eventTypeID);
                fragment.setMMediaId(mediaBlockId);
            }
        }
    }

    @Override
    public void showDrawerSideLogo() {
        if (getActivity() != null) {
            if (getActivity() instanceof DashboardActivity) {
                PreferenceHelper.putBooleanPref(getContext(), "drawer_side_logo_state", true);
            }
        }
    }

    @Override
    public void hideDrawerSideLogo() {
        if (getActivity() != null) {
            if (getActivity() instanceof DashboardActivity) {
                PreferenceHelper.putBooleanPref(getContext(), "drawer_side_logo_state", false);
            }
        }
    }

    @Override
    public void onLoadingStarted() {
        Logger.logWarning(TAG, "onDisconnected");
    }

    @Override
    public void showWarning(String error) {
        if (GEOFENCE_DIALOG_TAG.equals(error)) {
            Logger.logDebug(TAG, "Enter mShowGeoFenceNoPermissionDialog");
            // The flag is set as soon as the reminder is built, so later resumes do not queue
            // another one.
            geofenceReminderSkipped = true;
            geofenceDialog = new ConfirmationDialogFragment();
            // The dialog's negative button is No and its positive button is Yes; they reach
            // onCancelled and onConfirmed.
            geofenceDialog.setContent(getString(R.string.geofence_reminder), getString(R.string.msg_your_location_is), getString(android.R.string.no), getString(android.R.string.yes), new ConfirmationDialogFragment.OkCancelListener() {
                @Override
                public int describeContents() {
                    return defaultCode;
                }

                @Override
                public void onCancelled(DialogInterface dialog) {
                    // No: the dialog closes, the queue moves on, the answer is recorded, and if
                    // still attached the selected location's geofence is sent as a GeofenceRequest
                    // in mode 3 behind a progress dialog.
                    dialog.dismiss();
                    DialogQueueManager.getInstance().dequeueNextDialog();
                    AppHelper.tagEventSingle(attachedContext, "Geo wizard screen", "Geo wizard status", "NO");
                    if (getActivity() != null) {
                        showProgressWithoutTarget(getString(R.string.disabling_geofence));
                        Location location = SessionManager.getSelectedLocation();
                        if (location != null) {
                            GeofenceRequest geofenceRequest = new GeofenceRequest(location.getLocationID(), location.getGeoFenceInfo());
                            geofenceRequest.mode = 3;
                            // The result comes back to this fragment; onCompleted dismisses the
                            // progress for every response, while onApiFailed does so only when the
                            // fragment is visible.
                            SubscriptionManager.INSTANCE.makeRequest(geofenceRequest, LocationSubscription.getInstance(), MainFragment.this);
                        }
                    }
                }

                @Override
                public void onConfirmed(DialogInterface dialog) {
                    // Yes: the answer is recorded, the queue moves on, and the geofencing screen
                    // opens when an activity is present.
                    AppHelper.tagEventSingle(attachedContext, "Geo wizard screen", "Geo wizard status", "YES");
                    DialogQueueManager.getInstance().dequeueNextDialog();
                    if (getActivity() != null) {
                        UIUtils.openGeoFencing(getActivity());
                    }
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    Logger.logWarning(TAG, "writeToParcel");
                }
            });
            // The reminder can be dismissed by back or an outside touch, unlike the sign-out
            // dialog.
            geofenceDialog.setCancelable(true);
            geofenceDialog.show(getActivity().getSupportFragmentManager(), GEOFENCE_DIALOG_TAG);
        } else {
            Logger.logWarning(TAG, "No Action Taken");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.logDebug(TAG, "Enter onViewCreated: " + savedInstanceState);
        Location selectedLocation = SessionManager.getSelectedLocation();
        if (null != selectedLocation) {
            Logger.logDebug(TAG, "selectedLocation: " + selectedLocation.getLocationName());
            long locationIndex = selectedLocation.getLocationID();
            GetLocationRequest getLocationRequest = new GetLocationRequest(locationIndex);
            SubscriptionManager.INSTANCE.makeRequest(getLocationRequest, LocationSubscription.getInstance(), this);
            ((DashboardActivity) getActivity()).updateLocationAddress(selectedLocation);
        }
        // The pager lives in this fragment's layout, but the TabLayout is looked up in the
        // activity, so it outlives this view.
        viewPager = view.findViewById(R.id.main_viewpager);
        viewPager.addOnPageChangeListener(this);
        tabLayout = requireActivity().findViewById(R.id.tablayout);
        tabChangeListener = new TabChangeListener();
        // The listener is kept in a field so onDestroyView can remove it; without that, every
        // recreated view would add one more.
        tabLayout.addOnTabSelectedListener(tabChangeListener);
        // pagerAdapter already exists here because onCreate built it.
        setupViewPagerAndTabLayout();
    }

    @Override
    public void onApiFailed(int subscriptionKey, ApiFailedException apiFailedException) {
        Logger.logDebug(TAG, "onCompletedWithError subscriptionKey: " + subscriptionKey);
        if (getIsVisible()) {
            dismissProgressDialog();
            switch (subscriptionKey) {
                case 8:
                    Logger.logDebug(TAG, "Sync All Failed");
                    break;
                case 11:
                    Logger.logDebug(TAG, "Get Location Simple Failed");
                    break;
                case 19:
                    Logger.logError(TAG, "onCompletedWithError: GET_COUNTRY_LIST " + subscriptionKey, apiFailedException);
                    break;
                case 28:
                    // Key 28 is an image failure: the logged message comes from the exception, and
                    // the location picture is cleared.
                    Logger.logError(TAG, "Get Image Failed UnSuccessful " + apiFailedException.getMessage(), apiFailedException);
                    ((DashboardActivity) requireActivity()).setLocationPicture(null);
                    break;
                case 42:
                    Logger.logDebug(TAG, "oncompleted error: Received SAVE_GEOFENCE_INFO");
                    dismissProgressDialog();
                    break;
                case 57:
                    // Key 57 shows a short error toast and nothing else.
                    Toast.makeText(attachedContext, getString(R.string.msg_there_was_an), Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 84:
                    Logger.logDebug(TAG, "OnCompletedWithError Sub brand API");
                    // Key 84 failure turns the drawer side logo pref off, as hideDrawerSideLogo
                    // does.
                    PreferenceHelper.putBooleanPref(getContext(), "drawer_side_logo_state", false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for toasts, intents, analytics and inflating tab views.
        attachedContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the launcher must be registered during creation, and the adapter is built
        // here so that onViewCreated can bind it.
        super.onCreate(savedInstanceState);
        activityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this);

        if (FeatureFlags.isFeatureEnabled("Security")) {
            // The partition sync manager is created only when the Security feature is on.
            PartitionSyncManager.createInstance();
        }

        initSignalR();
        setupViewPagerAdapter();

        if (!FeatureFlags.isFeatureEnabled("Dealer_branding")) {
            // Branding is requested only when the Dealer_branding feature is off; its reply
            // arrives in onCompleted as key 84.
            brandingHelper = new AutomationAddDevicePresenter(1);
            brandingHelper.setView(this);
            brandingHelper.requestNewDevices();
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        reloadFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.logDebug(TAG, "Enter onCreateView savedInstanceState: " + savedInstanceState);
        // Not attached to the container here; the fragment manager adds the view.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onDestroyView() {
        // The TabLayout belongs to the activity, so the listener is removed and dropped before
        // this view goes away.
        if (tabLayout != null && tabChangeListener != null) {
            tabLayout.removeOnTabSelectedListener(tabChangeListener);
            tabChangeListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onOrientationChanged2() {
        // A refresh held back while in the background is delivered after an orientation change.
        super.onOrientationChanged2();
        if (pendingDataRefresh)
            callbackHandler.sendEmptyMessage(0);
    }

    @Override
    public void onActivityResult(Object o) {
        // A result without a data intent is ignored, even for a cancelled launch.
        ActivityResult result = (ActivityResult) o;
        Intent resultIntent = result.getData();
        if (null == resultIntent) {
            Logger.logDebug(TAG, "retuning since result is null");
            return;
        }
        // The request code travels as an extra in the result intent, defaulting to -1, rather than
        // through the launch API.
        int requestCode = resultIntent.getIntExtra("requestCode", -1);
        androidx.appcompat.widget.LogMessages.logNumber("on activity result ", requestCode, TAG);
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK && requestCode == 1009) {
            // A successful live-stream result asking to go to events makes the activity select
            // index 3 through its IndexListener.
            if (null != resultIntent && resultIntent.getBooleanExtra("garmetra_go_to_events", false))
                ((IndexListener) requireActivity()).onIndexSelected(3);
        } else if (requestCode == 201) {
            int extraResultCodeOverlay = -1;
            String[] permissionsOverlay = new String[]{};
            int[] grantResultsOverlay = new int[]{};
            if (null != resultIntent) {
                extraResultCodeOverlay = resultIntent.getIntExtra("extra_result_code", -1);
                // Missing extras arrive as null arrays; the code 112 branch then skips its grant
                // handling when the grant array is null.
                permissionsOverlay = resultIntent.getStringArrayExtra("extra_permission_list");
                grantResultsOverlay = resultIntent.getIntArrayExtra("extra_grant_result");
            }
            String message;
            if (resultCode == Activity.RESULT_OK) {
                message = "EXPLAIN_PERMISSION_REQUEST_CODE : PERMISSION_GRANTED";
            } else if (resultCode == Activity.RESULT_CANCELED) {
                message = "EXPLAIN_PERMISSION_REQUEST_CODE : PERMISSION_DENIED";
            } else {
                return;
            }
            Logger.logDebug(TAG, message);
            onRequestPermissionsResult(extraResultCodeOverlay, permissionsOverlay, grantResultsOverlay);
        } else {
            Logger.logWarning(TAG, "No Action Taken");
        }
    }

    @Override
    public void onResumeFromBackground() {
        super.onResumeFromBackground();
        Logger.logDebug(TAG, "onResumeFromBackground");
        reloadFragments();
        if (pendingDataRefresh)
            callbackHandler.sendEmptyMessage(0);
    }

    @Override
    public SubscriptionCallback getSubscriptionCallback() {
        return this;
    }

    /**
     * Resets previousPagePosition to the current item and tells that page it has returned from the
     * background, then syncs the drawer with the selected tab.
     */
    public void reloadFragments() {
        Logger.logDebug(TAG, "reloadFragments");
        if (viewPager != null) {
            previousPagePosition = viewPager.getCurrentItem();
            getPageFragment(previousPagePosition).onResumeFromBackground();
        }
        ((DashboardActivity) requireActivity()).selectNavigationItem(tabLayout.getSelectedTabPosition());
        if (tabLayout != null && tabLayout.getTabAt(0) != null && tabLayout.getTabAt(0).getCustomView() != null) {
            // The first tab's custom view is marked selected whichever tab is actually selected.
            tabLayout.getTabAt(0).getCustomView().setSelected(true);
        }
    }

    /**
     * Binds the adapter built in onCreate to the pager and tabs; it does nothing if the pager view
     * has not been found.
     */
    public void setupViewPagerAndTabLayout() {
        Logger.logDebug(TAG, "setupViewPagerAndTabLayout");
        if (viewPager != null) {
            Logger.logDebug(TAG, "mViewPager != null");
            final int pageMargin = 1;
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(pageMargin);
            viewPager.setAdapter(pagerAdapter);
            // setupWithViewPager recreates the tabs from the adapter's titles, so custom views
            // must be set after it.
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (tabLayout != null) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        // Each tab gets the tablayout_row layout, with the adapter's title and a
                        // count view.
                        View tabView = LayoutInflater.from(attachedContext).inflate(R.layout.tablayout_row, null, false);
                        ((TCTextView) tabView.findViewById(R.id.tab_name)).setValidText(pagerAdapter.titles.get(i));
                        TCTextView tabCount = tabView.findViewById(R.id.tab_count);
                        // The count view on the activity tab starts hidden when events are
                        // pending; setEventsTabCountVisible and message 0 show it.
                        if (ListenerRegistry.instance.count > 0 && i == AppHelper.activityTabIndex && tabCount != null) {
                            tabCount.setVisibility(View.GONE);
                        }
                        tab.setCustomView(tabView);
                    }
                }
            }

            // The TabLayout's first child holds one view per tab; giving each a weight of 1 makes
            // them share the width equally.
            ViewGroup vGroup = (ViewGroup) tabLayout.getChildAt(0);
            for (int j = 0; j < tabLayout.getTabCount(); j++) {
                View tabView = vGroup.getChildAt(j);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                layoutParams.weight = 1;
                tabView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Pages are added in the order of tabNameMapping.keyAt(i), each at the position the dashboard
     * gave its tab (AppHelper.*TabIndex), and a key matching no branch adds no page. The reselect
     * listeners are cleared because the pages they came from are being replaced.
     */
    public void setupViewPagerAdapter() {
        Logger.logDebug(TAG, "setupViewPagerAdapter");
        // Listeners from the old pages are dropped before the new pages are created.
        tabReselectListeners.clear();
        // Pages are created in the child fragment manager, which is why the handler's message 0
        // finds them through getChildFragmentManager.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        if (null != DashboardActivity.tabNameMapping) {
            for (int i = 0; i < DashboardActivity.tabNameMapping.size(); i++) {
                int tabKey = DashboardActivity.tabNameMapping.keyAt(i);
                // Key 0 is the home RootFragment, which reports back through this fragment as its
                // homeFragmentListener.
                if (0 == tabKey) {
                    RootFragment rootFragment = new RootFragment();
                    rootFragment.homeFragmentListener = this;
                    pagerAdapter.addPage(rootFragment, getString(R.string.home));
                } else if (tabKey == AppHelper.activityTabIndex)
                    pagerAdapter.addPage(new EventsTabFragment(), getString(R.string.activity));
                else if (tabKey == AppHelper.automationTabIndex)
                    pagerAdapter.addPage(new AutomationRootFragment(), getString(R.string.devices));
                else if (tabKey == AppHelper.camerasTabIndex)
                    pagerAdapter.addPage(new CameraRootFragment(), getString(R.string.cameras));
                else if (tabKey == AppHelper.TAB_ALERTS) {
                    pagerAdapter.addPage(new AlertsTabFragment(), getString(R.string.alerts));
                } else if (tabKey == 0) {
                    pagerAdapter.addPage(new CamIrTabFragment(), getString(R.string.camir));
                } else if (tabKey == AppHelper.gpsTabIndex) {
                    pagerAdapter.addPage(new GPSTabFragment(), getString(R.string.gps));
                } else if (tabKey == 0) {
                    pagerAdapter.addPage(new SmartActionsTabFragment(), getString(R.string.lormelor));
                } else if (tabKey == AppHelper.scenesTabIndex) {
                    // The scenes tab is native or web-based depending on the has_native_scenes
                    // feature.
                    if (FeatureFlags.isFeatureEnabled("has_native_scenes")) {
                        pagerAdapter.addPage(new ScenesTabFragment(), getString(R.string.scenes));
                    } else {
                        pagerAdapter.addPage(new SmartScenesWebFragment(), getString(R.string.scenes));
                    }
                } else if (tabKey == 0) {
                    pagerAdapter.addPage(new CameraRootFragment(), getString(R.string.cameras));
                } else if (tabKey == AppHelper.partitionsTabIndex) {
                    pagerAdapter.addPage(new PartitionsHomeFragment(), getString(R.string.partitions));
                } else if (tabKey == AppHelper.clipsTabIndex) {
                    pagerAdapter.addPage(new UnicornClipsTabFragment(), getString(R.string.clips_tab));
                } else if (tabKey == AppHelper.dispatchTabIndex) {
                    pagerAdapter.addPage(new DispatchEventsTabFragment(), getString(R.string.dispatch));
                }
            }
        }
        // The adapter is notified once, after all pages have been added.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation before signing out: No closes the dialog, and Yes closes it and calls
     * signOut.
     */
    public void showSignoutDialog() {
        Logger.logDebug(TAG, "Enter showSignoutDialog");
        UIUtils.initLogger(attachedContext);
        ConfirmationDialogFragment signoutDialog = new ConfirmationDialogFragment();
        signoutDialog.setContent(null, getString(R.string.msg_do_you_want_sign), getString(android.R.string.no), getString(android.R.string.yes), new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public int describeContents() {
                return defaultCode;
            }

            @Override
            public void onCancelled(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmed(DialogInterface dialog) {
                dialog.dismiss();
                MainFragment.this.signOut();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                Logger.logWarning(TAG, "writeToParcel");
            }
        });
        // Cannot be dismissed by back or an outside touch; one of the two buttons must be chosen.
        signoutDialog.setCancelable(false);
        signoutDialog.show(requireActivity().getSupportFragmentManager(), "signout_dialog");
    }

    /**
     * Maps drawer positions either to a page index or to another screen; any position not listed,
     * 6 for example, is used as a page index as it stands.
     */
    public void onDrawerItemSelected(int position) {
        switch (position) {
            case 0:
                Logger.logDebug(TAG, "DRAWER_ITEM_SETTINGS");
                // Position 0 goes to page 0.
                viewPager.setCurrentItem(0);
                break;
            case 1:
                Logger.logDebug(TAG, "DRAWER_ITEM_KEYPAD");
                UIUtils.openKeyPad(attachedContext);
                break;
            case 2:
                Logger.logDebug(TAG, "DRAWER_ITEM_ALERTS");
                // Alerts, automation, cameras and similar positions move the pager to the indexes
                // AppHelper holds for those tabs.
                viewPager.setCurrentItem(AppHelper.TAB_ALERTS);
                break;
            case 3:
                Logger.logDebug(TAG, "DRAWER_ITEM_SETTINGS");
                startActivity(new Intent(attachedContext, SettingsActivity.class));
                break;
            case 4:
                Logger.logDebug(TAG, "DRAWER_ITEM_SIGNOUT");
                // Sign-out only opens the confirmation dialog; nothing is cleared until it is
                // confirmed.
                showSignoutDialog();
                break;
            case 5:
                Logger.logDebug(TAG, "DRAWER_ITEM_ALL_SENSORS");
                UIUtils.openSensorList(attachedContext, false, "-1", 0);
                break;
            case 7:
                Logger.logDebug(TAG, "DRAWER_ITEM_AUTOMATION");
                viewPager.setCurrentItem(AppHelper.automationTabIndex);
                break;
            case 8:
                Logger.logDebug(TAG, "DRAWER_ITEM_VIDEO");
                viewPager.setCurrentItem(AppHelper.camerasTabIndex);
                break;
            case 9:
                Logger.logDebug(TAG, "DRAWER_ITEM_EVENTS");
                viewPager.setCurrentItem(AppHelper.activityTabIndex);
                break;
            case 10:
                Logger.logDebug(TAG, "DRAWER_ITEM_VIDEO");
                viewPager.setCurrentItem(AppHelper.scenesTabIndex);
                break;
            case 11:
                Logger.logDebug(TAG, "DRAWER_ITEM_VIDEO");
                viewPager.setCurrentItem(AppHelper.gpsTabIndex);
                break;
            case 12:
                Logger.logDebug(TAG, "DRAWER_ITEM_FEEDBACK");
                Intent feedbackIntent = new Intent(attachedContext, FeedbackActivity.class);
                feedbackIntent.putExtra("rating", 0);
                attachedContext.startActivity(feedbackIntent);
                break;
            case 13:
                Logger.logDebug(TAG, "DRAWER_ITEM_LIVECHAT");
                Intent liveChatIntent = new Intent(attachedContext, WebViewActivity.class);
                // Live chat opens in WebViewActivity at the URL from ServerEnvironment, and the
                // visit is recorded.
                liveChatIntent.putExtra("URL", ServerEnvironment.LIVE_CHAT_URL);
                liveChatIntent.putExtra("webview_title", getString(R.string.live_chat));
                attachedContext.startActivity(liveChatIntent);
                AppHelper.tagEvent(attachedContext, "Live Chat");
                break;
            case 14:
                attachedContext.startActivity(new Intent(attachedContext, AboutActivity.class));
                break;
            case 15:
                Logger.logDebug(TAG, "DRAWER_ITEM_CLIPS");
                viewPager.setCurrentItem(AppHelper.clipsTabIndex);
                break;
            case 16:
                Logger.logDebug(TAG, "TWITTER TIMELINE");
                Intent twitterIntent = new Intent(attachedContext, WebViewActivity.class);
                // Position 16 opens a profile page built from the handle in ServerEnvironment,
                // titled with R.string.at followed by the handle.
                twitterIntent.putExtra("URL", "https://twitter.com/" + ServerEnvironment.TWITTER_HANDLE);
                twitterIntent.putExtra("partner_authentication", true);
                twitterIntent.putExtra("FRAGMENT NAME", "UIUtils");
                twitterIntent.putExtra("webview_title",
                        attachedContext.getResources().getString(R.string.at) + ServerEnvironment.TWITTER_HANDLE);
                attachedContext.startActivity(twitterIntent);
                break;

            case 17:
                Logger.logDebug(TAG, "DRAWER_ITEM_DISPATCH_EVENTS");
                viewPager.setCurrentItem(AppHelper.dispatchTabIndex);
                break;

            default:
                // The position itself becomes the page index.
                viewPager.setCurrentItem(position);
                break;
        }
    }

    /**
     * Shows the shared pending count on the activity tab; with a count of zero, no adapter or no
     * such tab, the badge is left as it is.
     */
    public void setEventsTabCountVisible() {
        Logger.logDebug(TAG, "setEventsTabCountVisible");
        ListenerRegistry registry = ListenerRegistry.instance;
        if (registry.count > 0 && pagerAdapter != null && tabLayout.getTabAt(AppHelper.activityTabIndex) != null) {
            int notificationCount = registry.count;
            View tabCountView = tabLayout.getTabAt(AppHelper.activityTabIndex).getCustomView();
            if (tabCountView != null) {
                TCTextView tabCount = tabCountView.findViewById(R.id.tab_count);
                if (tabCount != null) {
                    tabCount.setVisibility(View.VISIBLE);
                    tabCount.setValidText(String.valueOf(notificationCount));
                }
            }
        }
    }

    /** The index of the selected tab, -1 before the tabs are set up (the events tab reads it). */
    public int getSelectedTab() {
        // Reads the TabLayout's own selection, which can differ from the pager while a tab is
        // being bounced off the locked partitions tab.
        return tabLayout != null ? tabLayout.getSelectedTabPosition() : -1;
    }

    public boolean isSignoutPending() {
        return signoutPending;
    }

    public void setSignoutPending(boolean signoutPending) {
        this.signoutPending = signoutPending;
    }

    /** Hides the count on the events tab once the events tab shows the new events itself. */
    public void clearEventsBadge() {
        // Both the tab and its count view are checked before hiding, so this is a no-op before the
        // tabs are built.
        if (tabLayout != null && tabLayout.getTabAt(AppHelper.activityTabIndex) != null) {
            View tabCountView = tabLayout.getTabAt(AppHelper.activityTabIndex).getCustomView();
            if (tabCountView != null && tabCountView.findViewById(R.id.tab_count) != null) {
                tabCountView.findViewById(R.id.tab_count).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the lock and disables clicks on the tab view at partitionsTabIndex, relying on tab
     * views sitting at the same indexes as pages.
     */
    public void setTabsClickable(boolean tabsLocked) {
        this.tabsLocked = tabsLocked;
        if (tabLayout != null) {
            // The first child of the TabLayout holds the tab views, as in
            // setupViewPagerAndTabLayout.
            ViewGroup mainLayout = (LinearLayout) tabLayout.getChildAt(0);
            if (mainLayout != null) {
                View partitions = mainLayout.getChildAt(AppHelper.partitionsTabIndex);
                if (partitions != null)
                    partitions.setClickable(!this.tabsLocked);
            }
        }
    }

    /**
     * Raises the shared pending count for one response and then refreshes the UI, or marks the
     * refresh pending while in the background.
     */
    public void updateActivityBadge(BaseResponseModel response) {
        Logger.logDebug(TAG, "Update activity badge");
        if (response instanceof EventsResponse) {
            EventsResponse eventsResponse = (EventsResponse) response;
            // An events response with no records neither changes the count nor triggers a refresh.
            if (eventsResponse.getEventRecords() == null || (eventsResponse.getEventRecords() != null && eventsResponse.getEventRecords().isEmpty())) {
                return;
            }
        }
        if (response instanceof PanelStatusResponse) {
            PanelStatusResponse panelStatusResponse = (PanelStatusResponse) response;
            ArrayList<Partition> partitions = panelStatusResponse.partitions;
            boolean armingStateValid;
            // A panel status counts only if the first partition's arming state is neither -1001
            // nor -2001; for example -1001 adds nothing but still triggers the refresh below.
            if (partitions != null && partitions.get(0).getArmingState().intValue() != -1001 && panelStatusResponse.partitions.get(0).getArmingState().intValue() != -2001) {
                Logger.logDebug(TAG, "value of arming state " + panelStatusResponse.partitions.get(0).getArmingState());
                armingStateValid = true;
            } else {
                Logger.logDebug(TAG, "SignalR security error code");
                armingStateValid = false;
            }
            if (armingStateValid)
                ListenerRegistry.instance.count++;
        } else {
            ListenerRegistry.instance.count++;
        }
        // In the background only the flag is set; onResumeFromBackground or an orientation change
        // sends message 0 later.
        if (!isInForeground) {
            Logger.logDebug(TAG, "onDataReceived not in foreground");
            pendingDataRefresh = true;
        } else
            callbackHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDataReceived(BaseResponseModel response) {
        Logger.logDebug(TAG, "onDataReceived MainFragment: ");
        // Only the listed object types go on to updateActivityBadge; any other type returns early.
        switch (response.getObjectType()) {
            // These types need no extra handling but still raise the badge count.
            case "UNREGISTRATIONSUCCESS":
            case "REGISTRATIONSUCCESS":
            case "REGISTRATIONFAILURE":
            case "SNAPSHOTREADY":
            case "SIMPLEOFFLINEONLINESTATUS":
            case "CLIPREADY":
                break;
            case "EventStatus":
                if (response instanceof EventsResponse) {
                    Logger.logDebug(TAG, "response instanceof EventsResponse is true");
                    EventsResponse eventsResponse = (EventsResponse) response;
                    // Only the first record decides: 11004 sends message 1 (hide the awareness
                    // card), while 11001, 11002 or 11003 send message 2 (add one to it).
                    if (null != eventsResponse.getEventRecords() && !eventsResponse.getEventRecords().isEmpty()
                            && (11001L == eventsResponse.getEventRecords().get(0).getEventType()
                            || 11003L == eventsResponse.getEventRecords().get(0).getEventType()
                            || 11002L == eventsResponse.getEventRecords().get(0).getEventType()
                            || 11004L == eventsResponse.getEventRecords().get(0).getEventType())
                            && pagerAdapter.getItem(0) != null) {
                        long eventType = eventsResponse.getEventRecords().get(0).getEventType();
                        callbackHandler.sendEmptyMessage(11004L == eventType ? HANDLER_MESSAGE_VALUE_ONE : HANDLER_MESSAGE_VALUE_TWO);
                    }
                }
                break;
            default:
                Logger.logDebug(TAG, "Do nothing");
                return;
        }
        // Runs for every type handled above, including EventStatus responses without awareness
        // records.
        updateActivityBadge(response);
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        Logger.logDebug(TAG, "onCompleted subscriptionKey: " + response.getApiKey());
        // The progress dialog is dismissed for every response, even while not visible; the key
        // handling below runs only while visible.
        dismissProgressDialog();
        if (getIsVisible()) {
            int subscriptionKey = response.getApiKey();
            switch (subscriptionKey) {
                case 8:
                    Logger.logDebug(TAG, "Sync All Successful");
                    break;
                case 11:
                    Logger.logDebug(TAG, "onCompleted GET_LOCATION_INFO");
                    Location location = SessionManager.getSelectedLocation();
                    // Key 11 updates the drawer's location address and name from the session's
                    // selected location.
                    if (location != null && getActivity() != null && getActivity() instanceof DashboardActivity) {
                        ((DashboardActivity) getActivity()).updateLocationAddress(location);
                        ((DashboardActivity) getActivity()).updateLocationName();
                    }
                    break;
                case 28:
                    Logger.logDebug(TAG, "Get Image Successful ");
                    Bitmap bitmap;
                    // Key 28 assumes the response is a BitmapResponse; a non-null bitmap is cached
                    // by photo ID in CommonCache, and that map is created on first use.
                    BitmapResponse bitmapResponse = (BitmapResponse) response;
                    if (bitmapResponse.bitmap != null) {
                        CommonCache cache = CommonCache.getInstance();
                        if (cache.bitmapCache == null) {
                            cache.bitmapCache = new LongSparseArray<>();
                        }
                        cache.bitmapCache.put(bitmapResponse.photoId, bitmapResponse.bitmap);
                        bitmap = bitmapResponse.bitmap;
                        Location selectedLocation = SessionManager.getSelectedLocation();
                        if (getActivity() != null && getIsVisible()) {
                            // The picture is shown only when it belongs to the currently selected
                            // location, so older image replies only fill the cache.
                            if (selectedLocation != null && selectedLocation.getPhotoId() == bitmapResponse.photoId) {
                                ((DashboardActivity) getActivity()).setLocationPicture(bitmap);
                            }
                        }
                    } else {
                        bitmap = null;
                    }
                    // When hidden, the method returns here, before the null picture is applied.
                    if (getActivity() == null || !getIsVisible()) {
                        return;
                    }
                    // A missing bitmap clears the location picture.
                    if (bitmap == null) {
                        ((DashboardActivity) getActivity()).setLocationPicture(null);
                    }
                    break;
                case 19:
                    Logger.logDebug(TAG, "onCompleted: GET_COUNTRY_LIST " + response.getApiKey());
                    break;
                case 42:
                    Logger.logDebug(TAG, "onCompleted: Received SAVE_GEOFENCE_INFO");
                    // Key 42 saves the geofence info into the session after a successful save
                    // request.
                    SessionManager.saveGeofenceInfo();
                    dismissProgressDialog();
                    break;
                case 84:
                    // Key 84 passes the dealer name to the presenter and downloads its logo in the
                    // background; SubBrandLogoCallback receives the image.
                    if (response instanceof DealerMessageDetailResponse) {
                        DealerMessageDetailResponse dealerMessageDetailResponse = (DealerMessageDetailResponse) response;
                        brandingHelper.handleNameResult(dealerMessageDetailResponse);
                        String logoUrl = dealerMessageDetailResponse.getLogoUrl();
                        new DownloadBmpCoroutine(new SubBrandLogoCallback(this)).fetchImageInBackground(logoUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens live view for a UnicornCamera by fetching its configuration first;
     * DeviceConfigObserver reacts once the configuration arrives, and other camera types are
     * ignored.
     */
    public void startUnicornWatchLiveStreamActivity(ICamera camera) {
        Logger.logDebug(TAG, "[PushNotification] startUnicornWatchLiveStreamActivity");
        if (camera instanceof UnicornCamera) {
            CamerasManager instance = CamerasManager.INSTANCE;
            androidx.lifecycle.MutableLiveData configurationLiveData = CamerasManager.configurationLiveData;
            Result.Loading loading = Result.Loading.INSTANCE;
            // Both live data are set to Loading before observing, so the observer first sees
            // Loading rather than a result left from an earlier camera; setValue needs the main
            // thread.
            configurationLiveData.setValue(loading);
            Logger.logDebug("CameraModel", "Post Loading:");
            CamerasManager.cameraStatusLiveData.setValue(loading);
            CamerasManager.configurationLiveData.observe(this, new DeviceConfigObserver(MainFragment.this, camera));
            // The configuration is fetched by the camera's device type, not its device ID.
            instance.fetchUnicornConfiguration(camera.getDeviceType());
        }
    }

    /**
     * Moves the pager to the tab that belongs to the given navigation code.
     */
    public void navigateToTab(int selectTabIndex) {
        switch (selectTabIndex) {
            case 1:
                // Code 1 does not move the pager; it only asks for sign-out.
                showSignoutDialog();
                break;
            case 3:
            case 20:
                viewPager.setCurrentItem(AppHelper.activityTabIndex);
                break;
            case 4:
                viewPager.setCurrentItem(AppHelper.TAB_ALERTS);
                break;
            case 17:
                // Code 17 opens the cameras tab only when enrollment exists and its setup state is
                // 4; otherwise the pager stays where it is.
                ElleFenEnrollment enrollment = CommonCache.getInstance().getElleFenEnrollment();
                if (enrollment != null && enrollment.getSetupStateID() == 4) {
                    viewPager.setCurrentItem(AppHelper.camerasTabIndex);
                }
                break;
            case 18:
                viewPager.setCurrentItem(AppHelper.automationTabIndex);
                break;
            case 19:
                viewPager.setCurrentItem(AppHelper.gpsTabIndex);
                break;
            case 21:
                viewPager.setCurrentItem(AppHelper.camerasTabIndex);
                break;
            case 22:
                viewPager.setCurrentItem(AppHelper.partitionsTabIndex);
                break;
            case 23:
                viewPager.setCurrentItem(AppHelper.dispatchTabIndex);
                break;
            case 100:
                // Code 100 moves to the home page and, if the HomeFragment inside it is visible,
                // posts a UiThreadTask with code 13 to that fragment's view.
                Fragment fragment = pagerAdapter.getItem(0);
                viewPager.setCurrentItem(0);
                if (null != fragment) {
                    // Assumes the first page is a RootFragment, as getHomeFragment does.
                    FragmentManager fm = ((RootFragment) fragment).getChildFragmentManager();
                    HomeFragment homefragment = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
                    if (null != homefragment && homefragment.getIsVisible())
                        homefragment.requireView().post(new androidx.core.widget.UiThreadTask(13, homefragment));
                }
                break;
            case 2:
            // Code 2 and any unknown code go to the first page.
            default:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    /** Shows the tab for a navigation code (ViewUpdateRunnable, mode 0). */
    public void selectPage(int event) {
        navigateToTab(event);
    }

    public void scheduleMessage(int event) {
        // Delivers the navigation code 500 ms later through callbackHandler, inside a
        // ViewUpdateRunnable with mode 0.
        Runnable r = new ViewUpdateRunnable(this, event, 0);
        callbackHandler.postDelayed(r, 500);
    }

    /**
     * Tab fragments that want to hear reselection add themselves to tabReselectListeners.
     */
    public interface ReselectListener {
        void onReselected();

        /** The tab's own name for onReselected (the events tab). */
        default void onTabFragmentReselected() {
        }
    }

    /**
     * Tracks the tab being left so that onTabSelected knows from which side the locked partitions
     * tab was reached.
     */
    public final class TabChangeListener implements TabLayout.OnTabSelectedListener {
        public int lastTabPosition = 0;

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Logger.logDebug(TAG, "onTabReselected");
            if (tabReselectListeners.size() > 0) {
                // Each listener is called, and the app bar is expanded after each one while an
                // activity is present.
                for (MainFragment.ReselectListener listener : tabReselectListeners) {
                    listener.onReselected();
                    if (getActivity() != null) {
                        ((DashboardActivity) getActivity()).expandAppBar();
                    }
                }
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Selections made while this fragment is not visible change nothing, including the
            // drawer and the badge colours.
            if (!getIsVisible()) {
                return;
            }
            ((DashboardActivity) requireActivity()).selectNavigationItem(tab.getPosition());
            // The activity tab's count uses countbge with black text while selected, and countbgd
            // with white text while unselected.
            if (tab.getPosition() == AppHelper.activityTabIndex) {
                int textColor = androidx.core.content.ContextCompat.getColor(attachedContext, R.color.black_87_opacity);
                View tabCountView = tab.getCustomView();
                if (tabCountView != null) {
                    TCTextView tabCount = tabCountView.findViewById(R.id.tab_count);
                    tabCount.setBackgroundResource(R.drawable.countbge);
                    tabCount.setTextColor(textColor);
                }
            }
            if (tabsLocked) {
                // When locked, a selection of the partitions tab is bounced on in the direction of
                // travel: with the index at 2, coming from 1 goes to 3 and coming from 4 goes to
                // 1; if the last position equals the index, nothing moves.
                if (tab.getPosition() == AppHelper.partitionsTabIndex && lastTabPosition < AppHelper.partitionsTabIndex)
                    viewPager.setCurrentItem(AppHelper.partitionsTabIndex + 1);
                else if (tab.getPosition() == AppHelper.partitionsTabIndex && lastTabPosition > AppHelper.partitionsTabIndex)
                    viewPager.setCurrentItem(AppHelper.partitionsTabIndex - 1);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Saved before anything else so the next onTabSelected can compare against it.
            lastTabPosition = tab.getPosition();
            // Leaving the tab whose text matches the activity title expands the app bar and
            // cancels the events page's pending subscription.
            if (null != tab.getText() && tab.getText().toString().equalsIgnoreCase(attachedContext.getString(R.string.activity)) && getIsVisible()) {
                ((DashboardActivity) requireActivity()).expandAppBar();
                Fragment fragment = pagerAdapter.getItem(AppHelper.activityTabIndex);
                if (fragment != null && fragment instanceof EventsTabFragment) {
                    EventsTabFragment eventsTabFragment = (EventsTabFragment) fragment;
                    Logger.logDebug(EventsTabFragment.class.getSimpleName(), "cancelSubscription");
                    SubscriptionManager.INSTANCE.cancel(eventsTabFragment);
                }
            }
            if (tab.getPosition() == AppHelper.activityTabIndex) {
                int textColor = androidx.core.content.ContextCompat.getColor(attachedContext, R.color.white);
                View tabCountView = tab.getCustomView();
                if (tabCountView != null) {
                    TCTextView tabCount = tabCountView.findViewById(R.id.tab_count);
                    tabCount.setBackgroundResource(R.drawable.countbgd);
                    tabCount.setTextColor(textColor);
                }
            }
        }
    }
}
