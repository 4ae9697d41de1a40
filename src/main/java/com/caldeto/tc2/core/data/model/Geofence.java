package com.caldeto.tc2.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents the attributes associated with a Geofence
 */
public class Geofence implements Parcelable {

  /**
   * Field names are capitalised. Each paired key string holds that field's name and is returned by
   * the matching getKey method.
   */
  private int MaxDeviceSupported;
  /**
   * The keys are final instance fields, not static ones, so reading one needs a Geofence instance.
   */
  private final String keyMinRadius = "MinRadius";
  private float MinRadius;
  private final String keyMaxRadius = "MaxRadius";
  private float MaxRadius;
  private final String keyDefaultRadius = "DefaultRadius";
  private float DefaultRadius;
  private final String keyGeofenceID = "GeofenceID";
  private String GeofenceID;
  private final String keyLatitude = "Latitude";
  /**
   * Latitude and Longitude are boxed and stay null on a new Geofence(). writeToParcel unboxes
   * them, so set both before parceling or a NullPointerException follows.
   */
  private Double Latitude;
  private final String keyLongitude = "Longitude";
  private Double Longitude;
  private final String keyRadius = "Radius";
  private float Radius;

  public static final Parcelable.Creator<Geofence> CREATOR = new Creator<Geofence>() {
    @Override
    public Geofence[] newArray(int size) {
      return new Geofence[size];
    }

    @Override
    public Geofence createFromParcel(Parcel source) {
      return new Geofence(source);
    }
  };

  /**
   * Reads an int, three floats, a string, two doubles and a float. This must stay the exact order
   * writeToParcel uses.
   */
  private Geofence(Parcel in) {
    MaxDeviceSupported = in.readInt();
    MinRadius = in.readFloat();
    MaxRadius = in.readFloat();
    DefaultRadius = in.readFloat();
    GeofenceID = in.readString();
    Latitude = in.readDouble();
    Longitude = in.readDouble();
    Radius = in.readFloat();
  }

  /**
   * Leaves the numbers at 0 and GeofenceID, Latitude and Longitude at null.
   */
  public Geofence() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * 
   * @return float, the base value of Default radius
   */
  public float getDefaultRadius() {
    return DefaultRadius;
  }

  /**
   * 
   * @return String, the identifier of the Geofence
   */
  public String getGeofenceID() {
    return GeofenceID;
  }

  /**
   * 
   * @return String, a key for Default radius attribute of Geofence
   */
  public String getKeyDefaultRadius() {
    return keyDefaultRadius;
  }

  /**
   * 
   * @return String, a key for GeofenceID attribute of Geofence
   */
  public String getKeyGeofenceID() {
    return keyGeofenceID;
  }

  /**
   * 
   * @return String, a key for Latitude attribute of Geofence
   */
  public String getKeyLatitude() {
    return keyLatitude;
  }

  /**
   * 
   * @return String, a key for Longitude attribute of Geofence
   */
  public String getKeyLongitude() {
    return keyLongitude;
  }

  /**
   * 
   * @return String, a key for Max radius attribute of Geofence
   */
  public String getKeyMaxRadius() {
    return keyMaxRadius;
  }

  /**
   * 
   * @return String, a key for Min radius attribute of Geofence
   */
  public String getKeyMinRadius() {
    return keyMinRadius;
  }

  /**
   * 
   * @return String, a key for Radius attribute of Geofence
   */
  public String getKeyRadius() {
    return keyRadius;
  }

  /**
   * 
   * @return Double, the base value of Latitude
   */
  public Double getLatitude() {
    return Latitude;
  }

  /**
   * 
   * @return Double, the base value of Longitude
   */
  public Double getLongitude() {
    return Longitude;
  }

  /**
   * 
   * @return int, the base value of Max Device supported value for Geofence
   */
  public int getMaxDeviceSupported() {
    return MaxDeviceSupported;
  }

  /**
   * 
   * @return float, the base value of Max radius
   */
  public float getMaxRadius() {
    return MaxRadius;
  }

  /**
   * 
   * @return float, the base value of Min radius
   */
  public float getMinRadius() {
    return MinRadius;
  }

  /**
   * 
   * @return float, the base value of Radius
   */
  public float getRadius() {
    return Radius;
  }

  /**
   * 
   * @param defaultRadius,
   *            it defines the default radius of the geofence.
   */
  public void setDefaultRadius(float defaultRadius) {
    DefaultRadius = defaultRadius;
  }

  /**
   * 
   * @param geofenceID,
   *            it defines the geofence identifier.
   */
  public void setGeofenceID(String geofenceID) {
    GeofenceID = geofenceID;
  }

  /**
   * 
   * @param latitude,
   *            it defines the latitude of geofence.
   */
  public void setLatitude(double latitude) {
    // Takes a primitive and boxes it, so getLatitude is non-null after this call. The same applies
    // to setLongitude.
    Latitude = latitude;
  }

  /**
   * 
   * @param longitude,
   *            defines the longitude of geofence.
   */
  public void setLongitude(double longitude) {
    Longitude = longitude;
  }

  /**
   * 
   * @param maxDeviceSupported,
   *            the number of maximum devices supported
   */
  public void setMaxDeviceSupported(int maxDeviceSupported) {
    MaxDeviceSupported = maxDeviceSupported;
  }

  /**
   * 
   * @param maxRadius,
   *            defines the maximum value of radius.
   */
  public void setMaxRadius(float maxRadius) {
    MaxRadius = maxRadius;
  }

  /**
   * 
   * @param minRadius,
   *            defines the minimum value of radius.
   */
  public void setMinRadius(float minRadius) {
    MinRadius = minRadius;
  }

  /**
   * 
   * @param radius,
   *            the radius value
   */
  public void setRadius(float radius) {
    // Stored as given. Nothing here keeps Radius between MinRadius and MaxRadius.
    Radius = radius;
  }

  @Override
  public String toString() {
    // String concatenation prints unset boxed or string fields as "null" instead of throwing.
    return "Geofence{" + ", MaxDeviceSupported=" + MaxDeviceSupported + ", MinRadius=" + MinRadius
        + ", MaxRadius=" + MaxRadius + ", DefaultRadius=" + DefaultRadius + ", GeofenceID='"
        + GeofenceID + '\'' + ", Latitude=" + Latitude + ", Longitude=" + Longitude + ", Radius="
        + Radius + '}';
  }


  /**
   * The write order here defines the read order in the Parcel constructor. Change both together.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(MaxDeviceSupported);
    dest.writeFloat(MinRadius);
    dest.writeFloat(MaxRadius);
    dest.writeFloat(DefaultRadius);
    dest.writeString(GeofenceID);
    dest.writeDouble(Latitude);
    dest.writeDouble(Longitude);
    dest.writeFloat(Radius);
  }
}
