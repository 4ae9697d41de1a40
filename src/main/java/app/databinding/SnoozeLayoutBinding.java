/*
 * Keeps the views of the snooze settings layout in final fields that the constructor sets once, so
 * each view is looked up a single time and then read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_snooze_layout (app/unicorn/setup/SnoozeFragment): the snooze time
 * list, the "snooze all videos" row with its switch, the bottom container and the save button.
 */
public final class SnoozeLayoutBinding implements ViewBinding {

    /**
     * Private, unlike the other views, so callers reach the root only through getRoot.
     */
    private final RelativeLayout rootView;

    public final Button btnSave;

    public final LinearLayout llBottomContainer;

    public final RelativeLayout llSnoozeAllVideo;

    public final RecyclerView rvSnoozeTime;

    public final SwitchCompat snoozeAllSwitch;

    public final TextView tvDescription;

    /**
     * Each view is stored as given, with no null check, so the caller must pass the inflated
     * layout's views in this parameter order.
     */
    public SnoozeLayoutBinding(RelativeLayout rootView, Button btnSave, LinearLayout llBottomContainer,
            RelativeLayout llSnoozeAllVideo, RecyclerView rvSnoozeTime, SwitchCompat snoozeAllSwitch,
            TextView tvDescription) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.llBottomContainer = llBottomContainer;
        this.llSnoozeAllVideo = llSnoozeAllVideo;
        this.rvSnoozeTime = rvSnoozeTime;
        this.snoozeAllSwitch = snoozeAllSwitch;
        this.tvDescription = tvDescription;
    }

    /**
     * The RelativeLayout return type narrows ViewBinding's View, so callers get the layout type
     * without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
