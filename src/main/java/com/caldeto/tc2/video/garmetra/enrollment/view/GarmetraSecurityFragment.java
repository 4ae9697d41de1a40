/*
 * Shows the list of Wi-Fi security types for a network being added and returns the choice together
 * with the network details. onCreate reads the type, network name, username and password from the
 * arguments. onCreateView builds the list from one of two string arrays, chosen by country code.
 * onBackPressed writes the fields into resultData. onNextPressed repeats that write and then moves
 * to the add-network screen, so both exits return the same data.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import app.devicelist.WifiNetworkAdapter;
import base.BaseFragment2;
import settings.AppSettings;

import java.util.Objects;

public class GarmetraSecurityFragment extends BaseFragment2 implements WifiNetworkAdapter.OnNetworkSelectListener {
    /**
     * Index of the chosen type, 0 unless the arguments carry SECURITY_TYPE. It is passed to the
     * adapter as the row to mark at start, and it decides which credentials are returned.
     */
    public int securityType = 0;
    public TCRecyclerView securityRecyclerView;
    public WifiNetworkAdapter securityAdapter;

    /** The list of security types (securityAdapter), as the row click reads it. */
    public WifiNetworkAdapter getSelectionAdapter() {
        return securityAdapter;
    }

    public String username;
    public String password;
    public String networkName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle o = getArguments();
        if (o != null) {
            securityType = o.getInt("SECURITY_TYPE", 0);
            networkName = o.getString("NETWORK_NAME", null);
            username = o.getString("USERNAME", null);
            password = o.getString("PASSWORD", null);
        }
        setupFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garmetra_security, container, false);

        UIUtils.hideKeyboard(getActivity(), view);
        ((CameraEnrollmentActivity) Objects.requireNonNull(getActivity())).setToolbarTitle(getResources().getString(R.string.msg_add_new_network_small));

        securityRecyclerView = view.findViewById(R.id.security_list);

        String[] securityArray;
        // A country code of CA, in any letter case, picks the separate security list; every other
        // code uses the default one.
        if (AppSettings.getInstance().getCountryCode().equalsIgnoreCase("CA")) {
            securityArray = getResources().getStringArray(R.array.garmetra_c2_security_list);
        } else {
            securityArray = getResources().getStringArray(R.array.garmetra_security_list);
        }

        // The adapter receives this fragment as its select listener and securityType as the row to
        // mark at start.
        securityAdapter = new WifiNetworkAdapter(
                securityArray
                , this
                , securityType
        );

        securityRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        securityRecyclerView.setLayoutManager(linearLayoutManager);
        securityRecyclerView.setAdapter(securityAdapter);

        ((DIYBaseActivity) Objects.requireNonNull(getActivity())).setNextButtonText(getString(R.string.done_caps));

        return view;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        resultData.putInt("SECURITY_TYPE", securityType);
        if (!TextUtils.isEmpty(networkName)) {
            resultData.putString("NETWORK_NAME", networkName);
        }

        // Types from 4 up also return the username: type 4 with a username set puts USERNAME, and
        // type 3 does not. Type 0 never returns a password, and any other type returns it when it
        // is non-empty.
        boolean requiresUsername = securityType >= 4;
        if (requiresUsername && !TextUtils.isEmpty(username)) {
            resultData.putString("USERNAME", username);
        }

        if (securityType != 0 && !TextUtils.isEmpty(password)) {
            resultData.putString("PASSWORD", password);
        }
    }

    @Override
    public final void onNextPressed() {
        // Fills resultData exactly as a back press does before leaving, so the add-network screen
        // sees the same values.
        onBackPressed();
        moveToScreen("WIFI_ADD_NETWORK");
    }
}
