/*
 * Base camera record that Gson fills from server JSON and that Android can pass between components
 * as a Parcelable; subclasses extend both the field set and the Parcel layout by calling super
 * first. The annotated fields accept either of two JSON keys, while the unannotated public fields
 * map by their Java names. Besides getters, it builds a snapshot image URL from the MAC, the
 * configured server host and the current session id.
 */
package com.caldeto.tc2.video.camera.data.model.response;

import config.ServerEnvironment;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.session.CommonCache;

import java.security.SecureRandom;

public class Camera implements Parcelable {

    /**
     * Either "MAC" or "Mac" in the JSON fills this field, and likewise "CameraName" or
     * "PartnerDeviceName" for the name below.
     */
    @SerializedName(value = "MAC", alternate = {"Mac"})
    private String mac;

    @SerializedName(value = "CameraName", alternate = {"PartnerDeviceName"})
    private String cameraName;

    @SerializedName("FeatureFlags")
    private String featureFlags;

    @SerializedName("DefaultCamera")
    private int defaultCamera;

    @SerializedName("CameraType")
    private String cameraType;

    public int hardwareType;
    public String firmwareVersion;
    public String firmwareUrl;
    public String location;
    public int status;
    public boolean enabled = true;
    public int extraFlags;

    public Camera() {

    }

    /**
     * Reads in the write order of writeToParcel, where hardwareType sits between defaultCamera and
     * cameraType rather than with the other public fields; subclasses read their own fields only
     * after this returns.
     */
    public Camera(Parcel in) {
        mac = in.readString();
        cameraName = in.readString();
        featureFlags = in.readString();
        defaultCamera = in.readInt();
        hardwareType = in.readInt();
        cameraType = in.readString();
        firmwareVersion = in.readString();
        firmwareUrl = in.readString();
        location = in.readString();
        status = in.readInt();
        // The boolean travels as one byte, and any non-zero value means true.
        enabled = in.readByte() != 0;
        extraFlags = in.readInt();
    }

    public static final Creator<Camera> CREATOR = new Creator<Camera>() {
        @Override
        public Camera createFromParcel(Parcel in) {
            return new Camera(in);
        }

        @Override
        public Camera[] newArray(int size) {
            return new Camera[size];
        }
    };

    public String getCameraType() {
        return cameraType;
    }

    public String getFeatureFlags() {
        return featureFlags;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(cameraName);
        dest.writeString(featureFlags);
        dest.writeInt(defaultCamera);
        dest.writeInt(hardwareType);
        dest.writeString(cameraType);
        dest.writeString(firmwareVersion);
        dest.writeString(firmwareUrl);
        dest.writeString(location);
        dest.writeInt(status);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(extraFlags);
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getCameraName() {
        return cameraName;
    }

    /**
     * Concatenates the query on each call. A null MAC or session id appears as the text "null",
     * size and quality are fixed at 0, and Random is a fresh SecureRandom int, possibly negative,
     * so repeated calls normally give different URLs for the same camera.
     */
    public String getSnapshotUrl() {
        return "https://" + ServerEnvironment.host + ":443/img/snapshot.cgi?" +
            "MAC=" + mac +
            "&size=" + 0 +
            "&Random=" + new SecureRandom().nextInt() +
            "&quality=0" +
            "&GUID="+ CommonCache.getInstance().sessionId;
    }
}
