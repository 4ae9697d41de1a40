package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.caldeto.tc2.settings.data.model.response.DealerMessageInfoData;

import java.util.ArrayList;
import java.util.HashMap;

import app.auth.TmsToken;

/**
 * Class to represent the location details. Also contains the list of devices in a
 * particular location
 */
public class Location implements Comparable<Location> {

    /**
     * Class IDs compared against Device.getDeviceClassID() in getDeviceFromDeviceClass. Several
     * names share one value (12 and 13 each appear twice), so a lookup by value alone cannot tell
     * those names apart.
     */
    public static final int AUDIT_CLASS_ID = 0;
    public static final int SECURITY_CLASS_ID = 1;
    public static final int DEVICE_CLASS_ID_LEGACY_VIDEO = 2;
    public static final int AUTOMATION_CLASS_ID = 3;
    public static final int ACCOUNT_REF_CLASS_ID = -1;
    public static final int DEVICE_CLASS_ID_VIDEO_GARMETRA = 9;
    public static final int DEVICE_CLASS_ID_UNICORN = 12;
    public static final int MOTION_VIEWER_CLASS_ID = 10;
    public static final int WEATHER_CLASS_ID = 14;
    public static final int EVENT_CLASS_ID = 15;
    public static final int SCENE_CLASS_ID = 12;
    public static final int SMART_ACTION_CLASS_ID = 13;
    public static final int DEVICE_CLASS_ID_DOOR_BELL = 7;
    public static final int DEVICE_CLASS_ID_RSI = 8;
    public static final int DEVICE_CLASS_ID_PELVOVIK_GEN5 = 13;
    /*
     * Partition manager states
     */

    private static final int PARTITION_MANAGER_NO = 0;
    /**
     * isPartitionManager has three states: DEFAULT (-1) means not yet known and stays distinct
     * from NO (0) until setPartitionManager is called.
     */
    private static final int PARTITION_MANAGER_YES = 1;
    private static final int PARTITION_MANAGER_DEFAULT = -1;
    /*
     * Main Attributes
     */
    @SerializedName("TemperatureUnits")
    public String TemperatureUnitString;
    private Bitmap imageBitmap;
    /**
     * 999 until setSyncStatus is called. The constructor sets only its six parameters, so this and
     * the other fields keep their declared defaults.
     */
    private int syncStatus = 999;
    private boolean isDaylightSavingTime;
    /**
     * Reads the ID under either key spelling, LocationID or LocationId.
     */
    @SerializedName(value = "LocationID", alternate = {"LocationId"})
    private long locationID;
    @SerializedName("LocationName")
    private String locationName;
    @SerializedName("PhotoURL")
    private String photoURL;
    @SerializedName("LocationModuleFlags")
    private String LocationModuleFlagsString;
    /**
     * Not derived from LocationModuleFlagsString anywhere in this class; only the constructor and
     * setLocationModuleFlags assign it, so it can be null while the string is set.
     */
    private LocationModuleFlags locationModuleFlags;
    @SerializedName("SecurityDeviceID")
    private long securityDeviceID;
    @SerializedName("DeviceList")
    private ArrayList<Device> deviceList;
    /**
     * Temperature unit of the location
     */
    private int temperatureUnit = 2;
    /**
     * Indicator to determine old or new parititon set up
     */
    private boolean isNewPartitionConfig = true;
    /**
     * partition manager status for a specific location
     */
    private int isPartitionManager = PARTITION_MANAGER_DEFAULT;
    @SerializedName("TimeZoneId")
    private int timeZoneId;
    @SerializedName("PhotoId")
    private long photoId;
    @SerializedName("AccountId")
    private long accountId;
    @SerializedName("SetDefaultLocationName")
    private boolean defaultLocationName;
    @SerializedName("SecuritySystemAlias")
    private String securitySystemAlias;
    @SerializedName("SecuritySystemPanelDeviceID")
    private long securitySystemPanelDeviceID;
    @SerializedName("CountryID")
    private long countryID;
    @SerializedName("StreetNumber")
    private String streetNumber;
    @SerializedName("StreetName")
    private String streetName;
    @SerializedName("City")
    private String city;
    @SerializedName("StateID")
    private long stateID;
    @SerializedName("PostalCode")
    private String postalCode;
    private String brandLogoUrl = null;
    /**
     * -1 until setRapidViewState is called.
     */
    private int rapidViewState = -1;

    /**
     * Null here means never set: getPartitionCount then returns -1, and getPartitionArmMap returns
     * null rather than an empty map.
     */
    private SparseIntArray partitionArmMap;
    private SparseArray<String> partitionNameMap;
    private SparseArray<String> zoneNameMap;

