/*
 * Hosts partner-device management screens in root_frame. It starts with
 * PartnerDeviceAddNewFragment on first launch and, after recreation, re-commits whichever fragment
 * was in the frame under its saved tag. The toolbar arrow and system back both set RESULT_OK with
 * the caller's requestCode, then either pop one screen or finish when only one entry remains.
 * Destroying the activity clears the shared partner enrollment state.
 */
package com.caldeto.tc2.automation.common.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentState;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

public class AddNewPartnerDeviceActivity extends BaseActivity {

    /**
     * Tag of the fragment that was in root_frame at the last save; null or empty means a fresh
     * start.
     */
    public String fragmentTag;
    public static final int DEFAULT_CODE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the content is built so the branch below knows whether to start fresh.
        if(savedInstanceState != null){
            fragmentTag = savedInstanceState.getString("fragment_tag_key");
        }
        setContentView(R.layout.activity_add_partner_device);
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setTitle(getString(R.string.manage_devices));
        toolBar.setNavigationIcon(R.drawable.leftarrow);
        toolBar.setNavigationOnClickListener(backClickListener);
        // This also covers a save made while the frame was empty, which stores "".
        if(TextUtils.isEmpty(fragmentTag)) {
            PartnerDeviceAddNewFragment partnerDeviceFragment = new PartnerDeviceAddNewFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(
                    );
            fragmentTransaction.replace(R.id.root_frame, partnerDeviceFragment, "partner_list_fragment_tag");
            fragmentTransaction.addToBackStack("partner_list_fragment_tag");
            fragmentTransaction.commit();
        }else{
            // On recreation the fragment saved under this tag is committed again, with no new
            // back-stack entry.
            BaseFragment childFragment = (BaseFragment)getSupportFragmentManager().findFragmentByTag(fragmentTag);
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(
                    );
            fragmentTransaction.replace(R.id.root_frame,childFragment,fragmentTag);
            fragmentTransaction.commit();
        }
    }

    public final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressedAction();
        }
    };

    @Override
    public final void onBackPressedAction(){
        // The result is set before choosing between pop and finish, so it is already in place
        // whenever a later press finishes the activity.
        Intent requestCodeIntent = new Intent();
        requestCodeIntent.putExtra("requestCode", getIntent().getIntExtra("requestCode", -1));
        setResult(Activity.RESULT_OK, requestCodeIntent);

        // Finishes only when getSupportFragmentManager().G() is exactly 1. Otherwise getSupportFragmentManager().V() is called and the activity
        // stays.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1){
            finish();
        }else{
            getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // On Android onDestroy also runs when the activity is recreated, so the shared enrollment
        // state is cleared then as well.
        PartnerDevicesEnrollmentState.clearPartnerEnrollmentState();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BaseFragment childFragment = (BaseFragment)getSupportFragmentManager().findFragmentById(R.id.root_frame);
        // A frame with no fragment saves "", which onCreate treats as a fresh start.
        String currentTag = (childFragment != null) ? childFragment.getTag(): "";
        outState.putString("fragment_tag_key",currentTag);
    }

}
