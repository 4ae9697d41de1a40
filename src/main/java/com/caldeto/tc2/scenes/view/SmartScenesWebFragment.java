/*
 * Hosts a web view that loads the smart scenes page with analytics headers, and shows an error
 * dialog when the main page fails to load while this tab is visible to the user. onCreateView
 * builds and configures the WebView and keeps it in webView, and onDestroy tears that same
 * instance down. The nested WebViewClient reads the fragment's visibility flags and its
 * errorDialog field, so a new dialog is not shown while an earlier one is still added or being
 * removed.
 */
package com.caldeto.tc2.scenes.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.view.BaseTabFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

import app.analytics.AppHelper;
import config.ServerEnvironment;
import logging.Logger2;

public class SmartScenesWebFragment extends BaseTabFragment {
    public static final int DEFAULT_FLAG;
    public ConfirmationDialogFragment errorDialog;
    public WebView webView;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override // com.caldeto.tc2.core.view.BaseTabFragment
    public boolean isActive() {
        // Active state follows the base class's userVisible flag, which the error handler also
        // checks before showing a dialog.
        return this.userVisible;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug("o", "Fragment Destoryed...");
        // webView is null if onCreateView never ran, and then teardown is skipped.
        WebView currentWebView = this.webView;
        if (currentWebView != null) {
            // Pauses and clears the view before destroy(), because no WebView method may be called
            // once it is destroyed.
            currentWebView.clearHistory();
            this.webView.onPause();
            this.webView.removeAllViews();
            this.webView.destroyDrawingCache();
            this.webView.destroy();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_smartscene, container, false);
        WebView sceneWebView = (WebView) rootView.findViewById(R.id.smartscene_webview);
        this.webView = sceneWebView;
        // Keeps ancestor containers from taking drag gestures, so the page can scroll and zoom
        // inside the web view.
        sceneWebView.setOnTouchListener(new DisallowInterceptTouchListener());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.setScrollBarStyle(33554432);
        this.webView.setScrollbarFadingEnabled(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // Mode 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW.
        this.webView.getSettings().setMixedContentMode(1);
        this.webView.setLayerType(2, null);
        this.webView.setWebChromeClient(new SmartScenesChromeClient());
        this.webView.setWebViewClient(new SmartScenesWebViewClient());
        // The map from localyticsParams() is sent as extra HTTP request headers on this initial
        // load.
        this.webView.loadUrl(ServerEnvironment.SMART_SCENES_URL, AppHelper.localyticsParams());
        return rootView;
    }

    public final class SmartScenesWebViewClient extends WebViewClient {
        public SmartScenesWebViewClient() {
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            int defaultFlag = SmartScenesWebFragment.DEFAULT_FLAG;
            Logger2.error("o", "Error loading the web view");
            // Only main-frame failures matter; a failed subresource such as an image is just
            // logged. The tab must be both visible and user-visible.
            if (request.isForMainFrame() && SmartScenesWebFragment.this.getIsVisible() && SmartScenesWebFragment.this.userVisible) {
                String errorString = SmartScenesWebFragment.this.getString(R.string.msg_unable_to_load_page);
                Fragment fragment = SmartScenesWebFragment.this.errorDialog;
                // A dialog that is still added or mid-removal blocks a new one. A dismissed dialog
                // that is fully removed is replaced. Visibility is checked again before showing.
                if (!(fragment != null && (fragment.isAdded() || fragment.isRemoving())) && SmartScenesWebFragment.this.getIsVisible()) {
                    SmartScenesWebFragment.this.errorDialog = new ConfirmationDialogFragment();
                    // Shows the unable-to-load message with the system OK label, and a listener
                    // whose OK only dismisses.
                    SmartScenesWebFragment.this.errorDialog.setContent(null, errorString, null, SmartScenesWebFragment.this.getString(android.R.string.ok), new PageErrorDialogListener());
                    // The dialog is shown on the parent fragment manager under the tag "error".
                    SmartScenesWebFragment.this.errorDialog.show(SmartScenesWebFragment.this.getParentFragmentManager(), "error");
                }
            }
        }
    }

    /**
     * Overrides nothing, so the web view gets default Chrome client behaviour.
     */
    public final class SmartScenesChromeClient extends WebChromeClient {
        public SmartScenesChromeClient() {
        }
    }
}
