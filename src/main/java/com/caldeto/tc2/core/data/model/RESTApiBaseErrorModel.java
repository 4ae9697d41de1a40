package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of a failed REST call: an error code (often the HTTP-like result code as text,
 * e.g. "403") and its description.
 */
public class RESTApiBaseErrorModel {

    @SerializedName(value = "error", alternate = {"Error"})
    private String error;

    @SerializedName(value = "error_description", alternate = {"ErrorDescription"})
    private String errorDescription;

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
