/*
 * Hosts a WebView that loads the GPS page and lets that page pick an image through the system
 * chooser. When the page asks for a file, FileChooserChromeClient keeps the WebView's callback in
 * filePathCallback. Below Android 13 it first requests storage permission under code 111; then
 * openImageChooser builds a chooser offering camera capture into a FileProvider file plus image
 * selection. The launcher registered in onCreate returns the outcome to onActivityResult, which
 * passes a URI or null to the stored callback and clears it. ErrorWebViewClient shows one OK
 * dialog when the main page fails to load while the tab is visible.
 */
package com.caldeto.tc2.gps.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;
import androidx.activity.result.ActivityResultLauncher;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.core.utils.PermissionUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseTabFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

import app.analytics.AppHelper;
import config.ServerEnvironment;
import app.glide2.ImageUtils;
import logging.Logger2;
import app.view.BaseView;
import app.holder.ViewHolderSlot;

import com.northstar.connect.R;

import java.io.File;
import java.io.IOException;

public class GPSTabFragment extends BaseTabFragment implements ActivityResultCallback {
    public static final int DEFAULT_INDEX = 0;
    public WebView webView;
    public ViewHolderSlot presenter;
    public Context appContext;
    /**
     * A "file:" URI string for the camera output file, returned to the page when the chooser comes
     * back OK without a data URI.
     */
    public String capturedImagePath;
    public ActivityResultLauncher imageChooserLauncher;
    /**
     * The WebView's pending file request; each path that answers it here sets it back to null
     * afterwards.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Kept so that a second load error shows no new dialog while the first one is still added.
     */
    public ConfirmationDialogFragment errorDialog;

    @Override
    public void onPause() {
        super.onPause();
        Logger2.info("a", "onPause: GPSTabFragment");
        // tabStartTime comes from BaseTabFragment; the elapsed seconds are sent as the "Duration"
        // attribute of the module-view event.
        String lastTabDuration = AppUtils.secondsSince(tabStartTime);
        AppHelper.tagEventSingle(getContext(),
                "GPS - Module View", "Duration", lastTabDuration);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        androidx.activity.SoapRequests.logNumber("Inside PermisisonResult ", requestCode, "a");
        switch (requestCode) {
            // Matches the request code used in onShowFileChooser. On denial the page's request is
            // answered with null so its file input is released; on grant the chooser opens.
            case 111:
                if (!PermissionUtils.allGranted(grantResults)) {
                    UIUtils.showToast(DEFAULT_INDEX, getActivity(), appContext.getString(R.string.msg_you_cant_change));
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                    return;
                } else {
                    openImageChooser();
                    return;
                }
            default:
                return;
        }
    }

