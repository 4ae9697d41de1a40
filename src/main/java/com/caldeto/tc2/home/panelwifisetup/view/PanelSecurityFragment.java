/*
 * Shows the Wi-Fi security options from garmetra_security_list in a list whose adapter is handed
 * the current securityType, and labels the Next button with the done text. The network name,
 * username and password received as arguments are held unchanged. markBackPressed writes them back
 * with the security type, and onNextClicked calls it before going to WIFI_ADD_NETWORK. The keys
 * are the same ones PanelAddNetworkFragment reads in onCreate.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import base.BaseFragment2;
import wifi.setup.WifiListAdapter;

import java.util.Objects;

public class PanelSecurityFragment extends BaseFragment2 implements WifiListAdapter.WifiListCallback {

    public WifiListAdapter securityAdapter;
    public TCRecyclerView securityList;
    /**
     * Missing arguments leave type 0 and null strings.
     */
    public int securityType = 0;
    public String networkName, userName, password;

    @Override
    public final void onNextClicked() {
        markBackPressed();
        navigateTo("WIFI_ADD_NETWORK");
    }

    @Override
    public final void markBackPressed() {
        super.markBackPressed();
        dataBundle.putInt("SECURITY_TYPE", securityType);
        if (!TextUtils.isEmpty(networkName)) {
            dataBundle.putString("NETWORK_NAME", networkName);
        }
        // Username is saved only for type 4 and above and the password for any type except 0, so
        // with a lower type those values are not written.
        if (securityType >= 4 && !TextUtils.isEmpty(userName)) {
            dataBundle.putString("USERNAME", userName);
        }
        if (securityType != 0 && !TextUtils.isEmpty(password)) {
            dataBundle.putString("PASSWORD", password);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            securityType = getArguments().getInt("SECURITY_TYPE", 0);
            networkName = getArguments().getString("NETWORK_NAME", null);
            userName = getArguments().getString("USERNAME", null);
            password = getArguments().getString("PASSWORD", null);
        }
        setupFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_garmetra_security, container, false);

        UIUtils.hideKeyboard(requireActivity(), v);
        FragmentActivity activity = requireActivity();
        Objects.requireNonNull(activity);
        ((PanelEnrollmentActivity) activity).setToolbarTitle(getResources().getString(R.string.msg_add_new_network_small));

        securityList = v.findViewById(R.id.security_list);

        // The same array PanelAddNetworkFragment indexes with securityType for its label, so the
        // two screens show the same option text.
        String[] list = getResources().getStringArray(R.array.garmetra_security_list);
        securityAdapter = new WifiListAdapter(list, this, securityType);
        securityList.setHasFixedSize(true);

        securityList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        securityList.setAdapter(securityAdapter);
        FragmentActivity activity2 = requireActivity();
        Objects.requireNonNull(activity2);
        ((DIYBaseActivity) activity2).setNextButtonText(getString(R.string.done_caps));
        return v;
    }
}
