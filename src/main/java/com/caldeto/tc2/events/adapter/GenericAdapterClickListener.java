/*
 * Handles taps for several adapters that share TCItemTouchAdapter, with the branch fixed by the
 * kind passed at construction. Each branch casts adapter, item and holder to the concrete types
 * that kind expects, so a mismatched set fails with ClassCastException only when the tap happens.
 * The event branch hands off to EventsAdapter.showPopupMenu. The sensor branch copies row text and
 * zone details into a Bundle for SensorDetailDialogFragment. The camera branch records an
 * analytics tag, then asks CameraListPresenter to toggle or fetch partner camera settings and
 * redraws the row.
 */
package com.caldeto.tc2.events.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.caldeto.tc2.home.data.model.response.ZoneAdditionalInfo;
import com.caldeto.tc2.sensors.view.SensorListAdapter;
import com.caldeto.tc2.sensors.view.SensorListFragment;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.caldeto.tc2.video.camera.view.CameraTabFragment;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

import logging.Logger2;
import app.camera.view.CameraListPresenter;
import app.camera.ui.VideoListAdapter;
import app.analytics.AppHelper;
import app.sensor.detail.SensorDetailDialogFragment;

import java.util.Map;

/**
 * Kind 0 opens the event popup, kind 1 the sensor detail dialog, and any other kind toggles GarmeTra
 * privacy. For kind 1 and the default, item holds the view holder and holder holds the data, so
 * callers must pass them in that order.
 */
public final class GenericAdapterClickListener implements View.OnClickListener {
    public final TCItemTouchAdapter adapter;
    public final Object holder;
    public final Object item;
    /**
     * Values 0 and 1 have their own branches; every other value takes the camera branch.
     */
    public final int kind;

