/*
 * Follows an installer's link from the browser to the installer's first-use screen. The link must
 * resolve to ParseDeepLinkActivity, which starts sign-in; once signed in, login starts
 * FtuiInstallerActivity with the link's guid as its token. Each screen is built from the intent
 * the one before it started.
 */
package com.caldeto.tc2.ftui.installer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.caldeto.tc2.core.view.ParseDeepLinkActivity;
import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.CommonCache;
import testsupport.SignedIn;

/** An installer's link opens sign-in, which then starts the installer's first-use flow. */
@RunWith(RobolectricTestRunner.class)
public class InstallerDeepLinkJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // Cleared after the sign-in setup so this test starts with an empty shared cache.
        CommonCache.getInstance().clearCache();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    @Test
    public void linkSignsInToTheInstallerFlow() {
        // The guid is the value the installer screen must receive as its token.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.url + "ftui?guid=G-1&url=https://an.example/x"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolved through the app's manifest, as the system would for a browser link.
        android.content.pm.ResolveInfo handler = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(link, 0);
        assertEquals(ParseDeepLinkActivity.class.getName(), handler.activityInfo.name);
        ParseDeepLinkActivity parse = Robolectric.buildActivity(ParseDeepLinkActivity.class, link).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(parse).getNextStartedActivity()).setup().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        // Peeking leaves the intent queued for the next line to take.
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FtuiInstallerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G-1", next.getStringExtra("com.tc.universal.INTENT_EXTRA_FTUI_TOKEN"));
        FtuiInstallerActivity installer = Robolectric.buildActivity(FtuiInstallerActivity.class, next).setup().get();
        // The installer's flow counts as started once its go-home button shows.
        assertTrue(SignedIn.waitFor(() -> installer.findViewById(R.id.got_to_tc_home) != null
                && installer.findViewById(R.id.got_to_tc_home).isShown()));
    }
}
