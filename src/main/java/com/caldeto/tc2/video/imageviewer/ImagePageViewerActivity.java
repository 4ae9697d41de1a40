/*
 * Shows the images from AppUtils.queryPlayerImageUris in a swipeable pager with tabs, titled with
 * the title and date from the starting intent. When shouldFireViewedApi is set, each resume sends
 * a ViewAwarenessEventRequest. A reply with key 1066 then marks the event record as viewed. Back
 * deletes the player images and, when a record exists, returns its list position and the viewed
 * flag to the caller. The pager adapter reports download results and an empty image set through
 * the ImagePagerCallback methods.
 */
package com.caldeto.tc2.video.imageviewer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.caldeto.tc2.about.ParcelableExtras;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.events.ViewAwarenessEventRequest;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.northstar.connect.R;

import app.api.error.ApiFailedException;
import app.events.EventsDataManager;
import logging.Logger2;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;

public class ImagePageViewerActivity extends BaseActivity implements ImagePagerAdapter.ImagePagerCallback, SubscriptionCallback {

    public static final int DEFAULT_VALUE = 0;
    public String titleText;
    public String dateText;
    public EventRecord eventRecord;
    /**
     * Decides whether onResume sends the viewed request. It is also passed back to the caller on
     * back.
     */
    public boolean shouldFireViewedApi;
    /**
     * A single dialog is reused for every download message.
     */
    public ConfirmationDialogFragment confirmationDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_page_viewer);

        // Title, date, event record and viewed flag are restored after recreation.
        if (savedInstanceState != null) {
            titleText = savedInstanceState.getString("title");
            dateText = savedInstanceState.getString("date");
            eventRecord = savedInstanceState.getParcelable("IMAGE_VIEWER_EVENT_RECORD");
            shouldFireViewedApi = savedInstanceState.getBoolean("IMAGE_VIEWER_SHOULD_FIRE_VIEWED_API", false);
        } else {
            Intent intent = getIntent();
            titleText = intent.getStringExtra("title");
            dateText = intent.getStringExtra("date");
            // Android 13 and later use the ParcelableExtras helper; older versions read the extra
            // directly.
            if (AppUtils.isAndroid13OrLater()) {
                eventRecord = (EventRecord) ParcelableExtras.getEventRecordExtra(intent);
            } else {
                eventRecord = intent.getParcelableExtra("IMAGE_VIEWER_EVENT_RECORD");
            }
            shouldFireViewedApi = intent.getBooleanExtra("IMAGE_VIEWER_SHOULD_FIRE_VIEWED_API", false);
        }
    }

    @Override
    public void onBackPressedAction() {
        // The images are deleted whether or not a record exists.
        AppUtils.deletePlayerImages(this);
        // With no record no result is set, so the caller gets the default canceled result.
        if (eventRecord != null) {
            Intent intent = new Intent();
            intent.putExtra("dont_load_events", true);
            intent.putExtra("IMAGE_VIEWER_EVENT_RECORD_LIST_POSITION", eventRecord.getListPosition());
            intent.putExtra("IMAGE_VIEWER_SHOULD_FIRE_VIEWED_API", shouldFireViewedApi);
            // Echoes the caller's request code, or -1 when the intent has none.
            intent.putExtra("requestCode", getIntent().getIntExtra("requestCode", -1));
            setResult(Activity.RESULT_OK, intent);
        } else {
            Logger2.debug("ImagePageViewerActivity", "Event Record is null");
        }
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow is handled the same way as back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The toolbar, adapter and tabs are rebuilt on every resume. That re-queries the images and,
     * while the flag is set, sends the viewed request again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Setup the toolbar
        Toolbar mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setTitle(titleText);
            mToolbar.setNavigationIcon(R.drawable.leftarrow);
        }

        //Add Back Button
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set up the image viewer.
        ViewPager pager = findViewById(R.id.photos_viewpager);
        // If no images are found, the adapter's constructor calls onNoImages at once, which starts
        // leaving this screen.
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, dateText);
        pager.setAdapter(adapter);

        // Give the TabLayout the viewer
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Passing false means the tabs are not rebuilt automatically when the adapter's data
        // changes.
        tabLayout.setupWithViewPager(pager, false);

        if (shouldFireViewedApi && eventRecord != null) {
            SubscriptionManager.INSTANCE.makeRequest(new ViewAwarenessEventRequest(eventRecord.getEventRecordId()), EventsDataManager.getInstance(), this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", titleText);
        outState.putString("date", dateText);
        outState.putParcelable("IMAGE_VIEWER_EVENT_RECORD", eventRecord);
        outState.putBoolean("IMAGE_VIEWER_SHOULD_FIRE_VIEWED_API", shouldFireViewedApi);
    }

    @Override
    public void onDownloadFailed() {
        showConfirmationDialog(getString(R.string.msg_the_image_failed), getString(R.string.download_failed));
    }

    @Override
    public void onImageDownloaded() {
        showConfirmationDialog(getString(R.string.msg_the_image_was), getString(R.string.download_completed));
    }

    @Override
    public void onNoImages() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        // Replies arriving after the activity is destroyed are dropped.
        if (isDestroyed()) {
            return;
        }
        // Only the viewed reply (key 1066) changes state; it updates the record held here.
        if (1066 == response.getApiKey() && eventRecord != null) {
            Logger2.debug("ImagePageViewerActivity", "inside onCompleted and marking awareness event as viewed");
            eventRecord.setIsaViewedEvent(true);
        }
    }

    @Override
    public boolean onError2(int apiKey, Exception ex) {
        return false;
    }

    @Override
    public void onSubscribed(int subscriptionKey) {
        //do nothing

    }

    @Override
    public void onApiFailed(int apiKey, ApiFailedException ex) {
        //do nothing
    }

    /**
     * The dialog's content is replaced on each call. It is shown only when not already added, so a
     * second message while it is open only updates its text.
     */
    public void showConfirmationDialog(String message, String title) {
        if (confirmationDialog == null) {
            confirmationDialog = new ConfirmationDialogFragment();
        }
        // The only button label is passed in the second-button slot, so dismissing happens in
        // onCancelled, not onConfirmed.
        confirmationDialog.setDialogContent(title, message, null, getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {

            @Override
            public void onConfirmed(DialogInterface dialog) {

            }

            @Override
            public void onCancelled(DialogInterface dialog) {
                confirmationDialog.dismiss();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                Logger2.info("ImagePageViewerActivity", "writeToParcel");
            }

        });
        if (!confirmationDialog.isAdded()) {
            confirmationDialog.show(getSupportFragmentManager(), "confirmation_dialog");
        }
    }
}