    /**
     * Per-location dialog and status flags; all start false and change only through their setters.
     */
    private boolean isUsecodeLengthChangedDialogDisplayed;
    private boolean isMasterUserSyncDialogDisplayed;
    private boolean isEnablePartitionSuccess;
    private Geofence geoFenceInfo;


    private HashMap<String, TmsToken> tmsTokenHashMap;

    /**
     * Null until setDealerMessagesList; the getter hands back the stored list itself.
     */
    private ArrayList<DealerMessageInfoData> arrayListDealerMessageInfo;

    private boolean mLocationPermissionExplanationDialogShown;

    private boolean isFullStatusApiCalledPerLocationBasis;

    /**
     * Location constructor
     *
     * @param locationID       - unique id of the location
     * @param locationName     - name of the location
     * @param photoURL         - photo url of the location
     * @param locationModFlags - module flags of the location
     * @param securityDeviceID - id of the security system in a particular location
     * @param devices          - list of the devices in a location
     */
    public Location(long locationID, String locationName, String photoURL, LocationModuleFlags locationModFlags,
                    long securityDeviceID, ArrayList<Device> devices) {

        /*
         * Set the params
         */
        this.locationID = locationID;
        this.locationName = locationName;
        this.photoURL = photoURL;
        this.locationModuleFlags = locationModFlags;
        this.securityDeviceID = securityDeviceID;
        // Keeps the caller's list by reference, so later changes to that list show up in this
        // location.
        this.deviceList = devices;

    }

    /**
     * Getter fucntion to get the locationModuleFlags
     *
     * @return Tthe locationModuleFlags value
     */
    public LocationModuleFlags getLocationModuleFlags() {
        return locationModuleFlags;
    }


    /**
     * Setter fucntion to set the locationModuleFlags
     *
     * @param locationModFlags - The locationModuleFlags value
     */
    public void setLocationModuleFlags(LocationModuleFlags locationModFlags) {
        locationModuleFlags = locationModFlags;
    }

    /**
     * Getter fucntion to get the securityDeviceID
     *
     * @return the securityDeviceID value
     */
    public long getSecurityDeviceID() {
        return securityDeviceID;
    }

    /**
     * Getter fucntion to get the photoID
     *
     * @return the photoId value
     */
    public long getPhotoId() {
        return photoId;
    }

    /**
     * Setter fucntion to set the photoID
     *
     * @param photoId the photoId value
     */
    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    /**
     * Getter fucntion to get the locationID
     *
     * @return the locationID value
     */
    public long getLocationID() {
        return locationID;
    }

    /**
     * Getter fucntion to get the locationName
     *
     * @return the locationName value
     */
    public String getLocationName() {
        return locationName;
    }

    /**
     * Getter fucntion to get the photoURL
     *
     * @return the photoURL value
     */
    public String getPhotoURL() {
        return photoURL;
    }

    /**
     * Getter fucntion to get the imageBitmap
     *
     * @return the imageBitmap, i.e, the location image value
     */
    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public boolean isDaylightSavingTime() {
        return isDaylightSavingTime;
    }

    /**
     * Setter fucntion to set the isDaylightSavingTime
     *
     * @param isDaylightSavingTime - the isDaylightSavingTime value
     */
    public void setIsDaylightSavingTime(boolean isDaylightSavingTime) {
        this.isDaylightSavingTime = isDaylightSavingTime;
    }

    /**
     * Setter fucntion to set the imageBitmap
     *
     * @param bitmap the imgaeBitmap value
     */
    public void setImageBitmap(Bitmap bitmap) {
        // Has no annotation key and is left out of toString.
        imageBitmap = bitmap;
    }

    /**
     * Getter fucntion to get the partition arm map of a location
     *
     * @return the partition arm map
     */
    public SparseIntArray getPartitionArmMap() {
        // Returns the live map, not a copy; edits change this location's partition state.
        return partitionArmMap;
    }

    /**
     * Setter fucntion to set the partition arm map of a location; null stores an empty map
     *
     * @param mPartitionArmMap the partition arm map
     */
    public void setPartitionArmMap(SparseIntArray mPartitionArmMap) {
        // After any call the map is non-null, so getPartitionCount reports 0 rather than -1 for an
        // empty or null argument.
        if (mPartitionArmMap != null) {
            partitionArmMap = mPartitionArmMap;
        } else {
            partitionArmMap = new SparseIntArray();
        }
    }

    /**
     * Getter function to get the partition name map
     *
     * @return the partitionNameMap
     */
    public SparseArray<String> getPartitionNameMap() {
        // The empty fallback is made fresh on each call and never stored, so entries put into it
        // are lost; set a map first to edit names.
        return partitionNameMap != null ? partitionNameMap : new SparseArray<String>();
    }

