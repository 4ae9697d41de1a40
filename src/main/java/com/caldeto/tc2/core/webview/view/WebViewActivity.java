/*
 * Hosts a WebViewFragment for a URL passed in the launching intent and reports back to the caller
 * when the user leaves. onCreate copies the URL, the fragment name and two flags from the intent
 * into the fragment's arguments, and sets the toolbar title. Back and the toolbar's up arrow both
 * finish with RESULT_OK and an intent built from the "requestCode" extra, except in partner
 * authentication mode, where no result is set here. A launch without a URL finishes at once with
 * RESULT_CANCELED.
 */
package com.caldeto.tc2.core.webview.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

import logging.Logger;

public class WebViewActivity extends BaseActivity {
    public String title;
    public String fragmentName;
    /**
     * Read from the intent only when a URL is present; otherwise it stays false, so back and up
     * then set RESULT_OK.
     */
    public boolean partnerAuthentication = false;

    /**
     * Overrides backPressed action
     */
    @Override
    public final void onBackPressedAction() {
        Logger.debug(WebViewActivity.class.getName(), "onBackPressed() home");
        if (!partnerAuthentication) {
            // A missing "requestCode" extra is passed on as -1.
            setResult(RESULT_OK, AppUtils.createRequestCodeIntent(getIntent().getIntExtra("requestCode", -1)));
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        String url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("webview_title");
        fragmentName = getIntent().getStringExtra("FRAGMENT NAME");

        if (url != null) {
            Fragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();

            bundle.putString("FRAGMENT NAME", fragmentName);
            bundle.putString("URL", url);
            bundle.putBoolean("should_finish_activity_on_cancel_callback",
                    getIntent().getBooleanExtra("should_finish_activity_on_cancel_callback", false));
            // Kept in the field as well as in the arguments because onBackPressedAction and
            // onOptionsItemSelected read it to decide whether to set a result.
            partnerAuthentication = getIntent().getBooleanExtra("partner_authentication", false);
            bundle.putBoolean("partner_authentication", partnerAuthentication);
            webViewFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // After a recreation the fragment manager restores the fragment added earlier, and
            // adding again would put a second one in the container; in that case the new fragment
            // built above is unused.
            if (savedInstanceState == null) {
                transaction.add(R.id.container, webViewFragment, "a");
                transaction.commit();
            }

        } else {
            setResult(RESULT_CANCELED, AppUtils.createRequestCodeIntent(getIntent().getIntExtra("requestCode", -1)));
            // finish() does not return from this method, so the toolbar setup below still runs for
            // this launch.
            finish();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(R.drawable.leftarrow);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            Logger.debug(WebViewActivity.class.getName(), "onOptionsItemSelected home");
            if (!partnerAuthentication) {
                setResult(RESULT_OK, AppUtils.createRequestCodeIntent(getIntent().getIntExtra("requestCode", -1)));
            }
            finish();
        }
        // The activity finishes for the home item, yet the return value still comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }
}
