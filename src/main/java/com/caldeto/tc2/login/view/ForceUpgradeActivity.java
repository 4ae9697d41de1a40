/*
 * Hosts ForceUpgradeFragment with the toolbar shadow hidden and no logout timer. Back does not
 * return to an earlier screen. Instead it starts LoginActivity with the fill-screen-contents extra
 * set to true and finishes this one.
 */
package com.caldeto.tc2.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.home.view.ForceUpgradeFragment;
import com.northstar.connect.R;

public class ForceUpgradeActivity extends BaseActivity {

    @Override
    public boolean isLogoutTimerRequired2() {
        return false;
    }

    @Override
    public void onBackPressedAction() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("com.tc.universal.INTENT_EXTRA_FILL_SCREEN_CONTENTS",
                true);
        startActivity(loginIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_common);
        View shadowView = findViewById(R.id.toolbar_shadow_layout);
        if (shadowView != null) {
            shadowView.setVisibility(View.GONE);
        }
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.container, new ForceUpgradeFragment(),
                    "ForceUpgradeActivity");
            ft.commit();
        }
    }
}
