package com.caldeto.tc2.core.webview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.ProblemSigningInActivity;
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

/**
 * Job 11: help pages; the sign-in FAQ opens in the app's web view when no help SDK is set up, and
 * the dashboard drawer's live chat opens the chat page there.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesJobTest {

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
    public void signInFaqOpensTheHelpPage() {
        LoginActivity login = app.loginScreen().get();
        login.findViewById(R.id.problem_signing_in).performClick();
        ProblemSigningInActivity help = Robolectric.buildActivity(ProblemSigningInActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        help.findViewById(R.id.btn_signin_faq).performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webview_layout);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("help-center"));
    }

    @Test
    public void drawerLiveChatOpensTheChatPage() {
        DashboardActivity dashboard = app.dashboard();
        WebViewActivity chat = SignedIn.fromDrawer(dashboard, R.id.live_chat, WebViewActivity.class);
        WebView web = chat.findViewById(R.id.webview_layout);
        assertEquals(app.url + "livechat", shadowOf(web).getLastLoadedUrl());
    }
}