    public final class ErrorWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError
                error) {
            super.onReceivedError(view, request, error);

            Logger2.error("a", "Error loading the web view");

            // Only main-frame failures while the tab is shown lead to a dialog; errors on
            // subresources such as images or scripts are just logged.
            if (request.isForMainFrame() && getIsVisible() && userVisible) {
                final String errorMsg = getString(R.string.msg_unable_to_load_page);

                if (errorDialog == null || !errorDialog.isAdded()) {
                    if (!getIsVisible())
                        return;

                    errorDialog = new ConfirmationDialogFragment();
                    errorDialog.setContent(null, errorMsg, null, getString(android.R.string.ok),
                            new ConfirmationDialogFragment.OkCancelListener() {
                                @Override
                                public void writeToParcel(Parcel dest, int flags) {
                                    Logger2.debug("a", "writeToParcel");
                                }

                                @Override
                                public int describeContents() {
                                    return 0;
                                }

                                @Override
                                public void onCancelled(DialogInterface dialog) {
                                    // do nothing
                                }

                                @Override
                                public void onConfirmed(DialogInterface dialog) {
                                    // OK only closes the dialog; the page is not reloaded.
                                    dialog.dismiss();
                                }
                            });
                    errorDialog.show(requireActivity().getSupportFragmentManager(), "error");
                }
            }
        }
    }

    /**
     * The Class FileChooserChromeClient.
     */
    public final class FileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]>
                filePathCallback, final FileChooserParams fileChooserParams) {
            // A request still waiting from an earlier chooser is answered with null before it is
            // replaced, so the page is not left waiting on it.
            if (GPSTabFragment.this.filePathCallback != null) {
                GPSTabFragment.this.filePathCallback.onReceiveValue(null);
            }
            GPSTabFragment.this.filePathCallback = filePathCallback;
            final String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            // On Android 13 (TIRAMISU) and above READ_EXTERNAL_STORAGE is not checked and counts
            // as granted; below that it must already be held, or it is requested and the chooser
            // opens from onRequestPermissionsResult.
            final boolean isPermissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    || PermissionUtils.arePermissionsGranted(appContext, permissions);
            Logger2.debug("a", "Is Permission Granted " + isPermissionGranted);
            if (!isPermissionGranted) {
                PermissionUtils.requestPermissionsFromFragment(
                        GPSTabFragment.this, permissions, 111);
            } else {
                openImageChooser();
            }
            // true tells the WebView that this app handles the request and will answer
            // filePathCallback.
            return true;
        }
    }

    public void openImageChooser() {
        // When a camera app resolves, a photo file is created for it; if creating that file fails,
        // the camera intent is dropped and only image selection is offered.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = ImageUtils.createImageFile(appContext);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Logger2.error("a", "Image file creation failed", ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The page later gets this file-scheme URI, while the camera writes through the
                // content URI that FileProvider builds below.
                capturedImagePath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra("PhotoPath", capturedImagePath);

                // The authority must match the FileProvider authority configured for the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(appContext, "com.northstar.connect.provider", photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                takePictureIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            // An empty array keeps EXTRA_INITIAL_INTENTS set even when there is no camera option.
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.image_chooser));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        chooserIntent.putExtra("requestCode", 2990);
        // The outcome arrives in onActivityResult, because this fragment was registered as the
        // launcher's callback.
        imageChooserLauncher.launch(chooserIntent);
    }

    @Override
    public boolean isActive() {
        return userVisible;
    }

    @Override
    public BaseView getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Kept for string lookup, permission checks and photo file creation.
        appContext = context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view and is what getPresenter returns.
        presenter = new ViewHolderSlot(1);
        presenter.setView(this);
        // Registration has to happen here: the Activity Result API requires it before the fragment
        // is started.
        imageChooserLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_gps, container, false);
        FileLogger.log("TWM Invoked");
        GPSTabFragment.this.webView = v.findViewById(R.id.gps_webview);
        // A static setting that applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        GPSTabFragment.this.webView.getSettings().setJavaScriptEnabled(true);
        GPSTabFragment.this.webView.getSettings().setLoadWithOverviewMode(true);
        GPSTabFragment.this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        GPSTabFragment.this.webView.setScrollbarFadingEnabled(false);
        GPSTabFragment.this.webView.getSettings().setBuiltInZoomControls(true);
        GPSTabFragment.this.webView.getSettings().setAllowFileAccess(true);
        GPSTabFragment.this.webView.getSettings().setSupportZoom(true);
        GPSTabFragment.this.webView.getSettings().setDomStorageEnabled(true);
        // Mixed content is never allowed, so the page loads no plain-HTTP subresources into an
        // HTTPS page.
        GPSTabFragment.this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        GPSTabFragment.this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        GPSTabFragment.this.webView.setWebChromeClient(new FileChooserChromeClient());
        GPSTabFragment.this.webView.setWebViewClient(new ErrorWebViewClient());
        // The map from AppHelper.localyticsParams() is sent as extra HTTP request headers with the
        // initial load.
        GPSTabFragment.this.webView.loadUrl(ServerEnvironment.GPS_URL, AppHelper.localyticsParams());
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug("a", "Fragment Destoryed...");
        // Tears the WebView down in order: pause it, drop its children, then destroy it; it must
        // not be used after destroy().
        if (GPSTabFragment.this.webView != null) {
            GPSTabFragment.this.webView.clearHistory();
            GPSTabFragment.this.webView.onPause();
            GPSTabFragment.this.webView.removeAllViews();
            GPSTabFragment.this.webView.destroyDrawingCache();
            GPSTabFragment.this.webView.destroy();
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Cast is needed because the raw callback is registered for StartActivityForResult, which
        // yields an ActivityResult.
        ActivityResult activityResult = (ActivityResult) result;
        Uri[] resultUri = null;
        // Any result code other than RESULT_OK leaves resultUri null, which the page receives as
        // "no file chosen".
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (filePathCallback == null) {
                return;
            }
            Intent data = activityResult.getData();
            // No data URI means the camera path was taken, so the prepared photo path is returned;
            // otherwise the picked content URI is.
            if (data == null || data.getDataString() == null) {
                resultUri = new Uri[]{Uri.parse(capturedImagePath)};
            } else {
                resultUri = new Uri[]{Uri.parse(data.getDataString())};
            }
        }
        filePathCallback.onReceiveValue(resultUri);
        filePathCallback = null;
    }
}
