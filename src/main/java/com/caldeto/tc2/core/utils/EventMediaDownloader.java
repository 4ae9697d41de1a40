/*
 * Opens or downloads the media of the event in currentVideo for the events tab. openEventMedia
 * sorts the event by type and either starts the video player at once or queues image downloads
 * through DownloadManager (names containing ".mp4" go to CamerasManager.downloadClip), and each
 * queued download's id is recorded against its event record id in downloadIdToEventId. Once
 * registered, DownloadCompleteReceiver turns each completion broadcast into a DownloadRequest sent
 * through SubscriptionManager. handleDownloadComplete takes a DownloadResponse, drops that id from
 * the map and, when no other download of the same event remains, opens an image viewer or shows a
 * toast. currentVideo must be set first, and the host must be an EventsTabFragment because every
 * use casts it.
 */
package com.caldeto.tc2.core.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;

import app.analytics.AppHelper;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.camera2.CamerasManager;
import eventlists.EventRecordLists;
import app.location.LocationUtils;
import logging.Logger2;
import location.RequestHandler;
import eventtypes.ViewFinder;

import com.caldeto.tc2.core.data.model.request.download.DownloadRequest;
import com.caldeto.tc2.core.data.model.response.download.DownloadResponse;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.videoplayer.VideoPlayerActivity;
import com.caldeto.tc2.events.adapter.EventsTabFragment;
import com.caldeto.tc2.events.data.model.EventVideoURL;
import com.caldeto.tc2.video.imageviewer.ImagePageViewerActivity;
import com.caldeto.tc2.video.imageviewer.ImagePlayerActivity;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

public final class EventMediaDownloader {

    /**
     * Used for strings, activity intents, system services and receiver registration.
     */
    public final Context context;
    /**
     * Cast to EventsTabFragment wherever it is used, so a host of any other type throws
     * ClassCastException at the first progress, error or list call.
     */
    public final EventsHost eventsHost;
    /**
     * Passed with apiConfig to SubscriptionManager.makeRequest for each completed download.
     */
    public final RequestHandler apiService;
    public final SubscriptionCallback apiConfig;

    /**
     * Download id to event record id. An event with several images has several keys sharing one
     * value, and handleDownloadComplete treats the event as finished only when none of them are
     * left.
     */
    @SuppressLint("UseSparseArrays")
    public final HashMap<Long, Long> downloadIdToEventId = new HashMap<>();

    public static final int unusedFlag = 0;

    public interface EventsHost {}

    /**
     * openEventMedia sets it to 100. handleDownloadComplete opens a viewer only while it is 100
     * and otherwise toasts "download completed".
     */
    public int pendingMode;

    /**
     * The event being opened. openEventMedia is the only method here that checks it for null;
     * downloadImages, playEventVideo and the success branch of handleDownloadComplete dereference
     * it directly.
     */
    public EventVideoURL currentVideo;

    /**
     * Chooses ImagePageViewerActivity over ImagePlayerActivity on success, and is reset to false
     * after the page viewer is launched.
     */
    public boolean isPageViewer;

    /**
     * Sent with videoSource to the page viewer as the "title" and "date" extras.
     */
    public String title;

    public String videoSource;

    /**
     * Non-null once registerDownloadReceiver has run, which keeps it from registering twice.
     */
    public DownloadCompleteReceiver downloadReceiver;

    public EventMediaDownloader(
            RequestHandler apiService,
            SubscriptionCallback apiConfig,
            Context context,
            EventsHost eventsHost) {
        this.apiService = apiService;
        this.apiConfig = apiConfig;
        this.context = context;
        this.eventsHost = eventsHost;
    }

