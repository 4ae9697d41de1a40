/*
 * Holds the views of the hidden-network form so that code reaches each one through a final field
 * instead of looking it up by id. The constructor only stores what it is given, and getRoot
 * returns the layout root, as the ViewBinding contract requires.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_wifi_add (adding a hidden network by hand): network name, password and
 * security type.
 */
public final class WifiAddBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView networkName;
    public final TextView passwordName;
    public final EditText passwordEt;
    public final Spinner securitySpinner;
    public final TextView securityText;
    public final EditText ssidEt;
    public final TextView tvHeader;
    public final TextView tvSubheader;

    public WifiAddBinding(ConstraintLayout rootView, TextView networkName, TextView passowrdName,
                          EditText passwordEt, Spinner securitySpinner, TextView securityText,
                          EditText ssidEt, TextView tvHeader, TextView tvSubheader) {
        this.rootView = rootView;
        this.networkName = networkName;
        // The constructor's third argument fills passwordName, so the order of the arguments, not
        // the parameter names, decides which view lands in which field.
        this.passwordName = passowrdName;
        this.passwordEt = passwordEt;
        this.securitySpinner = securitySpinner;
        this.securityText = securityText;
        this.ssidEt = ssidEt;
        this.tvHeader = tvHeader;
        this.tvSubheader = tvSubheader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
