/*
 * Pages through the images returned by AppUtils.queryPlayerImageUris. Each page inflates a row
 * showing the decoded bitmap, the date passed in and a download link handled by
 * FilterOrSaveClickListener. The context must implement ImagePagerCallback. The page count is
 * fixed when the adapter is built, and an empty result calls onNoImages from the constructor.
 */
package com.caldeto.tc2.video.imageviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldeto.tc2.core.utils.AppUtils;
import com.northstar.connect.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.eventsfilter.FilterOrSaveClickListener;
import sorting.ZoneStatusComparator;

public final class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final Context context;
    public final ImagePagerCallback callback;
    public final int count;
    public final String date;
    public ArrayList<Uri> imageUris;

    public ImagePagerAdapter(Context context, String date) {
        this.context = context;
        // A context that does not implement ImagePagerCallback makes this cast throw
        // ClassCastException.
        this.callback = (ImagePagerCallback) context;

        imageUris = AppUtils.queryPlayerImageUris(context);

        if (imageUris.isEmpty()) {
            callback.onNoImages();
            count = 0;
        } else {
            File[] sortedFiles = new File[imageUris.size()];
            for (int i = 0; i < imageUris.size(); i++) {
                File file = new File(imageUris.get(i).getPath());
                sortedFiles[i] = file;
            }

            //Nothing to sort if there is only one file!
            if (sortedFiles.length > 1) {
                Arrays.sort(sortedFiles, new ZoneStatusComparator(4));
            }

            // The count is taken once. Later changes to imageUris are not reflected in getCount.
            count = imageUris.size();
        }
        this.date = date;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page's root view is removed; the cast expects it to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return count;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated view itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.image_view_item_row, container, false);
        ImageView imageView = itemView.findViewById(R.id.image);
        TextView dateView = itemView.findViewById(R.id.date);
        TextView downloadTextView = itemView.findViewById(R.id.download);

        // A null date leaves the layout's own text in place.
        if (date != null) {
            dateView.setText(date);
        }

        Uri uri = imageUris.get(position);
        Bitmap bitmap = AppUtils.decodeBitmapFromUri(context, uri);

        // The view is added to the container only when the bitmap decodes, but it is returned
        // either way.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            container.addView(itemView);
        }
        // The listener gets this adapter and the page position, so it knows which image to act on.
        downloadTextView.setOnClickListener(new FilterOrSaveClickListener(this, position, 1));

        return itemView;
    }

    /**
     * Implemented by the hosting context and called for download results and for an empty image
     * set.
     */
    public interface ImagePagerCallback {

        void onImageDownloaded();

        void onNoImages();

        void onDownloadFailed();
    }

}