    /**
     * Setter fucntion to set the partitionNameMap
     *
     * @param mPartitionNameMap the partitionNameMap value
     */
    public void setPartitionNameMap(SparseArray<String> mPartitionNameMap) {
        // Null replaces any earlier names with an empty map.
        if (mPartitionNameMap != null) {
            partitionNameMap = mPartitionNameMap;
        } else {
            partitionNameMap = new SparseArray<String>();
        }
    }

    /**
     * Setter fucntion to set the zoneNameMap
     *
     * @param mZoneNameMap the zoneNameMap value
     */
    public void setZoneNameMap(SparseArray<String> mZoneNameMap) {
        // Null is ignored and the earlier map is kept, unlike setPartitionNameMap, which clears on
        // null.
        if (mZoneNameMap != null) {
            zoneNameMap = mZoneNameMap;
        }
    }

    /**
     * Getter function to get the zoneNameMap
     *
     * @return the zoneNameMap
     */
    public SparseArray<String> getZoneNameMap() {
        // Same unstored empty fallback as getPartitionNameMap.
        return zoneNameMap != null ? zoneNameMap : new SparseArray<String>();
    }

    /**
     * Getter fucntion to get the number of partitions of a location
     *
     * @return the partition count, or -1 if no partition arm map is set
     */
    public int getPartitionCount() {
        // An empty map yields 0, which lets callers tell no partitions apart from never set.
        return (null != partitionArmMap) ? partitionArmMap.size() : -1;
    }

    /**
     * Getter fucntion to get the isNewPartitionConfigSetUp indicator
     *
     * @return the isNewPartitionConfigSetUp indicator
     */
    public boolean isNewPartitionConfig() {
        return isNewPartitionConfig;
    }

    /**
     * Getter fucntion to get the partition manager
     *
     * @return true if partition manager is 1
     */
    public boolean isPartitionManager() {
        // False for both NO and the unset DEFAULT; use isPartitionManagerAuthorityNotSet to
        // separate them.
        return isPartitionManager == PARTITION_MANAGER_YES;
    }

    public boolean isPartitionManagerAuthorityNotSet() {
        return isPartitionManager == PARTITION_MANAGER_DEFAULT;
    }

    /**
     * Setter fucntion to set the partition manager status for a location basis
     *
     * @param isPartitionManager : PM status
     */
    public void setPartitionManager(boolean isPartitionManager) {
        // No path in this class returns the value to DEFAULT once this has run.
        this.isPartitionManager = isPartitionManager ? PARTITION_MANAGER_YES : PARTITION_MANAGER_NO;
    }

    public void setNewPartitionConfig(boolean isNewPartitionConfig) {
        this.isNewPartitionConfig = isNewPartitionConfig;
    }

    /**
     * Returns the first match in list order, or null when the list is null or nothing matches.
     * List entries must be non-null.
     */
    public Device getDeviceFromDeviceClass(int deviceClassID) {
        if (deviceList != null) {
            for (Device device : deviceList) {
                if (device.getDeviceClassID() == deviceClassID) {
                    return device;
                }
            }
        }

        return null;
    }

    /**
     * Returns the stored list itself, possibly null; no copy is made.
     */
    public ArrayList<Device> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<Device> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Getter fucntion to get the sync status
     *
     * @return the sync status
     */
    public int getSyncStatus() {
        return syncStatus;
    }

    /**
     * Setter fucntion to set the sync status
     *
     * @param syncStatus - the sync staus value
     */
    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Getter fucntion to get the temperatureUnit
     *
     * @return the temperatureUnit value
     */
    public int getTemperatureUnit() {
        // 2 until set. This int is separate from TemperatureUnitString, which holds the
        // TemperatureUnits key value; neither updates the other.
        return temperatureUnit;
    }

