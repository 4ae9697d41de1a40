/*
 * Entry screen hosting a single LoginFragment tagged with its class name. onCreate picks the theme
 * before super.onCreate so it applies to the window, cancels every posted notification, hides the
 * action bar and adds the fragment only on first creation. Back while a login runs cancels the
 * fragment's login task and brings back the form instead of leaving. Back at any other time takes
 * the default path.
 */
package com.caldeto.tc2.login.view;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

import java.util.Objects;

import app.session.CommonCache;
import logging.Logger2;

public class LoginActivity extends BaseActivity {

    /**
     * The fragment is added and looked up under this same tag.
     */
    public final String loginFragmentTag = LoginFragment.class
            .getCanonicalName();
    public static boolean isLoginTransition;

    @Override
    public boolean isLogoutTimerRequired2() {
        return false;
    }

    @Override
    public void onBackPressedAction() {
        final LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager()
                .findFragmentByTag(loginFragmentTag);

        // With no fragment under the tag, back does nothing.
        if (loginFragment != null) {
            if (!loginFragment.loggingIn) {
                // The back callback is disabled first so this press takes the default back path;
                // onStart turns it on again.
                backPressedCallback.setEnabled(false);
                onBackPressed();
            } else {
                Logger2.debug("n", "Enter onBackKeyDown");
                if (loginFragment.loggingIn) {
                    // Cancels the task, clears the flag and swaps the progress layout for the
                    // form, then refreshes the login views.
                    loginFragment.loginTask.cancel();
                    loginFragment.loggingIn = false;
                    BaseFragment.setViewVisibility(loginFragment.progressLayout, View.GONE);
                    BaseFragment.setViewVisibility(loginFragment.loginLayout, View.VISIBLE);
                }
                loginFragment.updateLoginViews();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate. When the cache is not refreshed and no logo
        // bitmap is cached, the manifest theme stays.
        if (CommonCache.getInstance().refreshed) {
            setTheme(R.style.AppTheme);
        } else {
            Bitmap bitmap = CommonCache.getInstance().logoBitmap;

            if (bitmap != null) {
                Logger2.debug("time", "bitmap LRU hit success and applying appTheme");
                setTheme(R.style.AppTheme);
                // The cached logo becomes the window background while the layout loads.
                getWindow().getDecorView().setBackground(new BitmapDrawable(getResources(), bitmap));
            }
        }

        super.onCreate(savedInstanceState);
        NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing notification service throws here instead of skipping the clear.
        Objects.requireNonNull(notificationManager).cancelAll();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_login);

        if (savedInstanceState == null) {
            LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager()
                    .findFragmentByTag(loginFragmentTag);
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Reuses a fragment already registered under the tag, otherwise creates one; replace
            // keeps exactly one in the container.
            if (loginFragment == null) {
                loginFragment = new LoginFragment();

            }
            fragmentTransaction.replace(R.id.container,
                    loginFragment, loginFragmentTag);
            fragmentTransaction.commit();
        }
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Re-enabled on every start, since leaving through back disables it.
        setBackPressedEnabled(true);
    }
}