    public final void openEventMedia(ActivityResultLauncher<Intent> selectImageFileIntentResultLauncher) {
        // play mode, checked again when the download completes
        pendingMode = 100;

        // pendingMode is already 100 at this point, even though nothing is opened.
        if (currentVideo == null) {
            return;
        }

        // The eventId field of EventVideoURL carries the media URL used below.
        String videoUrl = currentVideo.eventId;

        // A code of -1 makes showLoadError show the generic loading-error dialog.
        if (videoUrl == null || videoUrl.isEmpty()) {
            showLoadError(-1);
            return;
        }

        Logger2.debug("p0", "videoUrl: " + videoUrl);

        EventRecord eventRecord = currentVideo.eventRecord;
        int eventTypeId = (int) eventRecord.getEventType();
        Logger2.debug("p0", "eventTypeId " + eventTypeId);

        // Four groups of types: video or image list, snapshot frames, one type that only downloads
        // images, and one region-dependent type. Any other type is only logged, and the progress
        // status is left unchanged.
        switch (eventTypeId) {
            case 11003:
            case 20505:
            case 20506:
            case 20100:
            case 20101:
            case 80003:
            case 81004:
            case 81008:
            case 20537:
            case 20515:
            case 20516:
            case 20517:
            case 20518:
            case 20519:
            case 20520:
            case 20512:
            case 20527:
            case 81014:
            case 81015:
            case 81016:
            case 81017:
            case 81018:
            case 81019:
            case 81020:
            case 81021:
            case 80007:
            case 80008:
            case 81050:
            case 81051:
            case 81039:
                // Video type 2 means the event is a set of images. They are downloaded with the
                // page viewer off, so completion opens ImagePlayerActivity. Any other video type
                // plays the URL directly, with no download.
                if (eventRecord.getVideoType() == 2) {
                    eventRecord.setProgressStatus(true);
                    downloadImages(eventRecord, false, currentVideo);
                } else {
                    trackMotionViewerEvent(eventRecord.getCameraType(), true, true);
                    playEventVideo(eventRecord, videoUrl, selectImageFileIntentResultLauncher);
                }
                break;

            case 60005:
            case 20600:
            case 20521:
            case 11002:
                eventRecord.setProgressStatus(true);
                isPageViewer = true;
                title = context.getString(R.string.snapshot);
                // The frame count. With 3, three frames are downloaded with fileindex 0 to 2; with
                // 0 or less, one image is downloaded from the bare URL.
                int index = currentVideo.index;
                trackMotionViewerEvent(eventRecord.getCameraType(), true, false);
                downloadImageFrames(index, eventRecord, currentVideo, false);
                break;

            case 20102:
                // The progress status is not set here, so downloadEventFile goes ahead only if the
                // record already has it; otherwise each image ends in a download error.
                downloadImages(eventRecord, false, currentVideo);
                break;

            case 60003:
                eventRecord.setProgressStatus(true);
                isPageViewer = true;
                title = context.getString(R.string.disarm);
                // In that region the URL list is downloaded for the page viewer; elsewhere frames
                // are fetched by index.
                if (LocationUtils.isEmeaRegion()) {
                    downloadImages(eventRecord, true, currentVideo);
                } else {
                    downloadImageFrames(currentVideo.index, eventRecord, currentVideo, false);
                }
                break;

            default:
                Logger2.debug("p0", "Unexpected event type ID received " + eventTypeId);
                break;
        }
    }

