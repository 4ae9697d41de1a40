package com.caldeto.tc2.video.unicorn.cliplist.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;
import standin.CameraState;

import start.AppStart;
import testsupport.SignedIn;

/** Issue "video and cameras", job 5: a camera's clips, opened from its live view. */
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
        Intent intent = CameraTabJobTest.tap(CameraTabJobTest.row(app, UnicornCamera.class));
        Activity live = Robolectric.buildActivity(UnicornWatchLiveStreamActivity.class, intent).setup().get();
        live.findViewById(R.id.record_clip_image).performClick();
        Intent next = Shadows.shadowOf(live).getNextStartedActivity();
        assertEquals(UnicornVideoClipsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UnicornVideoClipsActivity.class, next).setup().get();
    }

    @Test
    public void clipsListByDayAndDelete() throws Exception {
        Activity clips = clips();
        UnicornVideoClipsFragment list = (UnicornVideoClipsFragment) ((UnicornVideoClipsActivity) clips).getSupportFragmentManager()
                .findFragmentByTag("UnicornWatchLiveStreamFragment");
        // The camera's two clips, newest first, under their days.
        assertTrue(SignedIn.waitFor(() -> list.getClipList().stream().filter(c -> !c.isPlaceholder()).count() == 2));
        assertEquals("MEDIA7001", list.getClipList().stream().filter(c -> !c.isPlaceholder()).findFirst().get().getMediaId());
        AppStart.save(clips, new File("target/shots"), "clips");
        // Selecting the newest clip and deleting it removes it at the server and from the list.
        list.getBinding().cbEnableMultiSelection.setChecked(true);
        assertTrue(SignedIn.waitFor(() -> list.getBinding().clipList.findViewHolderForAdapterPosition(0) != null));
        list.getBinding().clipList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelected).performClick();
        list.getBinding().btnDelete.performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SignedIn.waitFor(() -> CameraState.clips(app.server, 4101).equals(List.of("MEDIA7002"))
                && list.getClipList().stream().filter(c -> !c.isPlaceholder()).count() == 1));
    }
}
