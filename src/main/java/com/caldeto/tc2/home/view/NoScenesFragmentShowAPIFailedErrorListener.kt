package com.caldeto.tc2.home.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

/**
 * Holds no state, so describeContents reports 0 and writeToParcel writes nothing.
 */
class NoScenesFragmentShowAPIFailedErrorListener() : ConfirmationDialogFragment.OkCancelListener{

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    /**
     * OK only dismisses the dialog; a null dialog is skipped.
     */
    override fun onConfirmed(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    /**
     * Cancel runs no code here.
     */
    override fun onCancelled(dialog: DialogInterface?) {
    }

}
