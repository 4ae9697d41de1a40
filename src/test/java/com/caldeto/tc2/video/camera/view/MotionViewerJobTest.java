package com.caldeto.tc2.video.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.video.model.camera.MotionViewerCamera;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.CameraState;
import testsupport.SignedIn;

/** Issue "video and cameras", job 3: a motion viewer takes a video on demand (Record now, with the user's code). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MotionViewerJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void recordNowAsksTheViewerForAVideo() throws Exception {
        CameraState.otherFamilies(app.server);
        // Record now is offered once the viewer's status tells that it makes clips.
        RecyclerView.ViewHolder row = CameraTabJobTest.row(app, c -> c instanceof MotionViewerCamera && ((MotionViewerCamera) c).isGenerateClipEnabled());
        Activity dashboard = (Activity) row.itemView.getContext();
        CameraTabJobTest.menu(row, R.string.record_now);
        // The keypad asks the user's code.
        Intent keypad = Shadows.shadowOf(dashboard).getNextStartedActivity();
        Shadows.shadowOf(dashboard).receiveResult(keypad, Activity.RESULT_OK, new Intent(keypad)
                .putExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE", "1234"));
        assertTrue(SignedIn.waitFor(() -> CameraState.asked(app.server, 4601).equals(List.of("VOD"))));
    }
}
