package com.caldeto.tc2.about;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldeto.tc2.core.utils.LogFileManager;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.events.adapter.ActivityTabJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import app.session.CommonCache;
import standin.AccountState;
import testsupport.SignedIn;

/**
 * About from the dashboard's drawer shows the server's service version; its privacy row
 * the privacy statement of the session details, its EULA row the server's EULA text, its licences
 * row the licences the app ships, each with the packages under it; Send logs offers the zipped log
 * files to the mail app.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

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
    public void drawerAboutShowsTheServiceVersion() {
        DashboardActivity dashboard = app.dashboard();
        AboutActivity about = SignedIn.fromDrawer(dashboard, R.id.about, AboutActivity.class);
        TextView version = about.findViewById(R.id.api_version_name);
        assertTrue(SignedIn.waitFor(() -> version.getText().toString().equals("6.47.3.standin")));
    }

    @Test
    public void privacyShowsThePrivacyStatement() {
        AboutActivity about = SignedIn.fromDrawer(app.dashboard(), R.id.about, AboutActivity.class);
        Tap.tap(about.findViewById(R.id.privacy_item_layout));

        assertTrue(SignedIn.waitFor(() -> about.findViewById(R.id.webview_layout) != null));
        WebView web = about.findViewById(R.id.webview_layout);
        assertEquals(app.url + "html5/privacy", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void eulaShowsTheServersText() {
        AboutActivity about = SignedIn.fromDrawer(app.dashboard(), R.id.about, AboutActivity.class);
        Tap.tap(about.findViewById(R.id.eula_item_layout));

        assertTrue(SignedIn.waitFor(() -> about.findViewById(R.id.eula_text) != null && ((TextView) about
                .findViewById(R.id.eula_text)).getText().toString().contains("End user licence agreement")));
    }

    @Test
    public void licencesOpenEachLicence() {
        AboutActivity about = SignedIn.fromDrawer(app.dashboard(), R.id.about, AboutActivity.class);
        Tap.tap(about.findViewById(R.id.license_item_layout));

        assertTrue(SignedIn.waitFor(() -> about.findViewById(R.id.licenses_list) instanceof ListView
                && ((ListView) about.findViewById(R.id.licenses_list)).getChildCount() > 0));
        Tap.tap(((ListView) about.findViewById(R.id.licenses_list)).getChildAt(0));

        assertTrue(SignedIn.waitFor(() -> ActivityTabJobTest.shows(about.findViewById(R.id.packages_list), "AndroidX")));
    }

    @Test
    public void sendLogsMailsTheZippedLogFiles() throws Exception {
        // A new app process has no log manager of an earlier test (this one's files are new).
        LogFileManager.instance = null;
        // The location offers Send logs; the row shows where its video service takes Unicorn cameras.
        AccountState.unicornService(app.server);
        DashboardActivity dashboard = app.dashboard();
        // One mail app on the device.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        AboutActivity about = SignedIn.fromDrawer(dashboard, R.id.about, AboutActivity.class);
        View row = about.findViewById(R.id.send_logs_item_layout);
        assertEquals(View.VISIBLE, row.getVisibility());
        Tap.tap(row);

        // The chooser among the other screens started meanwhile (coach marks).
        Intent[] started = new Intent[1];
        assertTrue(SignedIn.waitFor(() -> (started[0] = shadowOf(about).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(started[0].getAction())));
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mail.app.Compose", send.getComponent().getClassName());
        Uri zip = (Uri) send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertTrue(zip.getPath().endsWith("/Logs.zip"));
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(new File(about.getFilesDir(), "Logs.zip")))) {
            assertTrue(in.getNextEntry().getName().startsWith("Log_"));
        }
    }
}
