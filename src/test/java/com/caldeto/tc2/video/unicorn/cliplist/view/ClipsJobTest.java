package com.caldeto.tc2.video.unicorn.cliplist.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.events.filter.view.FiltersActivity;
import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import standin.CameraState;

import start.AppStart;
import testsupport.SignedIn;

/** A camera's clips, opened from its live view: listed by day, filtered, played, downloaded, rated, deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ClipsJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The clips screen of the Driveway camera, reached from its live view's clips button. */
    private Activity clips() {
        Intent intent = CameraTabJobTest.tap(app, UnicornCamera.class::isInstance);
        Activity live = Robolectric.buildActivity(UnicornWatchLiveStreamActivity.class, intent).setup().get();
        assertTrue(SignedIn.waitFor(() -> live.findViewById(R.id.record_clip_image).isShown())); // once the stream shows
        Tap.tap(live.findViewById(R.id.record_clip_image));

        Intent next = Shadows.shadowOf(live).getNextStartedActivity();
        assertEquals(UnicornVideoClipsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UnicornVideoClipsActivity.class, next).setup().get();
    }

    private static UnicornVideoClipsFragment list(Activity clips) {
        UnicornVideoClipsFragment list = (UnicornVideoClipsFragment) ((UnicornVideoClipsActivity) clips).getSupportFragmentManager()
                .findFragmentByTag("UnicornWatchLiveStreamFragment");
        // The camera's two clips, newest first, under their days.
        assertTrue(SignedIn.waitFor(() -> list.getClipList().stream().filter(c -> !c.isPlaceholder()).count() == 2));
        return list;
    }

    /** The row of the clip with the media id, once laid out. */
    private static View row(UnicornVideoClipsFragment list, String mediaId) {
        int at = 0;
        while (!list.getClipList().get(at).getMediaId().equals(mediaId)) at++;
        int position = at;
        list.getBinding().clipList.scrollToPosition(position);
        assertTrue(SignedIn.waitFor(() -> list.getBinding().clipList.findViewHolderForAdapterPosition(position) != null));
        return list.getBinding().clipList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void clipsListByDayAndDelete() throws Exception {
        Activity clips = clips();
        UnicornVideoClipsFragment list = list(clips);
        assertEquals("MEDIA7001", list.getClipList().stream().filter(c -> !c.isPlaceholder()).findFirst().get().getMediaId());
        // The newest clip's day heads it, as its time at the server reads (the stand-in's times are UTC).
        String day = java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d", java.util.Locale.getDefault())
                .format(CameraState.clipTime(app.server, 4101, "MEDIA7001").atZone(java.time.ZoneOffset.UTC));
        View header = list.getClipsItemHelper().cache.getHeaderView(list.getBinding().clipList.getChildViewHolder(row(list, "MEDIA7001")));
        assertEquals(day, ((android.widget.TextView) header.findViewById(R.id.title)).getText().toString());
        AppStart.save(clips, new File("target/shots"), "clips");
        // Selecting the newest clip and deleting it removes it at the server and from the list.
        Tap.check(list.getBinding().cbEnableMultiSelection, true);
        assertTrue(SignedIn.waitFor(() -> list.getBinding().clipList.findViewHolderForAdapterPosition(0) != null));
        Tap.tap(list.getBinding().clipList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelected));
        // The delete bar lies on the screen while the clip list rests.
        assertTrue(SignedIn.waitFor(() -> list.getBinding().btnDelete.getHeight() > 0));
        int[] at = new int[2];
        list.getBinding().btnDelete.getLocationInWindow(at);
        assertTrue(at[1] + list.getBinding().btnDelete.getHeight() <= clips.getWindow().getDecorView().getHeight());

        Tap.tap(list.getBinding().btnDelete);

        assertTrue(SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getHeight() > 0));
        Tap.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(SignedIn.waitFor(() -> CameraState.clips(app.server, 4101).equals(List.of("MEDIA7002"))
                && list.getClipList().stream().filter(c -> !c.isPlaceholder()).count() == 1));
    }

    /** A clip deleted before the playing one leaves the playing clip at its new place, first in the list. */
    @Test
    public void deleteBeforeThePlayingClip() throws Exception {
        Activity clips = clips();
        UnicornVideoClipsFragment list = list(clips);
        Tap.tap(row(list, "MEDIA7002").findViewById(R.id.layout_video));
        assertTrue(SignedIn.waitFor(() -> "MEDIA7002".equals(list.getCurrentClip().getMediaId()) && list.getClipPosition() == 1));
        Tap.check(list.getBinding().cbEnableMultiSelection, true);
        Tap.tap(row(list, "MEDIA7001").findViewById(R.id.cbSelected));
        assertTrue(SignedIn.waitFor(() -> list.getBinding().btnDelete.getHeight() > 0));
        Tap.tap(list.getBinding().btnDelete);
        assertTrue(SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getHeight() > 0));
        Tap.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(SignedIn.waitFor(() -> CameraState.clips(app.server, 4101).equals(List.of("MEDIA7002"))
                && list.getClipList().stream().filter(c -> !c.isPlaceholder()).count() == 1));
        assertEquals("MEDIA7002", list.getCurrentClip().getMediaId());
        assertEquals(0, list.getClipPosition());
    }

    /** A delete the server cannot be reached for ends in the delete error; the clip stays. */
    @Test
    public void deleteWithoutTheServerSaysItFailed() throws Exception {
        Activity clips = clips();
        UnicornVideoClipsFragment list = list(clips);
        Tap.check(list.getBinding().cbEnableMultiSelection, true);
        assertTrue(SignedIn.waitFor(() -> list.getBinding().clipList.findViewHolderForAdapterPosition(0) != null));
        Tap.tap(list.getBinding().clipList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelected));
        assertTrue(SignedIn.waitFor(() -> list.getBinding().btnDelete.getHeight() > 0));
        Tap.tap(list.getBinding().btnDelete);
        assertTrue(SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getHeight() > 0));
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        app.server.stop(); // the phone loses its connection
        String error = clips.getString(R.string.delete_error);
        java.util.function.BooleanSupplier told = () -> ShadowAlertDialog.getLatestAlertDialog() != confirm
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && error.contentEquals(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("uncaught exceptions", "[]", SignedIn.uncaughtWhile(() -> Tap.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE)), told));
        assertTrue(told.getAsBoolean());
        assertEquals(List.of("MEDIA7001", "MEDIA7002"), CameraState.clips(app.server, 4101));
    }

    /** An intent as the system hands it to another screen: through a parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(FiltersActivity.class.getClassLoader());
        return copy;
    }

    /** The filter screen's event types come from the server; picking Person lists only the person clip. */
    @Test
    public void filterByType() throws Exception {
        Activity clips = clips();
        UnicornVideoClipsFragment list = list(clips);
        Tap.tap(list.getBinding().btnFilter);

        // The screens started so far (the clips screen itself among them), up to the filter screen.
        ShadowActivity.IntentForResult[] started = {null};
        assertTrue(SignedIn.waitFor(() -> (started[0] = Shadows.shadowOf(clips).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(FiltersActivity.class.getName())));
        ShadowActivity.IntentForResult asked = started[0];
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, parcelled(asked.intent)).setup().get();
        ExpandableListView types = filters.findViewById(R.id.events_filters_list);
        String event = filters.getString(R.string.event);
        assertTrue(SignedIn.waitFor(() -> CameraTabJobTest.texts(types).contains(event)));
        // The event types' group opens; Person is ticked.
        for (int i = types.getChildCount() - 1; i >= 0; i--) {
            if (CameraTabJobTest.texts(types.getChildAt(i)).contains(event)) Tap.tapRow(types, types.getFirstVisiblePosition() + i);
        }
        assertTrue(SignedIn.waitFor(() -> CameraTabJobTest.texts(types).contains("Person")));
        for (int i = 0; i < types.getChildCount(); i++) {
            if (CameraTabJobTest.texts(types.getChildAt(i)).contains("Person")) Tap.tap(types.getChildAt(i).findViewById(R.id.checked_item));
        }
        AppStart.save(filters, new File("target/shots"), "clip-filters");
        Tap.tap(filters.findViewById(R.id.done));

        Shadows.shadowOf(clips).receiveResult(asked.intent, Shadows.shadowOf(filters).getResultCode(), parcelled(Shadows.shadowOf(filters).getResultIntent()));
        assertTrue(SignedIn.waitFor(() -> list.getClipList().stream().filter(c -> !c.isPlaceholder()).map(c -> c.getMediaId())
                .collect(java.util.stream.Collectors.toList()).equals(List.of("MEDIA7001"))));
    }

    /** A tapped row plays its clip; its menu's download saves the server's clip in Downloads. */
    @Test
    public void playAndDownload() throws Exception {
        Activity clips = clips();
        UnicornVideoClipsFragment list = list(clips);
        Tap.tap(row(list, "MEDIA7002").findViewById(R.id.layout_video));

        assertTrue(SignedIn.waitFor(() -> "MEDIA7002".equals(list.getCurrentClip().getMediaId())
                && "7002".equals(list.getClipListAdapter().getSelectedClipId()) && list.getBinding().clipVideo.getPlayer().isPlaying()));
        Tap.tap(row(list, "MEDIA7002").findViewById(R.id.more_settings));

        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(list.getString(R.string.download_clip))) Tap.tap(menu.getMenu(), menu.getMenu().getItem(i).getItemId());
        }
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Motion_4101_7002.mp4");
        assertTrue(SignedIn.waitFor(() -> saved.length() > 0));
        assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("stand-in clip MEDIA7002"));
    }

    /**
     * The clip menu's Rate item, then the playing person clip's feedback button, rate what it shows; each rating reaches
     * the server (the menu first: the feedback view takes the clip list's place, and no close of it brings the list back).
     */
    @Test
    public void rateTheDetection() throws Exception {
        Activity clips = clips();
        UnicornVideoClipsFragment list = list(clips);
        // The clip menu's Rate item asks whether the person was identified rightly; a thumbs up reaches the server.
        Tap.tap(row(list, "MEDIA7001").findViewById(R.id.more_settings));

        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(list.getString(R.string.rate_object_detection))) menu.getMenu().getItem(i).getClass().getMethod("invoke").invoke(menu.getMenu().getItem(i));
        }
        androidx.fragment.app.FragmentManager screens = ((UnicornVideoClipsActivity) clips).getSupportFragmentManager();
        assertTrue(SignedIn.waitFor(() -> screens.findFragmentByTag("ActivityFeedback") instanceof app.unicorn.settings.FeedbackFragment));
        assertTrue(SignedIn.waitFor(() -> ((app.unicorn.settings.FeedbackFragment) screens.findFragmentByTag("ActivityFeedback")).getMBindingFeedback().menuButton.getHeight() > 0));
        Tap.tap(((app.unicorn.settings.FeedbackFragment) screens.findFragmentByTag("ActivityFeedback")).getMBindingFeedback().menuButton);

        assertTrue(SignedIn.waitFor(() -> List.of().equals(CameraState.clipRating(app.server, 4101, "MEDIA7001"))));

        // The player's controls fade out (as the player's own timeout hides them); the feedback button shows.
        list.getBinding().clipVideo.showController();
        list.getBinding().clipVideo.hideController();
        assertTrue(SignedIn.waitFor(() -> list.getBinding().ibFeedback.getVisibility() == View.VISIBLE));
        Tap.tap(list.getBinding().ibFeedback);

        assertTrue(SignedIn.waitFor(() -> list.getBinding().feedbackView.getBinding().getVehicleImageView().getHeight() > 0));
        Tap.tap(list.getBinding().feedbackView.getBinding().getVehicleImageView());

        Tap.tap(list.getBinding().feedbackView.getBinding().submitButton);

        assertTrue(SignedIn.waitFor(() -> String.valueOf(CameraState.clipRating(app.server, 4101, "MEDIA7001")).contains("Vehicle")));
        AppStart.save(clips, new File("target/shots"), "clip-rated");
    }
}
