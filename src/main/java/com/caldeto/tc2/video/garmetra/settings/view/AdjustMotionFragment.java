/*
 * Lets the user pick which of up to four motion-detection zones to edit over a still camera
 * snapshot. onCreate reads the camera setting and the snapshot bytes from the activity's intent.
 * onCreateView wires the four radio buttons and the MotionDetectionView, and onViewCreated shows
 * one button per configured area. When the view reports its size through onOffsetChanged, the
 * zones from ViewFinder.getScaledZones are handed to the view using view-to-frame scale factors.
 * Checking a button makes its zone active, and closeWithResult finishes the activity with a
 * cancelled result that carries the caller's request code.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import logging.Logger2;
import cameramotion.AdjustMotionPresenter;
import viewfinder.ViewFinder;
import app.view3.OffsetListener;
import cameraui.MotionFrameHost;

import com.caldeto.tc2.automation.thermostat.view.ExtrasReader;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.MotionDetectionView;
import com.caldeto.tc2.video.camera.data.model.response.MotionArea;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.northstar.connect.R;

import java.util.ArrayList;

public class AdjustMotionFragment extends BaseFragment implements MotionFrameHost, CompoundButton.OnCheckedChangeListener, OffsetListener {
    public PartnerCameraSetting cameraSetting;
    /**
     * Filled in onCreateView in area order, so index i here is motion area i and zone i in the
     * view.
     */
    public final ArrayList<RadioButton> areaButtons = new ArrayList<>();
    public final String TAG = AdjustMotionFragment.class.getSimpleName();
    public float mWidthScale;
    public RadioButton mArea1Button;
    public RadioButton mArea2Button;
    public RadioButton mArea3Button;
    public RadioButton mArea4Button;
    public MotionDetectionView mMotionDetectionView;
    public AdjustMotionPresenter mPresenter;
    /** The presenter the hosting activity links to this screen (a MotionAreaMapper). */
    public AdjustMotionPresenter presenter;
    /** mMotionDetectionView, under the name the hosting activity reads the edited zones from. */
    public MotionDetectionView motionAreaView;
    /** View pixels per camera frame unit, across and down (mWidthScale and mX). */
    public float frameWidth;
    public float frameHeight;
    /**
     * Decoded in onCreate, which runs before onCreateView hands it to the view.
     */
    public Bitmap mSnapshot;
    public float mX;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // onCreateView fills areaButtons before this runs, and it holds four buttons, so more than
        // four motion areas would make get(i) throw IndexOutOfBoundsException.
        int size = cameraSetting.getMotionAreas().size();
        // The listener is already registered, so this check also fires onCheckedChanged and makes
        // zone 0 active.
        this.mArea1Button.setChecked(true);
        ArrayList<MotionArea> motionAreas = this.cameraSetting.getMotionAreas();
        for (int i = 0; i < size; i++) {
            // 0 is the value of View.VISIBLE; buttons for areas that are not configured keep their
            // layout visibility.
            BaseFragment.setViewVisibility(this.areaButtons.get(i), 0);
            // An area whose sensitivity is 0 or below gets a visible but disabled button;
            // sensitivity 1 or more enables it.
            this.areaButtons.get(i).setEnabled(motionAreas.get(i).getSensitivity() > 0);
        }
        this.mMotionDetectionView.setMaxFrames(size);
    }

    @Override
    public final void setCameraSetting(PartnerCameraSetting partnerCameraSetting) {
        this.cameraSetting = partnerCameraSetting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i;
        MotionDetectionView motionDetectionView;
        // Only the newly checked button acts; calls with isChecked false make no change.
        if (isChecked) {
            if (compoundButton.getId() == R.id.detection_area_1) {
                motionDetectionView = this.mMotionDetectionView;
                i = 0;
            } else if (compoundButton.getId() == R.id.detection_area_2) {
                motionDetectionView = this.mMotionDetectionView;
                i = 1;
            } else if (compoundButton.getId() == R.id.detection_area_3) {
                motionDetectionView = this.mMotionDetectionView;
                i = 2;
            } else if (compoundButton.getId() == R.id.detection_area_4) {
                motionDetectionView = this.mMotionDetectionView;
                i = 3;
            } else {
                // An unknown button id leaves the active zone unchanged.
                Logger2.debug(this.TAG, "onClick else case");
                return;
            }
            motionDetectionView.setActiveZone(i);
        }
    }

    /** The editor is left without saving: closeWithResult. */
    public final void OnIHSGarmetraAdjustMotionDone() {
        closeWithResult();
    }

    public final void closeWithResult() {
        // The request code comes from the launching intent's "requestCode" extra, or -1 if it is
        // absent, and is sent back so the caller can match the result.
        requireActivity().setResult(Activity.RESULT_CANCELED, AppUtils.createRequestCodeIntent(Integer.valueOf(requireActivity().getIntent().getIntExtra("requestCode", -1))));
        requireActivity().finish();
    }

    @Override
    public final void onOffsetChanged(float width, float height) {
        // frameSize[0] is the frame width and frameSize[1] the frame height. Each scale is
        // computed in double and then narrowed to float; for example, a 1080-pixel-wide view over
        // a 1920-wide frame gives 0.5625.
        int[] frameSize = ViewFinder.getFrameSize(this.cameraSetting);
        int i = frameSize[0];
        int i2 = frameSize[1];
        float f3 = (float) (((double) width) / ((double) i));
        this.mWidthScale = f3;
        float f4 = (float) (((double) height) / ((double) i2));
        this.mX = f4;
        this.frameWidth = f3;
        this.frameHeight = f4;
        this.mMotionDetectionView.setSensitivityZones(ViewFinder.getScaledZones(this.cameraSetting, f3, f4));
        // Replacing the zones resets the active zone to the first area, whichever button is
        // checked.
        this.mMotionDetectionView.setActiveZone(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = requireActivity().getIntent().getStringExtra("garmetra_device_serial_no");
        // Android 13 and later go through ExtrasReader. Older versions read the "garmetra_settings"
        // extra directly.
        this.cameraSetting = (PartnerCameraSetting) (AppUtils.isAndroid13OrLater() ? ExtrasReader.getPartnerCameraSetting(getActivity().getIntent()) : getActivity().getIntent().getParcelableExtra("garmetra_settings"));
        // The "garmetra_snapshot_bitmap" extra is read twice, once for the bytes and once for
        // their length, so the whole array is decoded.
        this.mSnapshot = BitmapFactory.decodeByteArray(getActivity().getIntent().getByteArrayExtra("garmetra_snapshot_bitmap"), 0, getActivity().getIntent().getByteArrayExtra("garmetra_snapshot_bitmap").length);
        Logger2.info(this.TAG, androidx.appcompat.widget.LogMessages.concat("Dev id ", stringExtra));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_adj_motion_det, viewGroup, false);
        this.mArea1Button = inflate.findViewById(R.id.detection_area_1);
        this.mArea1Button.setOnCheckedChangeListener(this);
        this.mArea2Button = inflate.findViewById(R.id.detection_area_2);
        this.mArea2Button.setOnCheckedChangeListener(this);
        this.mArea3Button = inflate.findViewById(R.id.detection_area_3);
        this.mArea3Button.setOnCheckedChangeListener(this);
        this.mArea4Button = inflate.findViewById(R.id.detection_area_4);
        this.mArea4Button.setOnCheckedChangeListener(this);
        // The order of these adds fixes the index mapping used in onViewCreated.
        this.areaButtons.add(this.mArea1Button);
        this.areaButtons.add(this.mArea2Button);
        this.areaButtons.add(this.mArea3Button);
        this.areaButtons.add(this.mArea4Button);
        this.mMotionDetectionView = inflate.findViewById(R.id.motion_detection_area);
        this.motionAreaView = this.mMotionDetectionView;
        // Registers this fragment as the view's listener, and the snapshot is set before the view
        // is returned.
        this.mMotionDetectionView.setListener(this);
        this.mMotionDetectionView.setImageBitmap(this.mSnapshot);
        return inflate;
    }
}
