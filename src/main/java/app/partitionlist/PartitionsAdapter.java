/*
 * RecyclerView adapter that shows one row per PartitionsDisplayData, with a name, a status icon
 * and text, a selection check box and notices. onBindViewHolder chooses each row's state from the
 * item's faultCount, visibility, ready and bypass flags, and isBypassMode disables the check box
 * on rows that would otherwise be selectable. SessionManager maps faultCount to icons and texts.
 * Check-box changes go to a CheckedChangeHandler, attached after the box is set from the model.
 * The help icon opens a dialog through the listener, which must be a
 * PartitionGlobalStatusFragment.
 */
package app.partitionlist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LogMessages;
import androidx.recyclerview.widget.RecyclerView;

import compat.ColorResources;
import session.SessionManager;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.customviews.TCTyperAnimationTextView;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.caldeto.tc2.partition.home.model.PartitionsDisplayData;
import com.caldeto.tc2.partition.home.view.PartitionGlobalStatusFragment;
import com.northstar.connect.R;

import java.util.ArrayList;

public final class PartitionsAdapter extends TCItemTouchAdapter {
    /**
     * Declared as the empty PartitionClickListener but cast to PartitionGlobalStatusFragment on
     * help clicks, so any other implementation throws ClassCastException there.
     */
    public final PartitionClickListener listener;

    public final Context context;
    /**
     * Read once at construction, and stays false when no AccessibilityManager is returned.
     */
    public boolean touchExplorationEnabled;
    /**
     * Backing list read by position. It must not be null, because getItemCount calls size on it.
     */
    public ArrayList<PartitionsDisplayData> partitions;
    /**
     * When true, rows on the normal path get a disabled check box and the check-box icon chosen
     * with false instead of the row's visibility.
     */
    public boolean isBypassMode = false;
    /** True while a select-all pass sets the rows' check boxes, so the changes are reported. */
    public boolean isSelectingAll;

    public PartitionsAdapter(
            ArrayList<PartitionsDisplayData> arrayList,
            PartitionClickListener partitionClickListener,
            Context context
    ) {
        // The list is kept by reference, so changes made by the caller show once the adapter is
        // notified.
        partitions = arrayList;
        listener = partitionClickListener;
        this.context = context;
        init();
    }

