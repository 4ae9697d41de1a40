/*
 * Response wrapper that adds the nested InterfaceSchemaConfigInfo object to the common ApiResponse
 * fields; getInterfaceSchema returns null when that key is absent.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import app.common.ApiResponse;

/**
 * Model class to handle InterfaceSchema Info data
 */
public class InterfaceSchemaInfo extends ApiResponse {

  @SerializedName("InterfaceSchemaConfigInfo")
  private InterfaceSchema interfaceSchema;

  public InterfaceSchema getInterfaceSchema() {
    return interfaceSchema;
  }
}
