/*
 * Shows the reset password or reset username web page in a WebView and offers a button that opens
 * a chooser of installed mail apps. onCreateView picks the address from ServerEnvironment by a
 * bundle flag. It installs ResetWebViewClient so every link loads in the same WebView while a
 * progress bar tracks each load, and it enables the Up button only under ChangePasswordActivity.
 * onResume stores resumeTime and onPause reports the seconds since then as a duration tag.
 */
package com.caldeto.tc2.core.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import app.analytics.AppHelper;
import config.ServerEnvironment;
import com.caldeto.tc2.about.ParcelableExtras;
import com.caldeto.tc2.core.changepassword.ChangePasswordActivity;
import com.caldeto.tc2.core.utils.AppUtils;
import com.northstar.connect.R;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ResetUsernamePasswordFragment extends BaseFragment {
    public ProgressBar progressBar;
    public long resumeTime;

    /**
     * Both shouldOverrideUrlLoading overloads load the URL in this WebView and return true, so no
     * link leaves the fragment. onPageStarted shows the progress bar (0 is View.VISIBLE), and
     * onPageFinished shows the WebView and hides the bar (8 is View.GONE).
     */
    public final class ResetWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Logger.debug("y", webResourceRequest.getUrl().toString());
            webView.loadUrl(webResourceRequest.getUrl().toString());
            return true;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            Logger.debug("y", str);
            webView.loadUrl(str);
            return true;
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            BaseFragment.setViewVisibility(webView, 0);
            BaseFragment.setViewVisibility(ResetUsernamePasswordFragment.this.progressBar, 8);
        }

        @Override
        public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            BaseFragment.setViewVisibility(ResetUsernamePasswordFragment.this.progressBar, 0);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // If onPause runs before any onResume, resumeTime is still 0 and the seconds are counted
        // from the epoch.
        AppHelper.tagEventSingle(getContext(), "Forgot Username Password", "Duration", AppUtils.secondsSince(this.resumeTime));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumeTime = System.currentTimeMillis();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_reset_usename_password, viewGroup, false);
        // Builds the chooser in two passes. For example, mailto resolves to launchable apps A, B
        // and C, and the APP_EMAIL query returns B and D. A becomes the chooser target and B and C
        // become labelled extras. In the second pass B is skipped as already listed and D is
        // added, giving A plus B, C and D.
        inflate.findViewById(R.id.btn_open_my_email_inbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Logger.debug("y", "Enter onContactUsClick");
                Context context = ResetUsernamePasswordFragment.this.requireContext();
                Objects.requireNonNull(context);
                Intent mailIntent = new Intent("android.intent.action.VIEW", Uri.parse("mailto:"));
                PackageManager packageManager = context.getPackageManager();
                // The two branches differ only in the flags argument to queryIntentActivities,
                // chosen by AppUtils.shouldUseResolveInfoFlags.
                List<ResolveInfo> mailApps = AppUtils.shouldUseResolveInfoFlags()
                        ? context.getPackageManager().queryIntentActivities(mailIntent, ParcelableExtras.resolveInfoFlags())
                        : context.getPackageManager().queryIntentActivities(mailIntent, 0);
                ArrayList<LabeledIntent> extraIntents = new ArrayList<>();
                String chooserPackage = null;
                Intent chooserIntent = null;
                for (ResolveInfo info : mailApps) {
                    Intent launchIntent = packageManager.getLaunchIntentForPackage(info.activityInfo.packageName);
                    // Apps with no launch intent are left out of the chooser.
                    if (launchIntent != null) {
                        String packageName = info.activityInfo.packageName;
                        if (chooserPackage == null) {
                            // The first launchable mail app is the chooser's main target
                            chooserIntent = Intent.createChooser(launchIntent, context.getString(R.string.email_clients));
                            chooserPackage = packageName;
                            continue;
                        }
                        extraIntents.add(new LabeledIntent(launchIntent, packageName, info.loadLabel(packageManager), info.icon));
                    }
                }
                Intent emailAppIntent = new Intent("android.intent.action.MAIN");
                emailAppIntent.addCategory("android.intent.category.LAUNCHER");
                emailAppIntent.addCategory("android.intent.category.APP_EMAIL");
                List<ResolveInfo> emailApps = AppUtils.shouldUseResolveInfoFlags()
                        ? context.getPackageManager().queryIntentActivities(emailAppIntent, ParcelableExtras.resolveInfoFlags())
                        : context.getPackageManager().queryIntentActivities(emailAppIntent, 0);
                // When no mailto app was launchable, the chooser targets the APP_EMAIL launcher
                // intent itself and the merge loop is skipped, so no extra entries are added.
                if (chooserIntent == null) {
                    chooserIntent = Intent.createChooser(emailAppIntent, context.getString(R.string.email_clients));
                } else {
                    // Add the remaining e-mail apps that are not offered yet
                    for (ResolveInfo info : emailApps) {
                        String packageName = info.activityInfo.packageName;
                        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                        boolean alreadyListed = false;
                        for (LabeledIntent labeledIntent : extraIntents) {
                            // Duplicates are detected by package name, ignoring case.
                            if (labeledIntent.getSourcePackage().equalsIgnoreCase(packageName)) {
                                alreadyListed = true;
                                break;
                            }
                        }
                        if (!alreadyListed && (chooserPackage == null || !chooserPackage.equalsIgnoreCase(packageName))) {
                            extraIntents.add(new LabeledIntent(launchIntent, packageName, info.loadLabel(packageManager), info.icon));
                        }
                    }
                }
                LabeledIntent[] initialIntents = extraIntents.toArray(new LabeledIntent[extraIntents.size()]);
                if (chooserIntent != null) {
                    // EXTRA_INITIAL_INTENTS lists these intents as additional choices alongside
                    // the chooser's main target.
                    chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents);
                    try {
                        context.startActivity(chooserIntent);
                    } catch (ActivityNotFoundException e) {
                        Logger.error("UIUtils", "ActivityNotFoundException::", e);
                    }
                }
            }
        });
        // This static setting turns off remote debugging for every WebView in the process, not
        // just this one.
        WebView.setWebContentsDebuggingEnabled(false);
        WebView webView = (WebView) inflate.findViewById(R.id.resetwebview);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.webviewprogress);
        webView.setWebViewClient(new ResetWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        BaseBundle arguments = getArguments();
        String str = ServerEnvironment.resetPasswordUrl;
        // The password address is the default. Only a true username flag, as set by the
        // forgot-username button in ProblemSigningInFragment, switches to the username address;
        // missing arguments keep the default.
        if (arguments != null && arguments.getBoolean("com.tc.universal.BUNDLE_ARGUMENT_IS_FOR_RESET_USERNAME")) {
            str = ServerEnvironment.resetUsernameUrl;
        }
        webView.loadUrl(str);
        // The Up arrow appears only in the change-password flow; other hosts leave the action bar
        // as it is.
        if (getActivity() instanceof ChangePasswordActivity) {
            ActionBar actionBar = ((ChangePasswordActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } else {
            Logger.debug("y", "not the ChangePassword flow");
        }
        return inflate;
    }
}