    /**
     * The third argument goes to holder and the second to item, so callers must match what each
     * branch casts them to.
     */
    public GenericAdapterClickListener(TCItemTouchAdapter tCItemTouchAdapter, Object obj, Object obj2, int i) {
        this.kind = i;
        this.adapter = tCItemTouchAdapter;
        this.item = obj;
        this.holder = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.holder;
        Object obj2 = this.item;
        TCItemTouchAdapter tCItemTouchAdapter = this.adapter;
        switch (i) {
            case 0:
                EventRecord eventRecord = (EventRecord) obj2;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
                EventsAdapter eventsAdapter = (EventsAdapter) tCItemTouchAdapter;
                // The position is read at tap time through getAdapterPosition, not at bind time,
                // so it follows rows that moved since binding. The popup is anchored to the tapped
                // view and uses the adapter's downloadHolder.
                eventsAdapter.showPopupMenu(view, eventsAdapter.downloadHolder, eventRecord, viewHolder.getAdapterPosition());
                return;
            case 1:
                SensorListAdapter.SensorViewHolder sensorViewHolder = (SensorListAdapter.SensorViewHolder) obj2;
                ZoneAdditionalInfo zoneAdditionalInfo = (ZoneAdditionalInfo) obj;
                SensorListAdapter sensorListAdapter = (SensorListAdapter) tCItemTouchAdapter;
                String charSequence = sensorViewHolder.descView.getText().toString();
                String charSequence2 = sensorViewHolder.partitionNameView.getText().toString();
                String charSequence3 = sensorViewHolder.statusView.getText().toString();
                String deviceType = zoneAdditionalInfo.getDeviceType();
                String serialNumber = zoneAdditionalInfo.getSerialNumber();
                String loopNumber = zoneAdditionalInfo.getLoopNumber();
                // descView's text is read a second time, so "title" and "zone_desc1" carry the
                // same string.
                String charSequence4 = sensorViewHolder.descView.getText().toString();
                String responseType = zoneAdditionalInfo.getResponseType();
                String alarmReport = zoneAdditionalInfo.getAlarmReport();
                String supervision = zoneAdditionalInfo.getSupervision();
                String chime = zoneAdditionalInfo.getChime();
                // The dialog is shown through the host fragment's activity, so the sensor
                // adapter's host must be a SensorListFragment that is attached.
                SensorListFragment sensorListFragment = (SensorListFragment) sensorListAdapter.host;
                SensorDetailDialogFragment sensorDetailDialogFragment = new SensorDetailDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", charSequence);
                bundle.putString("partition_name", charSequence2);
                bundle.putString("status", charSequence3);
                bundle.putString("device_type", deviceType);
                bundle.putString("serial_number", serialNumber);
                bundle.putString("loopnumber", loopNumber);
                bundle.putString("zone_desc1", charSequence4);
                bundle.putString("response_type", responseType);
                bundle.putString("supervision", supervision);
                bundle.putString("alarm_report", alarmReport);
                bundle.putString("chime", chime);
                sensorDetailDialogFragment.setArguments(bundle);
                sensorDetailDialogFragment.show(sensorListFragment.requireActivity().getSupportFragmentManager(), "sensor_detail_dialog_fragment");
                return;
            default:
                VideoListAdapter.GarmeTraViewHolder garmeTraViewHolder = (VideoListAdapter.GarmeTraViewHolder) obj2;
                GarmeTraCamera garmeTraCamera = (GarmeTraCamera) obj;
                VideoListAdapter videoListAdapter = (VideoListAdapter) tCItemTouchAdapter;
                // The tag holds the privacy state the camera is about to switch to, the inverse of
                // its current flag. For example, with privacy currently false the tag becomes
                // true, and the next line turns it into "1".
                garmeTraViewHolder.getPrivacyStatusLayout().setTag(Boolean.valueOf(!garmeTraCamera.getCamera().getConfiguration().getPrivacyEnabled()));
                String valueOf = ((Boolean) garmeTraViewHolder.getPrivacyStatusLayout().getTag()).booleanValue() ? String.valueOf(1) : String.valueOf(0);
                // Field 11 of Calendar is HOUR_OF_DAY, so this is the hour, 0 to 23, on the
                // adapter's calendar.
                String valueOf2 = String.valueOf(videoListAdapter.getCalendar().get(11));
                int i4 = videoListAdapter.getTzOffset();
                // The analytics tag is sent only for these values. 1000 maps to "Disarmed", 1002
                // to "Armed Stay", 1003 to "Armed Away", and 1004 to 1006 to "Alarm"; 1001 and any
                // other value send nothing.
                if (i4 == 1000 || i4 == 1002 || i4 == 1003 || i4 == 1004 || i4 == 1005 || i4 == 1006) {
                    String str = "";
                    if (i4 != 1000) {
                        if (i4 == 1002) {
                            str = "Armed Stay";
                        } else if (i4 == 1003) {
                            str = "Armed Away";
                        } else if (i4 == 1004 || i4 == 1005 || i4 == 1006) {
                            str = "Alarm";
                        }
                    } else {
                        str = "Disarmed";
                    }
                    AppHelper.tagPrivacyEvent(videoListAdapter.getContext(), valueOf, valueOf2, str);
                }
                // The camera is looked up again by the holder's position in the fragment's list,
                // not taken from garmeTraCamera.
                int g = garmeTraViewHolder.getAdapterPosition();
                CameraTabFragment cameraTabFragment = (CameraTabFragment) videoListAdapter.getListener();
                GarmeTraCamera garmeTraCamera2 = (GarmeTraCamera) cameraTabFragment.cameraList.get(g);
                CameraListPresenter cameraListPresenter = cameraTabFragment.presenter;
                boolean z = false;
                // The serial is matched against the map keys without regard to case, and the loop
                // stops at the first match.
                for (Map.Entry entry : cameraListPresenter.view.getPartnerCameraSettings().entrySet()) {
                    if (garmeTraCamera2.getCamera().device.getSerialNumber().equalsIgnoreCase(entry.getKey().toString())) {
                        Logger2.log("c", "value found inside hash map");
                        z = true;
                        break;
                    }
                }
                // With a stored setting, the presenter toggles it directly. Otherwise it requests
                // the settings, and privacyToggled records that a toggle was asked for while they
                // load.
                if (z) {
                    cameraListPresenter.togglePartnerCameraSetting(g, cameraListPresenter.view.getPartnerCameraSettings().get(garmeTraCamera2.getCamera().device.getSerialNumber()), garmeTraCamera2, garmeTraCamera2.getCamera().device.getSerialNumber());
                } else {
                    cameraListPresenter.requestGarmeTraSettings(garmeTraCamera2.getCamera().device.getSerialNumber(), true, garmeTraCamera2, g);
                    garmeTraCamera2.privacyToggled = true;
                }
                // Redraws the row at the same position, so the tag and presenter changes show up.
                cameraTabFragment.cameraListAdapter.notifyItemChanged(g);
                return;
        }
    }
}
