package app.mfa2;

import java.util.ArrayList;

import app.common.ApiResponse;
import com.caldeto.tc2.mfa.data.model.response.EmailData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the MFA email list call (IMfaRestManager.getEmailList): the emails the user can receive
 * one-time passwords at.
 */
public class EmailListResponse extends ApiResponse {
    @SerializedName("EmailList")
    private ArrayList<EmailData> emails;

    public ArrayList<EmailData> getEmails() {
        return emails;
    }
}
