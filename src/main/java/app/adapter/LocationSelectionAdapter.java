/*
 * Lists enrollment locations by name; tapping one records it in the fragment's enrollment state
 * and moves the flow on. The click handler reads the partner type from the enrollment singleton.
 * For the five supported types it stores the location and its ID, then opens device selection if
 * the location has devices or shows a non-cancelable notice if it has none. Taps under any other
 * type do nothing.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentState;
import com.caldeto.tc2.automation.common.view.PartnerDevicesSelectLocationsFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.ArrayList;

import partners.DeviceType;

/**
 * This class is used as adapter for {@link PartnerDevicesSelectLocationsFragment}
 */
public final class LocationSelectionAdapter extends RecyclerView.Adapter<
        LocationSelectionAdapter.LocationViewHolder> {

    public final ArrayList<DeviceLocationInfo> locations;
    public final Context context;
    public final LocationSelectionListener listener;

    public LocationSelectionAdapter(Context context,
                                    ArrayList<DeviceLocationInfo> locations,
                                    LocationSelectionListener listener) {
        this.context = context;
        this.locations = locations;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return locations != null ? locations.size() : 0;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        String locationName = locations.get(position).getLocationName();
        holder.locationNameView.setText(locationName);
    }

    @Override
    public LocationViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lyric_location_item, parent, false);
        return new LocationViewHolder(view);
    }

    /**
     * Class to hold item views of {@link RecyclerView} of {@link LocationSelectionAdapter}
     */
    public final class LocationViewHolder extends RecyclerView.ViewHolder
                                    implements View.OnClickListener {

        public final TCTextView locationNameView;

        public LocationViewHolder(View view) {
            super(view);
            locationNameView = view.findViewById(R.id.loc_name);
            // The whole row is clickable, not just the name.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The listener must be the locations fragment; the empty LocationSelectionListener
            // interface has no callbacks, so the handler works on the fragment's fields directly.
            PartnerDevicesSelectLocationsFragment fragment = (PartnerDevicesSelectLocationsFragment) listener;
            // Five partner types are accepted; the singleton is read again for each comparison.
            if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.LYRIC
                    || PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.TCC
                    || PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.VELDETRO
                    || PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.AUGUST_LOCK
                    || PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.CARRIER) {
                // Reads the fragment's own locationList at the adapter position, so that list must
                // hold the same entries, in the same order, as the one this adapter shows.
                fragment.enrollmentDataState.setLocation(fragment.locationList.get(position));
                String locationID;
                // For Veldetro a null ID stays null; the other branch goes through
                // String.valueOf, which turns null into the text "null".
                if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.VELDETRO) {
                    locationID = fragment.locationList.get(position).getLocationID();
                } else {
                    locationID = String.valueOf(fragment.locationList.get(position).getLocationID());
                }
                fragment.enrollmentDataState.setSelectedLocationId(locationID);
                // The location's device list must be non-null here; an empty list leads to the
                // dialog below.
                if (fragment.locationList.get(position).getDevices().size() > 0) {
                    fragment.showDeviceSelection();
                } else {
                    // The selected location has no devices to enroll
                    ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
                    dialog.setData(fragment.getString(R.string.no_registered_devices),
                            fragment.getString(R.string.msg_there_are_no_registered), fragment.getString(R.string.ok),
                            null, fragment.dialogListener);
                    // Not cancelable, so back presses and taps outside do not close it.
                    dialog.setCancelable(false);
                    dialog.show(fragment.getFragmentManager(), "lyric_no_devices_dialog_id");
                }
            }
        }
    }

    /**
     * Interface Class for {@link LocationSelectionAdapter}
     */
    public interface LocationSelectionListener {

    }

}