    private void init() {
        AccessibilityManager accessibilityManager = (AccessibilityManager)
                context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
        }
    }

    @Override
    public final int getItemCount() {
        return partitions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View view = android.view.LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_holder_partition, recyclerView, false);
        return new PartitionViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof PartitionViewHolder) {
            PartitionViewHolder partitionViewHolder = (PartitionViewHolder) viewHolder;
            PartitionsDisplayData partitionsDisplayData = partitions.get(position);
            partitionViewHolder.nameText.setText(partitionsDisplayData.partitionName);
            partitionViewHolder.statusIcon.setImageResource(SessionManager.getStatusIcon(partitionsDisplayData.faultCount, partitionsDisplayData.isVisible));
            // The value 999 gets the status text typed out with a character delay of 80; any other
            // value sets the text at once.
            if (partitionsDisplayData.faultCount == 999) {
                partitionViewHolder.statusText.setCharacterDelay(80L);
                partitionViewHolder.statusText.typeText(context.getResources().getText(SessionManager.getStatusText(partitionsDisplayData.faultCount)));
            } else {
                partitionViewHolder.statusText.setText(SessionManager.getStatusText(partitionsDisplayData.faultCount));
            }
            // Only armedStatus 101 shows the header.
            if (partitionsDisplayData.armedStatus == 101) {
                partitionViewHolder.headerLayout.setVisibility(View.VISIBLE);
            } else {
                partitionViewHolder.headerLayout.setVisibility(View.GONE);
            }
            LogMessages.appendAndLog(new StringBuilder("onBindViewHolder partitionData.getName(): ").append(partitionsDisplayData.partitionName).append(" status: "),
                    partitionsDisplayData.faultCount, "b");
            // Holders are recycled, so these three views are reset to their default visibility
            // before the branches below change them.
            partitionViewHolder.selectCheckBox.setVisibility(View.VISIBLE);
            partitionViewHolder.noAuthorityText.setVisibility(View.GONE);
            partitionViewHolder.remoteDisarmIcon.setVisibility(View.GONE);
            // A blocked status takes precedence over 999, and 999 over the normal path. A blocked
            // row shows a progress bar instead of the icon, greys out the name and disables the
            // check box.
            if (SessionManager.isStatusBlocked(partitionsDisplayData.faultCount)) {
                partitionViewHolder.selectCheckBox.setEnabled(false);
                Object colorResources = ColorResources.resources;
                partitionViewHolder.nameText.setTextColor(ColorResources.ColorResolver.resolve(context, R.color.text_disabled));
                partitionViewHolder.progressBar.setVisibility(View.VISIBLE);
                partitionViewHolder.statusIcon.setVisibility(View.GONE);
            } else {
                // Restores the color captured from the layout, undoing a disabled color that a
                // recycled holder may carry.
                partitionViewHolder.nameText.setTextColor(partitionViewHolder.nameTextColors);
                RelativeLayout itemLayout = partitionViewHolder.itemLayout;
                // 999 disables the whole row and its check box but keeps the icon visible.
                if (partitionsDisplayData.faultCount == 999) {
                    itemLayout.setEnabled(false);
                    partitionViewHolder.progressBar.setVisibility(View.GONE);
                    partitionViewHolder.statusIcon.setVisibility(View.VISIBLE);
                    partitionViewHolder.selectCheckBox.setEnabled(false);
                } else {
                    // On the normal path the row is enabled only when the item is visible.
                    itemLayout.setEnabled(partitionsDisplayData.isVisible);
                    partitionViewHolder.progressBar.setVisibility(View.GONE);
                    partitionViewHolder.statusIcon.setVisibility(View.VISIBLE);
                    if (isBypassMode) {
                        partitionViewHolder.selectCheckBox.setEnabled(false);
                        partitionViewHolder.statusIcon.setImageResource(SessionManager.getCheckboxIcon(partitionsDisplayData.faultCount, false));
                    } else {
                        partitionViewHolder.selectCheckBox.setEnabled(partitionsDisplayData.isVisible);
                        partitionViewHolder.statusIcon.setImageResource(SessionManager.getCheckboxIcon(partitionsDisplayData.faultCount, partitionsDisplayData.isVisible));
                    }
                    int bypassedCount = partitionsDisplayData.alarmStatus;
                    // Example: alarmStatus 2 shows the status text joined by string_hyphen_string
                    // with the zones_bypassed plural for 2, while 0 shows the status description
                    // alone.
                    if (bypassedCount == 0) {
                        partitionViewHolder.statusText.setText(SessionManager.getStatusDescription(partitionsDisplayData.faultCount));
                    } else {
                        String quantityString = context.getResources()
                                .getQuantityString(R.plurals.zones_bypassed, bypassedCount, Integer.valueOf(bypassedCount));
                        partitionViewHolder.statusText.setText(context.getString(R.string.string_hyphen_string,
                                context.getString(SessionManager.getStatusText(partitionsDisplayData.faultCount)), quantityString));
                    }
                    // A ready item hides the check box and shows the remote-disarm icon with the
                    // cannot-be-disarmed message. It also replaces the check-box icon set above
                    // with the status icon chosen with false.
                    if (partitionsDisplayData.isReady) {
                        partitionViewHolder.remoteDisarmIcon.setVisibility(View.VISIBLE);
                        partitionViewHolder.selectCheckBox.setVisibility(View.GONE);
                        partitionViewHolder.noAuthorityText.setVisibility(View.VISIBLE);
                        partitionViewHolder.noAuthorityText.setText(R.string.msg_cannot_be_disarmed);
                        partitionViewHolder.statusIcon.setImageResource(SessionManager.getStatusIcon(partitionsDisplayData.faultCount, false));
                    } else {
                        partitionViewHolder.selectCheckBox.setVisibility(View.VISIBLE);
                        partitionViewHolder.remoteDisarmIcon.setVisibility(View.GONE);
                        // When canBypass is true, the no-permission message appears and the icon
                        // is replaced in the same way; otherwise only the notice is hidden.
                        if (!partitionsDisplayData.canBypass) {
                            partitionViewHolder.noAuthorityText.setVisibility(View.GONE);
                        } else {
                            partitionViewHolder.noAuthorityText.setVisibility(View.VISIBLE);
                            partitionViewHolder.noAuthorityText.setText(R.string.msg_no_permission_to);
                            partitionViewHolder.statusIcon.setImageResource(SessionManager.getStatusIcon(partitionsDisplayData.faultCount, false));
                        }
                    }
                }
            }

            // The old handler is removed first so that setChecked on a recycled holder does not
            // fire it for the previous item. The new handler is attached only after the box
            // matches isSelected.
            partitionViewHolder.selectCheckBox.setOnCheckedChangeListener(null);
            partitionViewHolder.selectCheckBox.setChecked(partitionsDisplayData.isSelected);
            partitionViewHolder.selectCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, partitionViewHolder, 0));
        }
    }


    public interface PartitionClickListener {

    }

    public final class PartitionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CheckBox selectCheckBox;
        public final ImageView statusIcon;
        public final TCTextView nameText;
        public final TCTyperAnimationTextView statusText;
        public final RelativeLayout itemLayout;
        public final ProgressBar progressBar;
        public final TCTextView noAuthorityText;
        public final View headerLayout;
        public final View helpIcon;
        public final ImageView remoteDisarmIcon;
        private final ColorStateList nameTextColors;

        public PartitionViewHolder(View view) {
            super(view);
            statusIcon = view.findViewById(R.id.status_icon);
            nameText = view.findViewById(R.id.partition_name);
            // Text colors are captured right after lookup, before any bind can change them.
            nameTextColors = nameText.getTextColors();
            statusText = view.findViewById(R.id.partition_status);
            selectCheckBox = view.findViewById(R.id.select_partition);
            itemLayout = view.findViewById(R.id.partition_item_layout);
            progressBar = view.findViewById(R.id.status_progress);
            noAuthorityText = view.findViewById(R.id.no_authority);
            headerLayout = view.findViewById(R.id.common_header_layout);
            helpIcon = view.findViewById(R.id.common_partition_help_icon);
            remoteDisarmIcon = view.findViewById(R.id.remote_disarm_icon);
            helpIcon.setOnClickListener(this);
        }

        /**
         * Every click on the help icon shows the feature-unavailable dialog.
         */
        @Override
        public final void onClick(View view) {
            ((PartitionGlobalStatusFragment) listener).showFeatureUnavailableDialog();
        }
    }
}
