/*
 * Tests that open events from the Activity tab and check the image screens they lead to.
 * MediaStandIn, registered under the "media" authority, answers the app's media store queries and
 * inserts with files on disk. completeDownloads acts as the system's download manager by fetching
 * each queued request itself. open taps an event's row and keeps completing downloads until a
 * screen starts, because the viewer starts only after its files are in.
 */
package com.caldeto.tc2.video.imageviewer;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.events.adapter.ActivityTabJobTest;
import com.caldeto.tc2.events.adapter.EventsAdapter;
import com.caldeto.tc2.events.adapter.EventsTabFragment;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.CameraState;
import testsupport.SignedIn;

/** A video PIR event's snapshots open in the image viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ImageViewerJobTest {

    private SignedIn app;
    private MediaStandIn media;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // Robolectric registers the provider under the authority "media", so content URIs with
        // that authority reach this instance, and the test can read its saved list afterwards.
        media = Robolectric.setupContentProvider(MediaStandIn.class, "media");
    }

    @After
    public void stop() {
        app.close();
    }

    /** The device's media store: the files under Downloads/PlayerImages by their index, and the images saved to it (ids from 1000). */
    public static class MediaStandIn extends ContentProvider {
        /**
         * The files inserted so far, in insert order; an image's id is 999 plus its place here
         * counted from one.
         */
        final java.util.List<File> saved = new java.util.ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // listFiles gives null when the folder does not exist yet; the loop then adds no rows
            // and the cursor is empty.
            File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PlayerImages").listFiles();
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            for (int i = 0; files != null && i < files.length; i++) {
                cursor.addRow(new Object[] {i});
                File file = files[i];
                // The copy of the file made above is what the lambda captures, since i changes on
                // each pass; opening the URI that ends in /i then reads that file.
                Shadows.shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(ContentUris.withAppendedId(uri, i), () -> {
                    try {
                        return new java.io.FileInputStream(file);
                    } catch (java.io.FileNotFoundException e) {
                        throw new AssertionError(e);
                    }
                });
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The file is named by the display name the app passes, under Pictures; mkdirs is
            // needed because the folder may not exist in a fresh test.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), values.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            saved.add(file);
            // The first insert makes saved hold one file, so its id is 999 + 1 = 1000; the second
            // gets 1001.
            Uri image = ContentUris.withAppendedId(uri, 999 + saved.size());
            Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(image, () -> {
                try {
                    return new java.io.FileOutputStream(file);
                } catch (java.io.FileNotFoundException e) {
                    throw new AssertionError(e);
                }
            });
            return image;
        }
        /**
         * Every URI reports the same type, whatever it names.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The system's downloads: fetches each queued request's address into its destination and tells the app it is done. */
    private static int completeDownloads(DashboardActivity dashboard, int done) throws Exception {
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) dashboard.getSystemService(DownloadManager.class));
        // Request ids are taken as indexes in queue order, and done counts the ones already
        // finished; after a first call with two requests returns 2, the next call handles only
        // requests 2 and up.
        for (long id = done; id < downloads.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = Shadow.extract(downloads.getRequest(id));
            File file = new File(request.getDestination().getPath());
            file.getParentFile().mkdirs();
            // The request's address is fetched directly, and an existing file is overwritten.
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The status is set before the broadcast, so a status check that the app makes on
            // receiving it already sees success.
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            dashboard.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        return downloads.getRequestCount();
    }

    /** Taps the event's row on the Activity tab and completes the downloads it asks for; the screen it opens. */
    private Intent open(long event, String text) throws Exception {
        DashboardActivity dashboard = app.dashboard();
        EventsTabFragment tab = (EventsTabFragment) ActivityTabJobTest.openTab(dashboard, dashboard.getString(R.string.activity));
        assertTrue(SignedIn.waitFor(() -> ActivityTabJobTest.shows(tab.getView(), text)));
        int at = 0;
        while (tab.getMEventsAdapter().events.get(at).getEventRecordId() != event) at++;
        // Draining screens started earlier leaves only what the tap starts to be read below.
        while (Shadows.shadowOf(dashboard).getNextStartedActivity() != null) {
            // The dashboard's own first screens (coach marks).
        }
        Tap.tap(((EventsAdapter.DownloadEventViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(at)).itemLayout);

        // One-element arrays, because the polling lambda cannot assign local variables.
        int[] done = {0};
        Intent[] viewer = {null};
        // Each poll first completes any newly queued downloads and then looks for a started
        // screen.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                done[0] = completeDownloads(dashboard, done[0]);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            viewer[0] = Shadows.shadowOf(dashboard).getNextStartedActivity();
            return viewer[0] != null;
        }));
        return viewer[0];
    }

    @Test
    public void pirEventPagesItsSnapshots() throws Exception {
        Intent viewer = open(CameraState.pirEvent(app.server, 3), "Video PIR snapshots");
        assertEquals(ImagePageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        ImagePageViewerActivity images = Robolectric.buildActivity(ImagePageViewerActivity.class, viewer).setup().get();
        ViewPager pager = images.findViewById(R.id.photos_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first page shows its snapshot; its save puts the image in the media store.
        assertTrue(SignedIn.waitFor(() -> pager.getChildCount() > 0
                && ((android.widget.ImageView) pager.getChildAt(0).findViewById(R.id.image)).getDrawable() != null));
        Tap.tap(pager.getChildAt(0).findViewById(R.id.download));

        // The first inserted file is non-empty only if the app wrote the image through the
        // registered output stream.
        assertTrue(media.saved.get(0).length() > 0);
        start.AppStart.save(images, new File("target/shots"), "pir-images");
    }

    /** An older camera's image-sequence event plays its images one after another. */
    @Test
    public void imageSequencePlays() throws Exception {
        // An image event with three images; the seek bar's max matches that count.
        Intent intent = open(CameraState.imageEvent(app.server, 20100, "Motion Viewer video", 3), "Motion Viewer video");
        assertEquals(ImagePlayerActivity.class.getName(), intent.getComponent().getClassName());
        ImagePlayerActivity player = Robolectric.buildActivity(ImagePlayerActivity.class, intent).setup().get();
        android.widget.SeekBar frames = player.findViewById(R.id.seekBar);
        assertEquals(3, frames.getMax());
        // Progress reaching 3, the max, means playback has run to the last frame with a picture
        // shown.
        assertTrue(SignedIn.waitFor(() -> frames.getProgress() == 3
                && ((android.widget.ImageView) player.findViewById(R.id.screenshot)).getDrawable() != null));
        // The times beside the bar: the frame shown and the last one.
        assertEquals("00:03 00:03", ((android.widget.TextView) player.findViewById(R.id.start_time)).getText() + " "
                + ((android.widget.TextView) player.findViewById(R.id.end_time)).getText());
    }
}
