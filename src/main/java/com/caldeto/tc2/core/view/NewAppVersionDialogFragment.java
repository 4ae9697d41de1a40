/*
 * Dialog announcing a new app version, with three buttons. show adds this fragment under a fixed
 * tag and removes any fragment already under that tag in the same transaction, so only one copy
 * exists. onClick records the chosen action in analytics and writes a preference for Later and
 * Update. It then calls dismissDialog, which closes the fragment held in dialogFragment and asks
 * DialogQueueManager for the next dialog. The context used by onClick is captured in onAttach.
 */
package com.caldeto.tc2.core.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.AppHelper;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;
import logging.Logger;

public class NewAppVersionDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Must be set by the caller for dismissDialog to do anything; it is not assigned within this
     * class.
     */
    public NewAppVersionDialogFragment dialogFragment;
    public Context context;

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment existing = fragmentManager.findFragmentByTag("new_version_app_fragment");
            if (existing != null) {
                transaction.remove(existing);
            }
            transaction.add(this, "new_version_app_fragment");
            transaction.commit();
        } catch (IllegalStateException e) {
            Logger.debug("NewAppVersionDialogFragment", "IllegalStateException :" + e.toString());
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.know_more_text_view) {
            AppHelper.tagEventSingle(this.context, "Update Available", "Action", "Know More");
            // Know More opens the transition activity but does not dismiss the dialog.
            UIUtils.launchTransitionActivity(this.context);
        } else {
            if (view.getId() == R.id.later_text_view) {
                AppHelper.tagEventSingle(this.context, "Update Available", "Action", "Later");
                PreferenceHelper.putBooleanPref(this.context, "pref_is_new_version_later", true);
            } else if (view.getId() == R.id.update_text_view) {
                AppHelper.tagEventSingle(this.context, "Update Available", "Action", "Updated");
                // Update clears pref_is_new_version_code_key, a different key from the one Later
                // sets, before opening the store listing for this app's own package.
                PreferenceHelper.putBooleanPref(this.context, "pref_is_new_version_code_key", false);
                UIUtils.openPlayStoreListing(this.context, this.context.getPackageName());
            } else {
                Logger.debug("TAG", "onClick else case");
                // Unrecognised ids return here and skip dismissDialog.
                return;
            }
            dismissDialog();
        }
    }

    public final void dismissDialog() {
        DialogFragment dialogFragment = this.dialogFragment;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
            this.dialogFragment = null;
            // Clearing the field first makes a repeated call a no-op, so the queue advances at
            // most once for each dialog that was set.
            DialogQueueManager.getInstance().dequeueNextDialog();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().setTitle(getString(R.string.new_app_version));
        View inflate = layoutInflater.inflate(R.layout.fragment_new_version_available, viewGroup, false);
        ((TCTextView) inflate.findViewById(R.id.messageTextView)).setText(String.format(getString(R.string.msg_a_new_version), new Object[]{getString(R.string.app_name)}));
        inflate.findViewById(R.id.know_more_text_view).setOnClickListener(this);
        inflate.findViewById(R.id.later_text_view).setOnClickListener(this);
        inflate.findViewById(R.id.update_text_view).setOnClickListener(this);
        return inflate;
    }
}
