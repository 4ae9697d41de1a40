/*
 * Shows the planned maintenance page in a JavaScript-enabled WebView under a toolbar with an up
 * arrow. The page comes from a "URL" argument or from ServerEnvironment.maintenanceUrl. Links
 * clicked inside stay in the same WebView, the progress bar appears when such a link loads, and it
 * is hidden when any page finishes.
 */
package com.caldeto.tc2.login.view;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.northstar.connect.R;

import config.ServerEnvironment;

public class PlannedMaintenanceFragment extends Fragment
{
    /**
     * Keeps navigation inside the fragment's WebView and drives the shared progressBar, which
     * onCreateView assigns before this client is attached.
     */
    public final class MaintenanceWebViewClient extends WebViewClient
    {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest webresourcerequest)
        {
            // Returning true after calling loadUrl stops the WebView from loading the request
            // itself, so each link loads once, through this call.
            progressBar.setVisibility(View.VISIBLE);
            webview.loadUrl(webresourcerequest.getUrl().toString());
            return true;
        }

        /**
         * The older string form of the same callback, overridden so both callback paths behave
         * alike.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webview, String s)
        {
            progressBar.setVisibility(View.VISIBLE);
            webview.loadUrl(s);
            return true;
        }

        @Override
        public final void onPageFinished(WebView webview, String s)
        {
            super.onPageFinished(webview, s);
            progressBar.setVisibility(View.GONE);
        }

    }


    public PlannedMaintenanceFragment()
    {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // Back is dispatched only for this item id. False is still returned, so the event is not
        // reported as handled here.
        if(menuitem.getItemId() == 0x102002c)
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Required so that the toolbar's up arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fragment_planned_maintenance, viewgroup, false);
        WebView webview = (WebView)view.findViewById(R.id.offline_webview);
        toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        progressBar = (ProgressBar)view.findViewById(R.id.webviewprogress);
        // The client is set before loadUrl, so the finish of the first page also hides the
        // progress bar.
        webview.setWebViewClient(new MaintenanceWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        BaseBundle arguments = getArguments();
        String url;
        // A "URL" argument overrides the page. Missing arguments or a missing key both fall back
        // to ServerEnvironment.maintenanceUrl.
        if(arguments != null)
            url = arguments.getString("URL", ServerEnvironment.maintenanceUrl);
        else
            url = ServerEnvironment.maintenanceUrl;
        webview.loadUrl(url);
        toolbar.setTitle(getString(R.string.planned_maintenance));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.leftarrow);
        AppCompatActivity activity = (AppCompatActivity)getActivity();
        // getActivity returns null when the fragment is not attached; the toolbar is then styled
        // but not installed as the action bar.
        if(activity != null)
        {
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        return view;
    }

    public Toolbar toolbar;
    public ProgressBar progressBar;
}
