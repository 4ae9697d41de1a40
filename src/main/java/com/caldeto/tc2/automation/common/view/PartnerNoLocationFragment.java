/*
 * Shows the screen used when partner enrollment finds no location, with text chosen by the partner
 * type in PartnerDevicesEnrollmentState, and clears that enrollment state once the view is built.
 * For HOME_THERMOSTAT it hides its own text and image and shows a dialog instead, whose
 * confirmation runs the same back path. Back clears the selected location's cached flags and
 * finishes the activity with RESULT_CANCELED.
 */
package com.caldeto.tc2.automation.common.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentDataState;
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentState;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

import java.util.Objects;

import session.SessionManager;
import base.BaseFragment2;
import partners.DeviceType;
import app.session.CommonCache;

public class PartnerNoLocationFragment extends BaseFragment2 {


    @Override
    public final int getToolbarVisibility() {
        return View.GONE;
    }

    @Override
    public final void onBackPressed() {
        Location loc = SessionManager.getSelectedLocation();
        // With no selected location the flags are left alone, but the activity still finishes with
        // a cancelled result.
        if (loc != null) {
            CommonCache.getInstance().setDeviceFlag(loc.getLocationID(), false);
            CommonCache.getInstance().setUpdatedFlag(loc.getLocationID(), false);
            CommonCache.getInstance().setReadyFlag(loc.getLocationID(), false);
        }
        // The result intent carries the request code from the launching intent's "requestCode"
        // extra, or -1 when there is none.
        requireActivity().setResult(Activity.RESULT_CANCELED, AppUtils.createRequestCodeIntent(requireActivity().getIntent().getIntExtra("requestCode", -1)));
        getActivity().finish();
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setupFragment();
        View view = inflater.inflate(R.layout.fragment_no_locations, container, false);
        ImageView homeImg = view.findViewById(R.id.home_img);
        TextView noLocTxt = view.findViewById(R.id.no_location_text);
        if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.VELDETRO) {
            noLocTxt.setText(getString(R.string.msg_no_veldetro_hubs));
            ((PartnerDevicesEnrollmentActivity) getActivity()).setToolbarTitle(getString(R.string.select_location_hub));
        } else if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.HOME_THERMOSTAT) {
            noLocTxt.setVisibility(View.GONE);
            homeImg.setVisibility(View.GONE);
            ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
            confirmationDialogFragment.setContent(getString(R.string.no_location), getString(R.string.msg_no_location_with), null, getString(R.string.ok),
                    new ConfirmationDialogFragment.OkCancelListener() {
                        @Override
                        public void onConfirmed(android.content.DialogInterface confirmationDialog) {
                            confirmationDialog.dismiss();
                            // Confirming goes through onBackPressed, so the cache flags are
                            // cleared and the activity finishes as cancelled.
                            PartnerNoLocationFragment.this.onBackPressed();
                        }

                        @Override
                        public void onCancelled(android.content.DialogInterface confirmationDialog) {

                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(android.os.Parcel dest, int flags) {
                        }
                    });
            confirmationDialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "no_location_dialog");
        } else {
            noLocTxt.setText(getString(R.string.msg_there_are_no));
            ((PartnerDevicesEnrollmentActivity) getActivity()).setToolbarTitle(getString(R.string.select_location));
        }
        // This runs for every branch and only after the type has been read, so the checks above
        // still see the chosen partner.
        PartnerDevicesEnrollmentDataState.clearEnrollmentState();
        return view;
    }

}
