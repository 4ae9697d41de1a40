/*
 * Hosts the problem-signing-in screens in R.id.container and keeps the toolbar title in step with
 * currentPage (1 to 3), including across recreation. Both the system back action and the toolbar
 * home arrow go through navigateBack, which either swaps the container content or leaves for
 * LoginActivity. The logout timer and session tracking apply only while CommonCache holds a
 * session id.
 */
package com.caldeto.tc2.core.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import logging.Logger2;
import app.session.CommonCache;

import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

public class ProblemSigningInActivity extends BaseActivity {

    public Toolbar toolbar;
    /**
     * Page whose title the toolbar shows (1, 2 or 3); saved under page_displayed.
     */
    public int currentPage = 1;

    @Override
    public final boolean isLogoutTimerRequired2() {
        return CommonCache.getInstance().sessionId != null;
    }

    @Override
    public final void onBackPressedAction() {
        navigateBack();
    }

    @Override
    public final boolean isSessionTracked() {
        return CommonCache.getInstance().sessionId != null;
    }

    public final void navigateBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // When a fragment with this tag is in the manager, back replaces the container content
        // with a new ProblemSigningInFragment and resets the page and its title to 1; otherwise
        // back leaves this activity.
        boolean result = fragmentManager.findFragmentByTag("com.caldeto.tc2.core.view.y") != null;
        if (result) {
            Logger2.debug(ProblemSigningInActivity.class.getSimpleName(), "Removing reset username fragment");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            ProblemSigningInFragment problemSigningInFragment = new ProblemSigningInFragment();
            fragmentTransaction.replace(R.id.container, problemSigningInFragment, "problem_signing_in");
            fragmentTransaction.commit();
            toolbar.setTitle(getString(R.string.problems_signing_in));
            currentPage = 1;
        } else {
            // Opens LoginActivity with two boolean extras set to true, then finishes this activity
            // so it is not left under the login screen.
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("com.tc.universal.INTENT_EXTRA_CLEAR_SCREEN_CONTENTS", true);
            intent.putExtra("com.tc.universal.INTENT_EXTRA_DO_NOT_SHOW_ANIMATION", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blank_common);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.problems_signing_in));
        toolbar.setNavigationIcon(R.drawable.leftarrow);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Only a fresh start adds the fragment; after recreation the FragmentManager restores the
        // fragments itself, so only the title has to be set again from the saved page.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            ProblemSigningInFragment problemSigningInFragment = new ProblemSigningInFragment();
            fragmentTransaction.add(R.id.container, problemSigningInFragment, "problem_signing_in");
            fragmentTransaction.commit();
        } else {
            // getInt gives 0 when the key is missing; that falls to the default branch, which
            // keeps the title set above.
            currentPage = savedInstanceState.getInt("page_displayed");
            switch (currentPage) {
                case 1:
                    toolbar.setTitle(getString(R.string.problems_signing_in));
                    break;
                case 2:
                    toolbar.setTitle(R.string.forgot_your_username);
                    break;
                case 3:
                    toolbar.setTitle(R.string.forgot_password);
                    break;
                default:
                    Logger2.warn(ProblemSigningInActivity.class.getSimpleName(), "No Action Taken");

            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch ((item.getItemId())) {
            // The home arrow acts like back; the call still falls through to the superclass.
            case android.R.id.home:
                Logger2.debug(ProblemSigningInActivity.class.getSimpleName(), "onOptionsItemSelected home");
                navigateBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the page so onCreate can restore the matching title.
        savedInstanceState.putInt("page_displayed", currentPage);
    }
}
