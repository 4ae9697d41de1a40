/*
 * Lists each licensename found on License elements in the licenses XML resource. A tap on a row
 * dispatches action 4 with that name. onCreateView inflates the layout and calls initLicensesList,
 * which attaches a LicensesAdapter to the ListView and then parses the XML to fill licenseNames.
 * The adapter reads that list directly for its count, its items and its row text, so the names
 * appear in document order.
 */
package com.caldeto.tc2.settings.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import logging.Logger2;
import app.camera.CameraPresenter;
import app.view.BaseView;
import action.ActionDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The Fragment class that displays the list of Licenses and reports the selected License.
 */
public class LicensesFragment extends BaseFragment {

    public static final int DEFAULT_CODE = 0;

    // license names parsed from the licenses xml
    public final ArrayList<String> licenseNames = new ArrayList<>();

    /**
     * Last tapped name; it is also the value sent with action 4.
     */
    public String selectedLicense;
    /**
     * Never assigned in this class; it must be set before any row is tapped, or the click throws.
     */
    public ActionDispatcher actionHandler;
    public CameraPresenter presenter;

    /**
     * @return - The presenter
     */
    @Override
    public final BaseView getPresenter() {
        return presenter;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = new CameraPresenter(1);
        presenter.attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_licensing, container, false);
        initLicensesList(view);
        return view;
    }

    private void initLicensesList(View view) {
        ListView licensesList = view.findViewById(R.id.licenses_list);
        Logger2.debug("h", "initLicensesList: ");
        LicensesAdapter adapter = new LicensesAdapter();
        licensesList.setAdapter(adapter);

        XmlResourceParser parser = Objects.requireNonNull(getActivity()).getResources().getXml(R.xml.licenses);

        try {
            // Moves off the start-of-document event before the loop reads the event type.
            parser.next();
            int eventType = parser.getEventType();
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                //iterating through xml
                if (eventType == XmlResourceParser.START_TAG) {
                    // Each licensename attribute on each License element is added in document
                    // order, and duplicates are kept.
                    if (parser.getName().equalsIgnoreCase("License")) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            if (parser.getAttributeName(i).equalsIgnoreCase("licensename")) {
                                licenseNames.add(parser.getAttributeValue(i));
                            }
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // Errors are only logged; names read before the failure stay in the list.
            Logger2.debug("h", "XmlPullParserException " + e.getMessage());

        } catch (IOException e) {
            Logger2.debug("h", "IOException " + e.getMessage());
        } finally {
            parser.close();
        }

    }

    public final class LicensesAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return licenseNames.size();
        }

        @Override
        public final Object getItem(int i) {
            return licenseNames.get(i);
        }

        @Override
        public final long getItemId(int i) {
            // Every row reports id 0, so ids do not tell rows apart.
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public final View getView(final int position, View convertView, ViewGroup viewGroup) {
            // Recycled rows are reused. Inflating with a null parent is why the InflateParams
            // warning is suppressed.
            if (convertView == null) {
                LayoutInflater minflater = (LayoutInflater) Objects.requireNonNull(getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Objects.requireNonNull(minflater);
                convertView = minflater.inflate(R.layout.list_item_text_image, null);
            }
            TCTextView textVal = convertView.findViewById(R.id.text_value);
            textVal.setValidText(licenseNames.get(position));
            // A fresh listener is set on every bind, so a recycled row reports the name at its
            // current position rather than the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    selectedLicense = licenseNames.get(position);
                    actionHandler.handleAction(4, selectedLicense);
                }
            });
            return convertView;
        }
    }
}
