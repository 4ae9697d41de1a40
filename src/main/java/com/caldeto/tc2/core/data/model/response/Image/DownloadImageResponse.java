/*
 * Pairs a downloaded bitmap with a device id. The two-argument constructor chains to the
 * no-argument one, so both constructors set code 41 before any field is filled. Both fields stay
 * writable afterwards through setters.
 */
package com.caldeto.tc2.core.data.model.response.Image;

import android.graphics.Bitmap;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class DownloadImageResponse extends BaseResponseModel {

    private Bitmap image;
    private long deviceId;

    public DownloadImageResponse() {
        super(41);
    }

    public DownloadImageResponse(Bitmap bitmap, long deviceId) {
        this();
        this.image = bitmap;
        this.deviceId = deviceId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