    /**
     * Queues one file. It refuses with the generic error (code -1) when the URL is empty or the
     * record's progress status is false. On success the download id is recorded in the map and on
     * the record. A flag of 1 shows a notification on completion; any other value hides it.
     */
    public final void downloadEventFile(EventRecord eventRecord, String videoUrl, String localFileName, int flag) {
        if ((videoUrl == null || videoUrl.isEmpty()) || !eventRecord.getProgressStatus()) {
            showDownloadError(-1, eventRecord.getEventRecordId());
            return;
        }
        Logger2.debug("p0", "videoUrl: " + videoUrl);
        try {
            // The check matches ".mp4" anywhere in the name, not only at the end.
            if (localFileName.contains(".mp4")) {
                String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + localFileName;
                CamerasManager.downloadClip(videoUrl, filepath, String.valueOf(eventRecord.getEventRecordId()), new ClipSaveCallback(this, eventRecord, filepath));

                // The clip call returns no DownloadManager id, so a random long is made to key the
                // map entry for this event.
                long downloadId = new Random().nextLong();
                // The record keeps only the latest id and URL; for a multi-image event the earlier
                // ids live only in the map.
                eventRecord.setEventDownloadId(downloadId);
                eventRecord.setVideoUrl(videoUrl);
                trackDownload(downloadId, eventRecord.getEventRecordId());
            } else {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
                request.setTitle(eventRecord.getEvent());
                request.setDescription(eventRecord.getEvent());
                if (flag == 1) {
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                } else {
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                }

                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, localFileName);
                request.setMimeType("image/jpeg");
                Logger2.debug("p0", "download queued for Download" + localFileName);
                // requireNonNull throws NullPointerException if the download service is missing,
                // and that exception is not caught below.
                long downloadId = Objects.requireNonNull(downloadManager).enqueue(request);
                eventRecord.setEventDownloadId(downloadId);
                eventRecord.setVideoUrl(videoUrl);
                trackDownload(downloadId, eventRecord.getEventRecordId());
            }
        } catch (IllegalStateException exception) {
            Logger2.warn("p0", exception.toString());
        }
    }

    /**
     * Queues one hidden download per URL in currentVideo.videoUrls; the URL list comes from
     * currentVideo, not from the argument. Names join the record id and the index with no
     * separator: event "Motion", record 42, image 3 gives "/PlayerImages/Motion_423.jpg".
     */
    public final void downloadImages(EventRecord eventRecord, boolean isPageViewer, EventVideoURL eventVideoURL) {
        videoSource = eventVideoURL.thumbnailUrl;
        this.isPageViewer = isPageViewer;

        // A null or empty list queues nothing, and progress stays as the caller set it.
        if (currentVideo.videoUrls != null) {
            int fileSize = currentVideo.videoUrls.size();
            Logger2.debug("p0", "fileSize: " + fileSize);
            if (fileSize > 0) {
                for (int i = 0; i < fileSize; i++) {
                    String fileName = "/PlayerImages/" + eventRecord.getEvent() + "_" + eventRecord.getEventRecordId() + i + ".jpg";
                    downloadEventFile(eventRecord, currentVideo.videoUrls.get(i), fileName, 0);
                }
            }
        }
    }

    /**
     * Frame URLs are eventId + cameraName + "&fileindex=" + i. With isDownload true the file goes
     * straight into Downloads with a visible completion notification; otherwise it goes under
     * /PlayerImages/ with the notification hidden.
     */
    public final void downloadImageFrames(int index, EventRecord eventRecord, EventVideoURL eventVideoURL, boolean isDownload) {
        videoSource = eventVideoURL.thumbnailUrl;
        String videoUrl = eventVideoURL.eventId;
        if (index > 0) {
            for (int i = 0; i < index; i++) {
                String imageUrl = videoUrl + eventVideoURL.cameraName + "&fileindex=" + i;
                String fileName;
                int flag;
                if (isDownload) {
                    fileName = eventRecord.getEvent() + "_" + eventRecord.getEventRecordId() + i + ".jpg";
                    flag = 1;
                } else {
                    fileName = "/PlayerImages/" + eventRecord.getEvent() + "_" + eventRecord.getEventRecordId() + i + ".jpg";
                    flag = 0;
                }
                downloadEventFile(eventRecord, imageUrl, fileName, flag);
            }
        } else {
            String fileName;
            int flag;
            if (isDownload) {
                fileName = eventRecord.getEvent() + "_" + eventRecord.getEventRecordId() + ".jpg";
                flag = 1;
            } else {
                fileName = "/PlayerImages/" + eventRecord.getEvent() + "_" + eventRecord.getEventRecordId() + ".jpg";
                flag = 0;
            }
            downloadEventFile(eventRecord, videoUrl, fileName, flag);
        }
    }

    public final class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger2.debug("p0", "ACTION_DOWNLOAD_COMPLETE");

            // A broadcast without the extra yields -1, which matches no tracked download.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            onVideoDownloadReceived(downloadId);
        }
    }

    /**
     * Wraps the id and context in a DownloadRequest and sends it through SubscriptionManager with
     * the final flag true. The result is not handled here.
     */
    private void onVideoDownloadReceived(long downloadId) {
        Logger2.debug("p0", "onVideoDownloadReceived downloadId");
        DownloadRequest request = new DownloadRequest(downloadId, context);
        SubscriptionManager.INSTANCE.makeRequest(request, apiService, apiConfig, true);
    }

    /**
     * Finishes one download. A null response does nothing, an unknown id leaves eventId at -1, and
     * states other than 100, 101 and 102 fall through the switch with no effect.
     */
    public final void handleDownloadComplete(
            DownloadResponse downloaded,
            ActivityResultLauncher selectImageFileIntentResultLauncher) {
        Logger2.debug("p0", "handleVideoEventFileDownloadComplete: state:");

        if (downloaded == null) {
            return;
        }

        long downloadId = downloaded.getDownloadRequestId();
        long eventId = -1L;

        // The entry is removed before the success check, so containsValue below asks only whether
        // other downloads of the same event are still pending.
        if (downloadIdToEventId.containsKey(downloadId)) {
            eventId = downloadIdToEventId.get(downloadId);
            downloadIdToEventId.remove(downloadId);
        }

        int state = downloaded.getDownloadState();

        switch (state) {
            // download successful
            case 100:
                Logger2.debug("p0", "Inside DOWNLOAD_SUCCESSFUL:" + eventId + ", downloadid: " + downloaded.getDownloadRequestId());

                // Example: event 7 queued ids 11 and 12. When 11 completes, 12 still maps to 7, so
                // nothing happens; when 12 completes, the progress is hidden and the viewer opens
                // once.
                if (eventId != -1L && !downloadIdToEventId.containsValue(eventId)) {
                    ((EventsTabFragment) eventsHost).hideProgress();
                    ((EventsTabFragment) eventsHost).updateDownloadedEvent(eventId, null);

                    if (pendingMode == 100) {
                        if (isPageViewer) {
                            isPageViewer = false;
                            // Tells the page viewer whether to fire its viewed call for this event
                            // type.
                            boolean isViewedEvent = ViewFinder.isViewedEvent(currentVideo.eventRecord
                                    .getEventType());
                            Intent intent = new Intent(context, ImagePageViewerActivity.class);
                            intent.putExtra(
                                    "IMAGE_VIEWER_SHOULD_FIRE_VIEWED_API", isViewedEvent);
                            intent.putExtra("IMAGE_VIEWER_EVENT_RECORD",
                                    currentVideo.eventRecord);
                            intent.putExtra("date", videoSource);
                            intent.putExtra("title", title);
                            intent.putExtra("requestCode", 4);
                            selectImageFileIntentResultLauncher.launch(intent);
                        } else {
                            Intent intent = new Intent(context, ImagePlayerActivity.class);
                            intent.putExtra("requestCode", 4);
                            selectImageFileIntentResultLauncher.launch(intent);
                        }
                    } else {
                        UIUtils.showToast(0, context,
                                context.getString(R.string.download_completed));
                    }
                }
                break;

            // download failed
            case 102:
                UIUtils.showToast(0, context, context.getString(R.string.download_failed));
                // One failed image drops every remaining id of its event. Later successes for that
                // event then find no entry and show nothing.
                if (eventId != -1L) {
                    removeDownloadId(eventId);
                }
                break;

            // nothing to download
            case 101:
                UIUtils.showToast(0, context, context.getString(R.string.msg_there_is_no));
                if (eventId != -1L) {
                    removeDownloadId(eventId);
                }
                break;
        }
    }

    private void playEventVideo(EventRecord eventRecord, String videoUrl, ActivityResultLauncher<Intent> selectImageFileIntentResultLauncher) {
        // The player's event type comes from currentVideo, while the list is chosen from the
        // argument; openEventMedia passes currentVideo's record, so the two agree there.
        long videoEventTypeId = currentVideo.eventRecord.getEventType();
        long eventTypeId = eventRecord.getEventType();
        EventRecordLists eventRecordLists = ((EventsTabFragment) eventsHost).getEventRecordLists();
        ArrayList<EventRecord> eventRecords;
        // The first matching category wins, checked in this order: clip, image or viewed,
        // doorbell, partner, alarm.
        if (ViewFinder.isClipEvent(eventTypeId)) {
            eventRecords = eventRecordLists.clipEventRecords;
        } else if (ViewFinder.isImageEvent(eventTypeId) || ViewFinder.isViewedEvent(eventTypeId)) {
            eventRecords = eventRecordLists.imageEventRecords;
        } else if (ViewFinder.isDoorbellEvent(eventTypeId)) {
            eventRecords = eventRecordLists.doorbellEventRecords;
        } else if (ViewFinder.isPartnerEvent(eventTypeId)) {
            eventRecords = eventRecordLists.partnerEventRecords;
        } else if (ViewFinder.isAlarmEvent(eventTypeId)) {
            eventRecords = eventRecordLists.alarmEventRecords;
        } else {
            eventRecords = null;
        }

        long eventRecordId = currentVideo.eventRecord.getEventRecordId();
        int eventRecordListPosition = eventRecord.getListPosition();
        // With an empty URL or no matching category nothing is launched and no error is shown.
        if (!videoUrl.isEmpty() && eventRecords != null) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_VIDEO_URL", videoUrl);
            intent.putExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_VIDEO_EVENT_TYPE", videoEventTypeId);
            intent.putExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_EVENT_RECORDS", eventRecords);
            intent.putExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_EVENT_RECORD_ID", eventRecordId);
            intent.putExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_EVENT_RECORD_LIST_POSITION", eventRecordListPosition);
            intent.putExtra("requestCode", 4);
            selectImageFileIntentResultLauncher.launch(intent);
        }
    }

    /**
     * Hides progress and shows an error dialog through the host. Every code except -8017 gets the
     * generic loading-error text.
     */
    public final void showLoadError(int errorCode) {
        Logger2.debug("p0", "ApiErrorCode: " + errorCode);
        ((EventsTabFragment) eventsHost).hideProgress();
        String message;
        String title;
        // -8017: the event media is no longer stored
        if (errorCode == -8017) {
            title = context.getString(R.string.clip_not_available);
            message = context.getString(R.string.msg_we_only_store);
        } else {
            title = context.getString(R.string.loading_error);
            message = context.getString(R.string.msg_there_was_an);
        }

        ((EventsTabFragment) eventsHost).showErrorDialog(title, message);
    }

    /**
     * Hides progress, clears the event's download marker through updateDownloadedEvent(eventId,
     * null) and toasts a message. -8017 selects the storage message; every other code gets the
     * generic one.
     */
    public final void showDownloadError(int errorCode, long eventId) {
        ((EventsTabFragment) eventsHost).hideProgress();
        ((EventsTabFragment) eventsHost).updateDownloadedEvent(eventId, null);
        int messageId = R.string.msg_there_was_a_error;
        if (errorCode == -8017) {
            messageId = R.string.msg_we_only_store;
        }
        UIUtils.showToast(0, context, context.getString(messageId));
    }

    /**
     * Registers at most once per instance. Senders must hold the INTERNET permission. On Android
     * 13 and later the overload that takes a flags argument is used, with value 2.
     */
    public final void registerDownloadReceiver() {
        if (downloadReceiver == null) {
            downloadReceiver = new DownloadCompleteReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                        downloadReceiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                        Manifest.permission.INTERNET,
                        null,
                        2);
            } else {
                IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                context.registerReceiver(downloadReceiver, filter, Manifest.permission.INTERNET, null);
            }
        }
    }

    /**
     * The argument is compared with map values, so it is an event record id: every pending
     * download of that event is forgotten, and progress is hidden.
     */
    public final void removeDownloadId(long downloadId) {
        ((EventsTabFragment) eventsHost).hideProgress();
        ((EventsTabFragment) eventsHost).updateDownloadedEvent(downloadId, null);
        // removeAll on the values view removes the matching entries from the map itself.
        downloadIdToEventId.values().removeAll(Collections.singleton(downloadId));
    }

    public final void trackDownload(long downloadId, long eventRecordId) {
        Logger2.debug("p0", "downloadID:" + downloadId);
        // An id that is already present is overwritten with the new event id.
        downloadIdToEventId.put(downloadId, eventRecordId);
    }

    /** The events tab's name for trackMotionViewerEvent (a download: camera type, play, video). */
    public final void downloadImages(String cameraType, boolean isNotLive, boolean isVideo) {
        trackMotionViewerEvent(cameraType, isNotLive, isVideo);
    }

    /** The host the downloader reports to (the events tab). */
    public final EventsHost getHost() {
        return eventsHost;
    }

    /** Downloads all frames of the event, as many as the URL's index gives. */
    public final void downloadImageFrames(EventRecord eventRecord, boolean isDownload, EventVideoURL eventVideoURL) {
        // The frame count comes from the URL's index; 0 or less downloads a single image.
        downloadImageFrames(eventVideoURL.index, eventRecord, eventVideoURL, isDownload);
    }

    /** Downloads the given number of frames of the event. */
    public final void downloadImageFramesByCount(int count, EventRecord eventRecord, EventVideoURL eventVideoURL, boolean isDownload) {
        downloadImageFrames(count, eventRecord, eventVideoURL, isDownload);
    }


    /**
     * Tags an analytics event only for the one camera type it compares against; null and other
     * types do nothing. isNotLive picks the Play or Download name, and isVideo picks "Video" or
     * "Snapshot". openEventMedia sends Play/Video for video events and Play/Snapshot for frame
     * events.
     */
    public final void trackMotionViewerEvent(String cameraType, boolean isNotLive, boolean isVideo) {
        if (cameraType != null) {
            String eventName;
            String eventType;
            if (cameraType.equals("Motion Viewer")) {
                if (isNotLive) {
                    eventName = "Motion Viewer Event Play";
                } else {
                    eventName = "Motion Viewer Event Download";
                }
                if (isVideo) {
                    eventType = "Video";
                } else {
                    eventType = "Snapshot";
                }
                Logger2.debug("f", "event name = " + eventName + ", value = " + eventType);
                AppHelper.tagEventSingle(
                        context,
                        eventName,
                        "Event Type",
                        eventType);
            }
        }
    }
}
