/*
 * Shows the partner choices for adding a device, one row for each position below
 * DeviceType.lastIndex. Each position is compared in turn with the DeviceType index fields. A
 * partner position gets that partner's logo from ViewFinder with the text hidden; the
 * automation-device position shows its text instead. Every matched row hides the sub text. A tap
 * hands the row's adapter position to the add-new fragment, which handles the selection.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.automation.view.DeviceClickListener;
import partners.DeviceType;
import ui.ViewFinder;

import com.caldeto.tc2.automation.common.view.PartnerDeviceAddNewFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

/**
 * The partner rows of the list the fragment numbers (DeviceType's *Index fields); each position is
 * matched against those numbers to decide what the row shows.
 */
public final class PartnerDeviceAdapter extends RecyclerView.Adapter<PartnerDeviceAdapter.PartnerDeviceViewHolder> {
    /**
     * Typed as DeviceClickListener but used only after a cast to the add-new fragment.
     */
    public final DeviceClickListener listener;
    public final Context context;

    public PartnerDeviceAdapter(Context context, DeviceClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The rows the fragment numbered for the location's feature flags.
        return DeviceType.lastIndex;
    }

    @Override
    public void onBindViewHolder(PartnerDeviceViewHolder holder, int position) {
        // Branches are checked in order, so if two index fields hold the same number the earlier
        // partner wins. A position that matches none leaves the holder untouched, so a recycled
        // row keeps its earlier logo, text and sub text.
        if (position == DeviceType.primaryIndex) {
            // Logo rows set the image and then make the view visible, since a recycled holder may
            // carry another partner's logo or a hidden image view.
            holder.logoImageView.setImageResource(ViewFinder.getIconResource(DeviceType.LYRIC));
            holder.mainTextView.setVisibility(View.GONE);
            holder.logoImageView.setVisibility(View.VISIBLE);
        } else if (position == DeviceType.tccThermostatIndex) {
            holder.logoImageView.setImageResource(ViewFinder.getIconResource(DeviceType.TCC));
            holder.mainTextView.setVisibility(View.GONE);
            holder.logoImageView.setVisibility(View.VISIBLE);
        } else if (position == DeviceType.lockIndex) {
            holder.logoImageView.setImageResource(ViewFinder.getIconResource(DeviceType.AUGUST_LOCK));
            holder.mainTextView.setVisibility(View.GONE);
            holder.logoImageView.setVisibility(View.VISIBLE);
        }  else if (position == DeviceType.garageDoorIndex) {
            holder.logoImageView.setImageResource(ViewFinder.getIconResource(DeviceType.VELDETRO));
            holder.mainTextView.setVisibility(View.GONE);
            holder.logoImageView.setVisibility(View.VISIBLE);
        }  else if (position == DeviceType.carrierThermostatIndex) {
            holder.logoImageView.setImageResource(ViewFinder.getIconResource(DeviceType.CARRIER));
            holder.mainTextView.setVisibility(View.GONE);
            holder.logoImageView.setVisibility(View.VISIBLE);
        } else if (position == DeviceType.brilliantIndex) {
            holder.logoImageView.setImageResource(ViewFinder.getIconResource(DeviceType.SIXTH_PARTNER));
            holder.logoImageView.setVisibility(View.VISIBLE);
            holder.mainTextView.setVisibility(View.GONE);
        } else if (position == DeviceType.automationDeviceIndex) {
            // The one text row; its main text is whatever the layout holds, as no text is set
            // here.
            holder.mainTextView.setVisibility(View.VISIBLE);
            holder.logoImageView.setVisibility(View.GONE);
        } else if (position == DeviceType.genieIndex) {
            holder.logoImageView.setImageResource(ViewFinder.getIconResource(DeviceType.EIGHTH_PARTNER));
            holder.mainTextView.setVisibility(View.GONE);
            holder.logoImageView.setVisibility(View.VISIBLE);
        } else if (position == DeviceType.overheadDoorIndex) {
            holder.logoImageView.setImageResource(ViewFinder.getIconResource(DeviceType.NINTH_PARTNER));
            holder.mainTextView.setVisibility(View.GONE);
            holder.logoImageView.setVisibility(View.VISIBLE);
        } else {
            // Returning here skips hiding the sub text below.
            return;
        }

        holder.subTextView.setVisibility(View.GONE);
    }

    @Override
    public PartnerDeviceViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.new_partner_device_list_item, parent, false);
        return new PartnerDeviceViewHolder(view);
    }

    public final class PartnerDeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final TCTextView subTextView;
        public final TCTextView mainTextView;
        public final ImageView logoImageView;

        public PartnerDeviceViewHolder(View view) {
            super(view);
            mainTextView = view.findViewById(R.id.main_text_textview);
            logoImageView = view.findViewById(R.id.partner_device_image_logo);
            subTextView = view.findViewById(R.id.sub_text_textview);
            // Whole rows are clickable.
            view.setOnClickListener(this);
        }

        /**
         * The listener must be a PartnerDeviceAddNewFragment; the position passed is the same
         * number compared with the DeviceType index fields when binding.
         */
        @Override
        public void onClick(View v) {
            ((PartnerDeviceAddNewFragment) listener).handleDeviceSelection(getAdapterPosition());
        }
    }
}
