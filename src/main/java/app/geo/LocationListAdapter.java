/*
 * Binds a list of locations to RecyclerView rows that show a name, a photo and a geofence arrow.
 * When a location has a photo URL, a bind either shows the bitmap cached on the Location or shows
 * a default image and starts an ImageDownloadCoroutine. That loader's callback stores the bitmap
 * back on the Location, so later binds reuse it. Loaders are kept per position in imageLoaders,
 * which is sized from the list when the adapter is built. Row clicks go through a
 * PageClickListener attached in onCreateViewHolder.
 */
package app.geo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PageClickListener;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.ImageDownloadCoroutine;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.northstar.connect.R;

import java.util.ArrayList;

import ui.touch.TouchViewHolder;


public final class LocationListAdapter extends TCItemTouchAdapter {

    /**
     * The rows in display order; a position indexes both this list and imageLoaders.
     */
    public final ArrayList<Location> locations;
    public final LocationClickListener clickListener;
    /** The screen told of row actions, as the geofence location list sets it (its click listener). */
    public LocationClickListener itemActionListener;
    /**
     * One slot per location, counted at construction; each download for a position overwrites that
     * position's slot.
     */
    public final ImageDownloadCoroutine[] imageLoaders;
    public final Context context;

    public LocationListAdapter(ArrayList<Location> locations,
                               LocationClickListener listener, FragmentActivity context) {
        imageLoaders = new ImageDownloadCoroutine[locations.size()];

        this.locations = locations;
        this.clickListener = listener;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return locations.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Location location = locations.get(position);
        Logger.info("a", "Image:" + location.getPhotoURL());

        // A location without a photo URL gets the default image; one with a URL and an already
        // cached bitmap shows it directly.
        if (!TextUtils.isEmpty(location.getPhotoURL())) {
            if (location.getImageBitmap() == null) {
                ((LocationViewHolder) holder).imageView.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.default_geo_loc));
                // The default image stays until the download finishes, so a recycled row does not
                // keep showing another location's photo in the meantime.
                ImageDownloadCoroutine loader = new ImageDownloadCoroutine(new ImageDownloadCoroutine.ImageLoaderCallback() {
                    @Override
                    public void onImageLoaded(Bitmap bitmap, int position) {
                        // Caching the bitmap on the Location lets later binds of this row skip the
                        // download.
                        locations.get(position).setImageBitmap(bitmap);
                        // By now the holder may have been recycled for another item, so the image
                        // is only set if the holder still sits at this position.
                        if (holder.getAdapterPosition() == position) {
                            final LocationViewHolder viewHolder = (LocationViewHolder) holder;

                            Bitmap imageBitmap = location.getImageBitmap();
                            viewHolder.imageView.setImageBitmap(imageBitmap);
                        }

                    }

                    @Override
                    public void onImageFailed(int position) {
                    }

                });
                imageLoaders[position] = loader;
                Resources r = context.getResources();
                // The row image padding dimension, in pixels, is used for both the target height
                // and width of the download.
                int padding = (int) r.getDimension(R.dimen.location_list_row_image_padding);


                // Tags the loader with the row position before the fetch starts.
                imageLoaders[position].callbackId = position;
                imageLoaders[position].targetHeight = padding;
                imageLoaders[position].targetWidth = padding;
                imageLoaders[position].fetchImageInBackground(location.getPhotoURL());
            } else {
                final LocationViewHolder viewHolder = (LocationViewHolder) holder;
                Bitmap imageBitmap = location.getImageBitmap();
                viewHolder.imageView.setImageBitmap(imageBitmap);
            }
        } else {
            final LocationViewHolder viewHolder = (LocationViewHolder) holder;
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.default_geo_loc);
            viewHolder.imageView.setImageDrawable(drawable);
        }

        final LocationViewHolder viewHolder = (LocationViewHolder) holder;
        viewHolder.nameView.setText(location.getLocationName());

        // Status 0 shows the settings arrow; any other value shows the done icon.
        int geofenceStatus = location.getLocationModuleFlags().getGeofenceStatusForLocation();

        int arrowResourceId;

        if (geofenceStatus == 0)
            arrowResourceId = R.drawable.rightarrowsettings;
        else {
            arrowResourceId = R.drawable.done;
        }

        viewHolder.arrowView.setImageResource(arrowResourceId);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.geo_location_item, parent, false);
        // Each new row view gets a click listener bound to this adapter.
        view.setOnClickListener(new PageClickListener(6, this));
        return new LocationViewHolder(view);
    }

    /**
     * Holds a row's name, photo and arrow views, looked up once per inflated row; highlight and
     * unhighlight set its background for touch feedback.
     */
    public static final class LocationViewHolder extends RecyclerView.ViewHolder implements TouchViewHolder {
        public final TextView nameView;
        public final ImageView imageView;
        public final ImageView arrowView;

        public LocationViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.loc_name);
            imageView = (ImageView) itemView.findViewById(R.id.loc_img);
            arrowView = (ImageView) itemView.findViewById(R.id.geo_arrow);
        }

        @Override
        public final void highlight() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public final void unhighlight() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    /**
     * The type of the listener passed in; it declares no callbacks.
     */
    public interface LocationClickListener {
    }
}
