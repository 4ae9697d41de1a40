/*
 * Describes one motion-detection region as a start corner, width, height, sensitivity and shape
 * name, mapped by Gson from snake_case keys such as start_x and passed across Parcels. Setters let
 * callers edit a region in place. The Parcel constructor and writeToParcel keep one field order,
 * height first and startX last, and the two must stay in step.
 */
package com.caldeto.tc2.video.camera.data.model.response;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class MotionArea implements Parcelable {

    @SerializedName("height")
    private int height;

    @SerializedName("sensitivity")
    private int sensitivity;

    @SerializedName("width")
    private int width;

    @SerializedName("start_y")
    private int startY;

    /**
     * Defaults to "rectangle": the no-arg constructor runs this initializer, so Gson keeps the
     * default when the JSON has no shape key.
     */
    @SerializedName("shape")
    private String shape = "rectangle";

    @SerializedName("start_x")
    private int startX;

    public MotionArea() {

    }

    /**
     * Reads height, sensitivity, width, startY, shape, startX, so startY comes before the shape
     * and startX after it, unlike the order of the setters.
     */
    public MotionArea(Parcel in) {
        height = in.readInt();
        sensitivity = in.readInt();
        width = in.readInt();
        startY = in.readInt();
        shape = in.readString();
        startX = in.readInt();
    }

    public static final Creator<MotionArea> CREATOR = new Creator<MotionArea>() {
        @Override
        public MotionArea createFromParcel(Parcel in) {
            return new MotionArea(in);
        }

        @Override
        public MotionArea[] newArray(int size) {
            return new MotionArea[size];
        }
    };

    public int getHeight() {
        return height;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public String getShape() {
        return shape;
    }

    public int getStartX() {
        return startX;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(height);
        parcel.writeInt(sensitivity);
        parcel.writeInt(width);
        parcel.writeInt(startY);
        parcel.writeString(shape);
        parcel.writeInt(startX);
    }

    public int getStartY() {
        return startY;
    }

    /**
     * Prints the fields in the order height, sensitivity, width, startY, shape, startX, with
     * several labels unlike the field names, such as mStart_y for startY; for example, height 10
     * and width 20 appear as "height = 10" and "width = 20".
     */
    @Override
    public String toString() {
        return "ClassPojo [height = " + height + ", mSensitivity = " + sensitivity + ", width = " + width + ", mStart_y = " + startY + ", mShape = " + shape + ", mStart_x = " + startX + "]";
    }

    public int getWidth() {
        return width;
    }
}
