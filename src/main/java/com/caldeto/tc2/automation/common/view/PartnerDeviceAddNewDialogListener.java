/*
 * Confirmation-dialog listener whose OK and Cancel both only dismiss the dialog, so neither choice
 * triggers any action. Its describeContents returns 0 and its writeToParcel writes no data.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class PartnerDeviceAddNewDialogListener
  implements ConfirmationDialogFragment.OkCancelListener
{
  public PartnerDeviceAddNewDialogListener() {}

  @Override
  public final int describeContents()
  {
    return 0;
  }
  
  @Override
  public final void onCancelled(DialogInterface paramDialogInterface)
  {
    paramDialogInterface.dismiss();
  }
  
  @Override
  public final void onConfirmed(DialogInterface paramDialogInterface)
  {
    paramDialogInterface.dismiss();
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt) {}
}
