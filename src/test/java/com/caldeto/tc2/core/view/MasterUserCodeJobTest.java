/*
 * Has the test server report a master user code change before the dashboard loads. The test then
 * polls for the dialog fragment, checks its message, presses its positive button and polls until
 * no dialog under that tag is showing. CommonCache is cleared around the test so nothing cached
 * from another test is reused.
 */
package com.caldeto.tc2.core.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.CommonCache;
import standin.AccountState;
import testsupport.SignedIn;

/** A changed master user code is told to a user who is not the master user, once. */
@RunWith(RobolectricTestRunner.class)
public class MasterUserCodeJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CommonCache.getInstance().clearCache();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    @Test
    public void dashboardTellsOfTheChangedMasterUserCode() {
        AccountState.masterUserCodeSync(app.server, 2);
        DashboardActivity dashboard = app.dashboard();
        // The dialog appears after the dashboard's account data arrives, so it is polled for.
        assertTrue(SignedIn.waitFor(() -> dialog(dashboard) != null));
        AlertDialog dialog = dialog(dashboard);
        assertEquals(dashboard.getString(R.string.msg_the_master_user),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Tap.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // The lookup runs again on each poll, so a dialog still or again showing under the same
        // tag keeps this wait from passing.
        assertTrue(SignedIn.waitFor(() -> dialog(dashboard) == null));
    }

    /**
     * Returns the dialog only when its fragment exists, has created its dialog and that dialog is
     * showing. Any other case gives null, so one helper serves both the wait for the dialog to
     * appear and the wait for it to go.
     */
    private static AlertDialog dialog(DashboardActivity dashboard) {
        DialogFragment f = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("master_user_code_change_dialog");
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? (AlertDialog) f.getDialog() : null;
    }
}
