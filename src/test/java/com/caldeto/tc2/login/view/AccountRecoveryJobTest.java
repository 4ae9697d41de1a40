/*
 * Marks demo on the server as needing account recovery, signs in, and waits for the error text to
 * hold exactly one clickable link. Clicking the link starts a WebViewActivity, which is built from
 * the login screen's started intent. Its web view must have loaded the server's accountrecovery
 * path with the server's recovery token, and the page served there must name the demo account.
 * CommonCache is cleared before and after the test, so no cached session carries across tests.
 */
package com.caldeto.tc2.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldeto.tc2.core.webview.view.HelpPagesJobTest;
import com.caldeto.tc2.core.webview.view.WebViewActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.CommonCache;
import standin.AccountState;
import testsupport.SignedIn;

/** A 403 on sign-in offers account recovery; its link opens the server's page with the token. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryJobTest {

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
    public void forbiddenSignInLinksToAccountRecovery() {
        AccountState.mustRecoverAccount(app.server, "demo");
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        TextView error = login.findViewById(R.id.error_text);
        // Both conditions must hold: a plain, unstyled error string fails the wait, and so do zero
        // links or two links.
        assertTrue(SignedIn.waitFor(() -> error.getText() instanceof Spanned
                && ((Spanned) error.getText()).getSpans(0, error.length(), ClickableSpan.class).length == 1));
        ((Spanned) error.getText()).getSpans(0, error.length(), ClickableSpan.class)[0].onClick(error);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webview_layout);
        // The expected URL is the server's base url joined to the recovery path, with the token
        // the server issued for demo.
        assertEquals(app.url + "accountrecovery?recoveryToken=" + AccountState.recoveryToken(app.server),
                shadowOf(web).getLastLoadedUrl());
        assertTrue(HelpPagesJobTest.served(shadowOf(web).getLastLoadedUrl()).contains("accountrecovery of demo"));
    }
}
