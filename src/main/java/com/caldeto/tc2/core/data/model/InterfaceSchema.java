/*
 * Gson-filled holder for three server strings: the latest supported app version, the gateway URL
 * and the SignalR hub URL. It has getters only, so no method here sets the values.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * To hold the appVersion, Signal R Url, and Gateway Url.
 */

public class InterfaceSchema {

  @SerializedName("LatestSupportedAppVersion")
  private String latestSupportedAppVersion;

  @SerializedName("GatewayUrl")
  private String gatewayUrl;

  @SerializedName("SignalrHubUrl")
  private String signalrHubUrl;

  public String getGatewayUrl() {
    return gatewayUrl;
  }

  public String getLatestSupportedAppVersion() {
    return latestSupportedAppVersion;
  }


  public String getSignalrHubUrl() {
    return signalrHubUrl;
  }
}
