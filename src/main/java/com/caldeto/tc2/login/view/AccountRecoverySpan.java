/*
 * Makes a span of text clickable so that a tap opens the in-app web view on the account recovery
 * page of the selected server. The session's current access token is passed as the recoveryToken
 * query parameter.
 */
package com.caldeto.tc2.login.view;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldeto.tc2.core.webview.view.WebViewActivity;

import config.ServerEnvironment;
import errors.AccessSession;
import logging.Logger2;

public final class AccountRecoverySpan extends ClickableSpan
{

    public final AccessSession account;
    public final LoginFragment fragment;

    public AccountRecoverySpan(LoginFragment loginfragment, AccessSession accesssession)
    {
        super();
        fragment = loginfragment;
        account = accesssession;
    }

    @Override
    public final void onClick(View view)
    {
        // The fragment's context both builds the intent and starts the activity, so the click
        // relies on that context still being valid.
        Intent intent = new Intent(fragment.context, WebViewActivity.class);
        String accessToken = account.tokens.getAccessToken();
        // The token is appended exactly as getAccessToken returns it, after
        // ServerEnvironment.baseUrl and the fixed path.
        String url = (new StringBuilder()).append(ServerEnvironment.baseUrl).append("/accountrecovery?recoveryToken=").append(accessToken).toString();
        // The access token is kept out of the log
        Logger2.log("n", (new StringBuilder()).append("[AccountRecover] URL: ").append(ServerEnvironment.baseUrl).append("/accountrecovery").toString());
        // "URL" is the same extra key that WalkThroughClickListener uses when it opens
        // WebViewActivity.
        intent.putExtra("URL", url);
        fragment.context.startActivity(intent);
    }
}
