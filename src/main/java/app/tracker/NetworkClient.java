package app.tracker;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View holder shared by two panel Wi-Fi setup layouts (variant tells
 * which): variant 1 is fragment_hybrid_wifi_help (instructions, description, header), variant 2
 * is fragment_wifi_password (network name, password field, header). The Helpshift SDK context
 * also keeps a field of this type.
 */
public final class NetworkClient implements ViewBinding {
    public final ConstraintLayout rootView;
    public final int variant;
    /** The same value as variant. */
    public final int type;
    public final TextView header;
    /** Variant 1 only. */
    public final TextView instructions;
    /** Variant 1 only. */
    public final TextView description;
    /** Variant 2 only. */
    public final TextView networkName;
    /** Variant 2 only. */
    public final EditText passwordEt;
    /**
     * Help SDK use: the version fields sent with every request, the device details and the base
     * parameters (filled at install).
     */
    public Object metaParams = new java.util.HashMap<String, Object>();
    public Object deviceInfo;
    public Object baseParams = new java.util.HashMap<String, Object>();

    public NetworkClient(ConstraintLayout rootView, TextView first, TextView second, TextView header, int variant) {
        this.rootView = rootView;
        this.variant = variant;
        this.type = variant;
        this.header = header;
        if (variant == 2) {
            this.networkName = first;
            this.passwordEt = (EditText) second;
            this.instructions = null;
            this.description = null;
        } else {
            this.instructions = first;
            this.description = second;
            this.networkName = null;
            this.passwordEt = null;
        }
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
