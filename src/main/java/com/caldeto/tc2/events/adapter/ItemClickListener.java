/*
 * Handles taps on event clip rows and on Unicorn camera rows, with the branch chosen by the kind
 * passed at construction. Kind 0 opens the event popup through EventsAdapter using its clipHolder.
 * Every other kind manages camera snooze: if snooze is on, the row switches to a progress
 * indicator and the camera is asked to turn snooze off, either over the live CamerasManager
 * connection or through snoozeCamera with a callback. If snooze is off, UnicornSnoozeActivity is
 * opened for a result so the user can pick a snooze.
 */
package com.caldeto.tc2.events.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.caldeto.tc2.video.camera.view.CameraTabFragment;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornSnoozeActivity;

import api.request.EntityTypeRequest;
import app.camera2.CamerasManager;
import app.camera.ui.VideoListAdapter;
import app.media.period.UnicornSnoozeCallback;
import unicorn.util.UnicornUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final TCItemTouchAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Parcelable item;
    public final int kind;

    public ItemClickListener(TCItemTouchAdapter tCItemTouchAdapter, Parcelable parcelable, RecyclerView.ViewHolder viewHolder, int i) {
        this.kind = i;
        this.adapter = tCItemTouchAdapter;
        this.item = parcelable;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Parcelable parcelable = this.item;
        TCItemTouchAdapter tCItemTouchAdapter = this.adapter;
        switch (i) {
            case 0:
                ((EventsAdapter) tCItemTouchAdapter).showPopupMenu(view, ((EventsAdapter) tCItemTouchAdapter).clipHolder, (EventRecord) parcelable, viewHolder.getAdapterPosition());
                return;
            default:
                VideoListAdapter.UnicornViewHolder unicornViewHolder = (VideoListAdapter.UnicornViewHolder) viewHolder;
                UnicornCamera unicornCamera = (UnicornCamera) parcelable;
                VideoListAdapter videoListAdapter = (VideoListAdapter) tCItemTouchAdapter;
                // The spinner is shown right away from the bound camera's state, before the
                // request is sent, so the row reacts to the tap at once.
                if (unicornCamera.getCamera().getConfiguration().getSnoozeEnabled()) {
                    unicornViewHolder.getSnoozeProgress().setVisibility(View.VISIBLE);
                    unicornViewHolder.getSnoozeText().setVisibility(View.GONE);
                    unicornViewHolder.getNotificationImage().setVisibility(View.GONE);
                }
                int g = unicornViewHolder.getAdapterPosition();
                CameraTabFragment cameraTabFragment = (CameraTabFragment) videoListAdapter.getListener();
                // The camera is looked up again by the holder's current position in the fragment's
                // list, and that camera's state decides what happens next.
                ICamera camera = cameraTabFragment.cameraList.get(g);
                UnicornCamera unicornCamera2 = (UnicornCamera) camera;
                if (camera.getCamera().getConfiguration().getSnoozeEnabled()) {
                    if (unicornCamera2 != null) {
                        // When CamerasManager reports a live connection, the change goes out as a
                        // direct request. Otherwise snoozeCamera is used, and
                        // UnicornSnoozeCallback carries the fragment and camera for the reply.
                        if (CamerasManager.connected) {
                            CamerasManager.sendRequest(new EntityTypeRequest("off", Long.valueOf(unicornCamera2.getDeviceId()), Integer.valueOf(3), Integer.valueOf(0)));
                        } else {
                            CamerasManager.snoozeCamera(unicornCamera2.getDeviceId(), 3, new UnicornSnoozeCallback(6, cameraTabFragment, unicornCamera2));
                        }
                    }
                    return;
                }
                Intent intent = new Intent(cameraTabFragment.getContext(), UnicornSnoozeActivity.class);
                UnicornUtils.CameraHelper.putCameraExtras(intent, unicornCamera2);
                // The row position travels with the intent, so the result handled under request
                // code 1028 can find the same list entry.
                intent.putExtra("key_unicorn_list_position", g);
                cameraTabFragment.startActivityForResult(intent, 1028);
                return;
        }
    }
}
