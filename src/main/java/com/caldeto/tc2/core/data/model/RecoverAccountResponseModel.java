package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import app.auth3.TokenResponse;

/**
 * Body of a 403 sign-in error (read from the error description): the account must be recovered.
 * The tokens it carries authorise the account recovery page opened from the sign-in screen.
 */
public class RecoverAccountResponseModel {

    @SerializedName(value = "tokens", alternate = {"Tokens"})
    public TokenResponse tokens;
}
