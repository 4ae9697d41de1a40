package app.camera2;

import android.graphics.Bitmap;

import java.util.ArrayList;

import app.model2.DetectionZone;

/** The camera whose motion areas are being edited: its detection zones and latest snapshot. */
public class SelectedCamera {
    public final ArrayList<DetectionZone> detectionZones;
    public Bitmap snapshot;

    public SelectedCamera(ArrayList<DetectionZone> detectionZones, Bitmap snapshot) {
        this.detectionZones = detectionZones;
        this.snapshot = snapshot;
    }

    public ArrayList<DetectionZone> getDetectionZones() {
        return detectionZones;
    }
}
