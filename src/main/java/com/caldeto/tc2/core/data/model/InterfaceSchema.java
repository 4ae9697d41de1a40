package com.caldeto.tc2.core.data.model;

import an.c_2;

/**
 * To hold the appVersion, Signal R Url, and Gateway Url.
 */

public class InterfaceSchema {

  /**
   * No setters. Each value is null when it has not been filled.
   */
  @c_2("LatestSupportedAppVersion")
  private String latestSupportedAppVersion;

  @c_2("GatewayUrl")
  private String gatewayUrl;

  @c_2("SignalrHubUrl")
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