    /**
     * Setter fucntion to set the temperatureUnit
     *
     * @param temperatureUnit - the temperatureUnit value
     */
    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public int getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(int timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public boolean isDefaultLocationName() {
        return defaultLocationName;
    }

    public void setDefaultLocationName(boolean defaultLocationName) {
        this.defaultLocationName = defaultLocationName;
    }

    public String getSecuritySystemAlias() {
        return securitySystemAlias;
    }

    public void setSecuritySystemAlias(String securitySystemAlias) {
        this.securitySystemAlias = securitySystemAlias;
    }

    public long getSecuritySystemPanelDeviceID() {
        return securitySystemPanelDeviceID;
    }

    public void setSecuritySystemPanelDeviceID(long securitySystemPanelDeviceID) {
        this.securitySystemPanelDeviceID = securitySystemPanelDeviceID;
    }

    public long getCountryID() {
        return countryID;
    }

    public void setCountryID(long countryID) {
        this.countryID = countryID;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getStateID() {
        return stateID;
    }

    public void setStateID(long stateID) {
        this.stateID = stateID;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public boolean isFullStatusApiCalledPerLocationBasis() {
        return isFullStatusApiCalledPerLocationBasis;
    }

    public void setFullStatusApiCalledPerLocationBasis(boolean fullStatusApiCalledPerLocationBasis) {
        isFullStatusApiCalledPerLocationBasis = fullStatusApiCalledPerLocationBasis;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    /**
     * Raw string from the LocationModuleFlags key; it is not kept in step with
     * getLocationModuleFlags.
     */
    public String getLocationModuleFlagsString() {
        return LocationModuleFlagsString;
    }

    public void setLocationPermissionExplanationDialogShown(boolean mLocationPermissionExplanationDialogShown) {
        this.mLocationPermissionExplanationDialogShown = mLocationPermissionExplanationDialogShown;
    }

    public boolean isLocationPermissionExplanationDialogShown() {
        return mLocationPermissionExplanationDialogShown;
    }

    public Geofence getGeoFenceInfo() {
        return geoFenceInfo;
    }

    /**
     * used to overwrite the information of existed Geofence with the given GeofenceInfo instance
     *
     * @param geofenceInfo the Geofence to be updated
     */
    public void setGeoFenceInfo(Geofence geofenceInfo) {
        // Replaces the reference outright; the old object's fields are not updated and the new one
        // is not copied.
        this.geoFenceInfo = geofenceInfo;
    }

    /**
     * Orders by name ignoring case. A null name on the other side compares as equal; this
     * location's name must be non-null whenever the other's is set.
     */
    @Override
    public int compareTo(Location another) {
        if (another.getLocationName() != null) {
            return this.getLocationName().compareToIgnoreCase(another.getLocationName());
        } else {
            return 0;
        }
    }

    public int getRapidViewState() {
        return rapidViewState;
    }

    public void setRapidViewState(int rapidViewState) {
        this.rapidViewState = rapidViewState;
    }

    public boolean isUsecodeLengthChangedDialogDisplayed() {
        return isUsecodeLengthChangedDialogDisplayed;
    }

    public void setUsecodeLengthChangedDialogDisplayed(boolean usecodeLengthChangedDialogDisplayed) {
        isUsecodeLengthChangedDialogDisplayed = usecodeLengthChangedDialogDisplayed;
    }

    public boolean isMasterUserSyncDialogDisplayed() {
        return isMasterUserSyncDialogDisplayed;
    }

    public void setMasterUserSyncDialogDisplayed(boolean masterUserSyncDialogDisplayed) {
        isMasterUserSyncDialogDisplayed = masterUserSyncDialogDisplayed;
    }

    public boolean isEnablePartitionSuccess() {
        return isEnablePartitionSuccess;
    }

    public void setEnablePartitionSuccess(boolean enablePartitionSuccess) {
        isEnablePartitionSuccess = enablePartitionSuccess;
    }

    public ArrayList<DealerMessageInfoData> getDealerMessagesList() {
        return arrayListDealerMessageInfo;
    }

    public void setDealerMessagesList(ArrayList<DealerMessageInfoData> arrayListDealerMessageInfo) {
        this.arrayListDealerMessageInfo = arrayListDealerMessageInfo;
    }

    @Override
    public String toString() {

        // Leaves out the bitmap, partition and zone maps, flags string, geofence, time zone and
        // dealer messages; device entries print through their own toString. The temperatureUnits
        // label shows the int temperatureUnit, not TemperatureUnitString.
        return "Location{" +
                "locationID=" + locationID +
                ", locationName='" + locationName + '\'' +
                ", photoURL='" + photoURL + '\'' +
                ", locationModuleFlags=" + locationModuleFlags +
                ", securityDeviceID=" + securityDeviceID +
                ", deviceList=" + deviceList +
                ", syncStatus=" + syncStatus +
                ", photoId=" + photoId +
                ", accountId=" + accountId +
                ", defaultLocationName=" + defaultLocationName +
                ", securitySystemAlias='" + securitySystemAlias + '\'' +
                ", securitySystemPanelDeviceID=" + securitySystemPanelDeviceID +
                ", countryID=" + countryID +
                ", streetNumber='" + streetNumber + '\'' +
                ", streetName='" + streetName + '\'' +
                ", city='" + city + '\'' +
                ", stateID=" + stateID +
                ", postalCode='" + postalCode + '\'' +
                ", temperatureUnits='" + temperatureUnit + '\'' +
                '}';
    }
}
