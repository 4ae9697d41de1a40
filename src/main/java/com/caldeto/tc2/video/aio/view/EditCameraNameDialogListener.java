/*
 * Listener for a confirmation dialog that keeps the dialog fragment it was built with, so
 * confirming can close it. Its Parcelable methods carry no state: describeContents returns 0 and
 * writeToParcel only logs.
 */
package com.caldeto.tc2.video.aio.view;

import android.content.DialogInterface;
import android.os.Parcel;

import logging.Logger2;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * Cancelling does nothing. Confirming dismisses the held dialog fragment.
 */
class EditCameraNameDialogListener implements ConfirmationDialogFragment.OkCancelListener
{
	/**
	 * Set once in the constructor; onConfirmed calls dismiss on it.
	 */
	public final  ConfirmationDialogFragment fragment;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void onCancelled(DialogInterface dialog)
    {
    }

    @Override
    public void onConfirmed(DialogInterface dialog)
    {
        fragment.dismiss();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        Logger2.verbose("b", "writeToParcel");
    }

	public EditCameraNameDialogListener(ConfirmationDialogFragment confirmationdialogfragment)
	{
		fragment = confirmationdialogfragment;
	}
}
