package app.devices;

public class Partition2 {

    /**
     * Keys here are PascalCase, unlike the camelCase keys in Device2.
     */
    @an.c_2("PartitionId")
    @an.a_2
    private Integer partitionId;
    @an.c_2("PartitionName")
    @an.a_2
    private String partitionName;
    @an.c_2("AuthorityLevel")
    @an.a_2
    private Integer authorityLevel;
    @an.c_2("IsAccessGranted")
    @an.a_2
    private Boolean isAccessGranted;
    @an.c_2("IsStayArmed")
    @an.a_2
    private Boolean isStayArmed;
    @an.c_2("IsFireEnabled")
    @an.a_2
    private Boolean isFireEnabled;
    @an.c_2("IsCommonEnabled")
    @an.a_2
    private Boolean isCommonEnabled;
    @an.c_2("IsLocked")
    @an.a_2
    private Boolean isLocked;

    /**
     * Boxed Integer; check for null before unboxing.
     */
    public Integer getPartitionId() {
        return partitionId;
    }

    public String getPartitionName() {
        return partitionName;
    }

}
