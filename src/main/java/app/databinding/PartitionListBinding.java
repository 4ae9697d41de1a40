/*
 * Holder for the partition list screen, built by a static inflate: it inflates the layout without
 * attaching it, looks up each required child by id, and returns the binding only when every lookup
 * succeeds. Two ids, next and save, are checked for presence but not stored. On the first missing
 * view, the tracked id is turned into its resource name and a NullPointerException is thrown.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import util.ViewFinder;

public final class PartitionListBinding {

    public final RelativeLayout buttonLayout;

    public final TCTextView infoText;

    public final TCRecyclerView partitionList;

    public final SwitchCompat partitionSwitch;

    public final RelativeLayout root;

    public final RelativeLayout singlePartitionLayout;

    public PartitionListBinding(RelativeLayout relativeLayout, SwitchCompat switchCompat,
            TCRecyclerView tCRecyclerView, RelativeLayout relativeLayout2, TCTextView tCTextView2,
            RelativeLayout relativeLayout3) {
        // relativeLayout2 becomes the button layout, tCTextView2 the info text and relativeLayout3
        // the single-partition view.
        this.root = relativeLayout;
        this.partitionSwitch = switchCompat;
        this.partitionList = tCRecyclerView;
        this.buttonLayout = relativeLayout2;
        this.infoText = tCTextView2;
        this.singlePartitionLayout = relativeLayout3;
    }

    public static PartitionListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller adds the returned root to viewGroup itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_garmetra_partition_list, viewGroup, false);
        // i always holds the id being checked, so the error message names the first one that
        // failed.
        int i = R.id.displayOnPanelSwitch;
        SwitchCompat switchCompat = (SwitchCompat) ViewFinder.findChildViewById(inflate, R.id.displayOnPanelSwitch);
        if (switchCompat != null) {
            i = R.id.garmetra_partition_list;
            TCRecyclerView tCRecyclerView = (TCRecyclerView) ViewFinder.findChildViewById(inflate, R.id.garmetra_partition_list);
            if (tCRecyclerView != null) {
                i = R.id.next;
                // Only existence matters for this view; it is not passed to the constructor.
                if (ViewFinder.findChildViewById(inflate, R.id.next) != null) {
                    i = R.id.partition_button_layout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.partition_button_layout);
                    if (relativeLayout != null) {
                        i = R.id.partition_info_text;
                        TCTextView tCTextView2 = (TCTextView) ViewFinder.findChildViewById(inflate, R.id.partition_info_text);
                        if (tCTextView2 != null) {
                            i = R.id.save;
                            if (ViewFinder.findChildViewById(inflate, R.id.save) != null) {
                                i = R.id.singlePartitionView;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.singlePartitionView);
                                if (relativeLayout2 != null) {
                                    // The inflated root is cast to RelativeLayout, so the layout's
                                    // root must be one.
                                    return new PartitionListBinding((RelativeLayout) inflate, switchCompat, tCRecyclerView, relativeLayout, tCTextView2, relativeLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any failed lookup; getResourceName turns the id in i into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
