/*
 * Holds an image URL and an optional device id for an image download request, and passes a fixed
 * code to BaseRequestModel.
 */
package com.caldeto.tc2.core.data.model.request.Image;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Class to contain data used in request for downloading an image.
 */
public class DownloadImageRequest extends BaseRequestModel {
    
    private String imageUrl;
    private long deviceId;
    
    /**
     * Leaves deviceId at its default of 0 when no device is given.
     */
    public DownloadImageRequest(String imageUrl) {
        super(41);
        
        this.imageUrl = imageUrl;
    }
    
    public DownloadImageRequest(String imageUrl, long deviceId) {
        super(41);
        
        this.imageUrl = imageUrl;
        this.deviceId = deviceId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
