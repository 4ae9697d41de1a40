/*
 * Gson model of the token answer, mapping snake_case token fields and two PascalCase OTP keys onto
 * private String fields, so even expires_in is held as text. Only the access token and token type
 * have getters; ApiCallback reads the access token to parse user info.
 */
package app.auth3;

/**
 * The type Login response.
 */
public class TokenResponse {
    /**
     * Neither OTP flag is read anywhere in this class.
     */
    @com.google.gson.annotations.SerializedName("IsOTPSupported")
    private String isOtpSupported;
    @com.google.gson.annotations.SerializedName("IsOTPEnabled")
    private String isOtpEnabled;
    @com.google.gson.annotations.SerializedName("expires_in")
    private String expiresIn;
    @com.google.gson.annotations.SerializedName("refresh_token")
    private String refreshToken;
    @com.google.gson.annotations.SerializedName("access_token")
    private String accessToken;
    @com.google.gson.annotations.SerializedName("token_type")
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
        // Prints expiresIn, tokenType and both token values in full, but leaves out the two OTP
        // fields.
        return "ClassPojo [expiresIn = " + expiresIn + ", tokenType = " + tokenType + ", refreshToken = " + refreshToken
                + ", " + "accessToken = " + accessToken + "]";
    }

}
