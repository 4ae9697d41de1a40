/*
 * Feeds an autocomplete text field with addresses that the platform Geocoder finds for the typed
 * text. The filter's performFiltering runs the lookup on a worker thread. Before Android 13 it
 * calls the blocking getFromLocationName for up to ten hits. From Android 13 on it starts a
 * forward geocode, and AddressGeocodeListener later writes the results into addresses.
 * publishResults then notifies the view, and getCount, getItem and getView all read addresses.
 */
package app.geo;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.location.GeoUtils;
import logging.Logger;

import com.caldeto.tc2.automation.common.view.ParcelableExtras;
import com.caldeto.tc2.core.utils.AppUtils;
import com.northstar.connect.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


public final class AddressAutocompleteAdapter extends ArrayAdapter {

    public final int layoutResourceId;
    public final Context context;
    public List<Address> addresses;
    /**
     * Working result of the current lookup, shared by performFiltering and getAddressList on the
     * filter thread.
     */
    private List<Address> lookupAddresses;
    public final Filter addressFilter = new Filter() {

        @Override
        public String convertResultToString(Object resultValue) {
            // Turns a picked suggestion into the text put in the field, with the same formatting
            // the rows use.
            final Address address = (Address) resultValue;
            final String addressValue = GeoUtils.formatAddress(address);


            Logger.info("GEOADAPTER", "lat" + address.getLatitude());
            Logger.info("GEOADAPTER", "lon" + address.getLongitude());

            return addressValue;
        }

        // Runs the lookup on the filter's worker thread, then reports its result, else what addresses holds.
        // For a null constraint that is the previous result.
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {

            Logger.info("PlacesAuto", "constraint = " + constraint);

            // Starts from the held list, so an empty query, a device without a geocoder or a
            // failed lookup all report what was shown before.
            lookupAddresses = addresses;
            if (constraint != null) {
                String addressString = constraint.toString();
                getAddressList(addressString);
            }

            final List<Address> found = lookupAddresses;
            final Filter.FilterResults results = new Filter.FilterResults();
            results.values = found;
            // A null list counts as zero hits, which makes publishResults invalidate the view.
            results.count = found == null ? 0 : found.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // From Android 13 on, addresses is written by the geocode listener, so it is left as
            // it is here.
            if (results != null && results.values != null && !AppUtils.isAndroid13OrLater()) {
                addresses = (List<Address>) results.values;
            }
            // With no hits the view is told the data is no longer valid; with any hit it just
            // redraws.
            if (results != null && results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    };

    private void getAddressList(String query) {
        // Null or empty text skips the lookup and leaves lookupAddresses as the caller set it.
        if (query == null || query.equals("")) return;

        if (!Geocoder.isPresent()) {
            return;
        }

        Geocoder coder = new Geocoder(context);
        try {
            if (AppUtils.isAndroid13OrLater()) {
                // This call returns before the results arrive; the listener stores them in
                // addresses later, so this pass reports the list held now.
                ParcelableExtras.forwardGeocode(coder, query,
                        new AddressGeocodeListener(this));
                lookupAddresses = addresses;
            } else {
                // Blocking lookup, capped at ten matches.
                lookupAddresses = coder.getFromLocationName(query, 10);
            }
        } catch (IOException e) {
            Logger.error("b", e.getMessage());
        }

        // Logs each hit's locality and country for tracing; no list is changed here.
        final int resultCount = lookupAddresses == null ? 0 : lookupAddresses.size();
        if (resultCount > 0) {
            Logger.info("PlacesAuto", "addressList = " + lookupAddresses.size());
            for (int i = 0; i < resultCount; i++) {
                Address address = lookupAddresses.get(i);
                Logger.info("PlacesAuto",
                        "address_" + (i) + ": " + address.getLocality() + " : " + address.getCountryName());
            }
        }
    }

    public AddressAutocompleteAdapter(Context context) {
        super(context, R.layout.autocomplete_list_item);
        this.context = context;
        layoutResourceId = R.layout.autocomplete_list_item;
        addresses = new ArrayList<>();
    }

    /**
     * A null list and an empty list both give zero rows.
     */
    @Override
    public final int getCount() {
        if (addresses == null || addresses.size() <= 0)
            return 0;
        else
            return addresses.size();
    }

    @Override
    public final Object getItem(int position) {
        return addresses.get(position);
    }

    /**
     * Every row has id 0; the adapter keeps no stable ids.
     */
    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final Filter getFilter() {
        return addressFilter;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // Reuses a recycled row when one is given and inflates the item layout otherwise.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResourceId, parent, false);
        }

        // A row whose position is past the end of the list, or whose address is null, is returned
        // without its text being set.
        if (addresses != null && position < addresses.size()) {

            if (addresses.get(position) != null) {
                Address address = addresses.get(position);
                if (address != null && addresses.size() > 0) {
                    TextView tv = (TextView) row.findViewById(R.id.autocompleteText);
                    tv.setText(GeoUtils.formatAddress(address));
                }
            }
        }
        return row;
    }
}
