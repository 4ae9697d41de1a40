package com.caldeto.tc2.ellefen.view;

import android.content.DialogInterface;
import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * OK of the generic error the doorbell setup start screen shows when the GEN5 invite token could
 * not be fetched: without it the setup cannot go on, so the setup is closed.
 */
public final class PelvovikGen5NewStartSetupFragment$showGenericError$1 implements ConfirmationDialogFragment.OkCancelListener {

    public final ElleFenNewStartSetupFragment fragment;

    public PelvovikGen5NewStartSetupFragment$showGenericError$1(ElleFenNewStartSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
