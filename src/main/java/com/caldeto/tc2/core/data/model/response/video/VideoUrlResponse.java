/*
 * Collects a video URL, an event record, an image date, a request ID, an image count, a media ID
 * and a list of snapshot strings. Every field except the list stays null or zero until its setter
 * runs.
 */
package com.caldeto.tc2.core.data.model.response.video;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;

import java.util.ArrayList;

public class VideoUrlResponse extends BaseResponseModel
{
    private String videoUrl;
    private EventRecord eventRecord;
    private String mImageDate;
    private String mImageRequestID;
    private int mImageCount;
    private String mTmsMediaId;
    /**
     * Created empty along with the object and never replaced; setSnapShotList appends to it.
     */
    private final ArrayList<String> snapShotList = new ArrayList<>();

    public VideoUrlResponse() {
        super(57);
    }

    /**
     * Lets the caller choose the base-class value; the no-argument constructor uses 57.
     */
    public VideoUrlResponse(int responseID) {
        super(responseID);
    }

    public EventRecord getEventRecord() {
        return eventRecord;
    }

    public int getImageCount() {
        return mImageCount;
    }

    public String getImageDate() {
        return mImageDate;
    }

    public String getImageRequestID() {
        return mImageRequestID;
    }

    /**
     * Returns the live list, so a caller that changes it changes this response's contents.
     */
    public ArrayList<String> getSnapShotList() {
        return snapShotList;
    }

    public String getTmsMediaId() {
        return mTmsMediaId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setEventRecord(EventRecord eventRecord) {
        this.eventRecord = eventRecord;
    }

    public void setImageCount(int count) {
        mImageCount = count;
    }

    public void setImageDate(String date) {
        mImageDate = date;
    }

    public void setImageRequestID(String imageRequestID) {
        mImageRequestID = imageRequestID;
    }

    /**
     * Appends rather than replaces, so two calls with the same string leave two entries.
     */
    public void setSnapShotList(String jp) {
        snapShotList.add(jp);
    }

    public void setTmsMediaId(String tmsMediaID) {
        mTmsMediaId = tmsMediaID;
    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }
}
