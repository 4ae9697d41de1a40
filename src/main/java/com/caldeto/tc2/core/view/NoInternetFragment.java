/*
 * Fragment with no state or listeners that only shows the no-internet layout, inflated without
 * attaching so the fragment manager adds the view itself.
 */
package com.caldeto.tc2.core.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.northstar.connect.R;

public class NoInternetFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_nointernet, viewGroup, false);
    }
}
