/*
 * Gson model of one partition's access entry inside a UserDevice. Its Integer and Boolean fields
 * are boxed, so a key missing from the JSON reads as null, not 0 or false. Only the partition id
 * and name have getters; the authority level and the five flags are stored but not exposed here.
 */
package app.devices;

public class PartitionAuthorization {

    /**
     * Keys here are PascalCase, unlike the camelCase keys in UserDevice.
     */
    @com.google.gson.annotations.SerializedName("PartitionId")
    @com.google.gson.annotations.Expose
    private Integer partitionId;
    @com.google.gson.annotations.SerializedName("PartitionName")
    @com.google.gson.annotations.Expose
    private String partitionName;
    @com.google.gson.annotations.SerializedName("AuthorityLevel")
    @com.google.gson.annotations.Expose
    private Integer authorityLevel;
    @com.google.gson.annotations.SerializedName("IsAccessGranted")
    @com.google.gson.annotations.Expose
    private Boolean isAccessGranted;
    @com.google.gson.annotations.SerializedName("IsStayArmed")
    @com.google.gson.annotations.Expose
    private Boolean isStayArmed;
    @com.google.gson.annotations.SerializedName("IsFireEnabled")
    @com.google.gson.annotations.Expose
    private Boolean isFireEnabled;
    @com.google.gson.annotations.SerializedName("IsCommonEnabled")
    @com.google.gson.annotations.Expose
    private Boolean isCommonEnabled;
    @com.google.gson.annotations.SerializedName("IsLocked")
    @com.google.gson.annotations.Expose
    private Boolean isLocked;

    /**
     * Returns null when PartitionId was absent from the JSON.
     */
    public Integer getPartitionId() {
        return partitionId;
    }

    public String getPartitionName() {
        return partitionName;
    }

}
