/*
 * Retrofit interface for a location's zones. One call reads zone status for a list identifier,
 * filtered by partition IDs. The other bypasses the given zones on a device with a user code, and
 * both paths are relative to the base URL.
 */
package com.caldeto.tc2.network.sensor;

import com.caldeto.tc2.core.data.model.FilterZoneStatus;
import com.caldeto.tc2.core.data.model.ZoneBypassStatusList;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IFilterSensorManager {
    /**
     * Retrofit percent-encodes partitionIds here, unlike the encoded PartitionIds in
     * getFullStatus, and a null value omits it.
     */
    @GET("api/v1/locations/{locationId}/partitions/zones/{listIdentifierId}")
    Call<FilterZoneStatus> getZoneInfo(@Path("locationId") String locationId,
                                       @Path("listIdentifierId") String listIdentifierId,
                                       @Query("PartitionIds") String partitionIds);

    /**
     * Each zone ID is sent as a repeated ZoneIds field. UserCode is an Integer, so passing null
     * leaves that field out.
     */
    @FormUrlEncoded
    @PUT("api/v1/locations/{locationId}/devices/{deviceId}/bypass")
    Call<ZoneBypassStatusList> bypassZones(@Path("locationId") String locationId,
                                           @Path("deviceId") String deviceId,
                                           @Field("ZoneIds") ArrayList<Integer> idList,
                                           @Field("UserCode") Integer userCode);

}
