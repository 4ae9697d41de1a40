/*
 * Confirming dismisses the dialog and sets hasAccess on the shared CommonCache singleton;
 * cancelling neither dismisses nor changes anything. The held fragment is used only for its log
 * tag when parceling.
 */
package com.caldeto.tc2.partition.home.view;

import android.content.DialogInterface;
import android.os.Parcel;

import logging.Logger2;
import app.session.CommonCache;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class GrantAccessDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final PartitionGlobalStatusFragment fragment;

    public GrantAccessDialogListener(PartitionGlobalStatusFragment globalStatusFragment) {
        this.fragment = globalStatusFragment;
    }

    @Override
    public final void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        CommonCache.getInstance().hasAccess = true;
    }

    /**
     * Leaves the dialog open and hasAccess as it was.
     */
    @Override
    public final void onCancelled(DialogInterface dialog) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel to, int flags) {
        Logger2.verbose(this.fragment.logTag, "writeToParcel");
    }
}
