/*
 * Shows a forced-upgrade screen. The description line is filled in with the app name, and the
 * upgrade button uses the fragment itself as its click listener to open the store listing for this
 * app's package.
 */
package com.caldeto.tc2.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.utils.UIUtils;
import com.northstar.connect.R;

import java.util.Objects;

public class ForceUpgradeFragment extends Fragment implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only the upgrade button is given this listener in onCreateView, but the id check still
        // ignores clicks from any other view.
        if (view.getId() == R.id.upgrade) {
            // The store listing uses this app's own package name, so it always matches the
            // installed build. requireNonNull throws if requireActivity() returns null.
            UIUtils.openPlayStoreListing((Context) Objects.requireNonNull(requireActivity()), ((Context) Objects.requireNonNull(requireActivity())).getPackageName());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the container supplies only layout parameters and the fragment
        // machinery adds the view itself.
        View view = layoutInflater.inflate(R.layout.fragment_forceupgrade, viewGroup, false);
        ((TextView) view.findViewById(R.id.forceupgrade_description_line1)).setText(String.format(getString(R.string.msg_your_current_version), new Object[]{getString(R.string.app_name)}));
        view.findViewById(R.id.upgrade).setOnClickListener(this);
        return view;
    }
}
