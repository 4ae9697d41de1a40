package app.auth3;

/**
 * The type Login response.
 */
public class TokenResponse {
    /**
     * expires_in and the OTP flags are held as strings, not numbers or booleans.
     */
    @an.c_2("IsOTPSupported")
    private String isOtpSupported;
    @an.c_2("IsOTPEnabled")
    private String isOtpEnabled;
    @an.c_2("expires_in")
    private String expiresIn;
    @an.c_2("refresh_token")
    private String refreshToken;
    @an.c_2("access_token")
    private String accessToken;
    @an.c_2("token_type")
    private String tokenType;

    /**
     * Gets access token.
     *
     * @return the access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets token type.
     *
     * @return the token type
     */
    public String getTokenType() {
        return tokenType;
    }


    @Override
    public String toString() {
        // The output contains both the refresh and access tokens in full. The OTP flags are left
        // out.
        return "ClassPojo [expiresIn = " + expiresIn + ", tokenType = " + tokenType + ", refreshToken = " + refreshToken
                + ", " + "accessToken = " + accessToken + "]";
    }

}
