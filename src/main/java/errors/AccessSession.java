package errors;

import com.google.gson.annotations.SerializedName;

import app.auth3.TokenResponse;

/**
 * A session handed over by the server for one purpose (account recovery after a 403 on sign-in):
 * its tokens authorise that page.
 */
public class AccessSession {

    @SerializedName(value = "tokens", alternate = {"Tokens"})
    public TokenResponse tokens;
}
