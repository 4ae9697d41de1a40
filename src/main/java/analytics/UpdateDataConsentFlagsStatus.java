/*
 * Request model carrying a user's two logging-consent statuses and marketing option, sent with
 * request code 1037. Equality, hashing and text output all use the four constructor fields.
 */
package analytics;

import android.support.v4.media.SoapParameters;

import androidx.activity.SoapRequests;
import androidx.biometric.SoapValues;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class UpdateDataConsentFlagsStatus extends BaseRequestModel {

    public final int localyticsEnabledStatus;

    public final int appstoreLogsEnabledStatus;

    public final long userId;

    /**
     * pendingId and isMarketingDefaultValue are mutable and left out of equals, hashCode and
     * toString, so two requests differing only there compare equal.
     */
    public Integer pendingId;

    public final int marketingOptions;

    /** Whether the marketing option still holds its default (from the cached user info). */
    public int isMarketingDefaultValue;

    public UpdateDataConsentFlagsStatus(int localyticsEnabledStatus, int appstoreLogsEnabledStatus, int marketingOptions, long userId) {
        // Passes the fixed request code 1037 to the base model; pendingId stays null and
        // isMarketingDefaultValue 0 until set.
        super(1037);
        this.localyticsEnabledStatus = localyticsEnabledStatus;
        this.appstoreLogsEnabledStatus = appstoreLogsEnabledStatus;
        this.userId = userId;
        this.marketingOptions = marketingOptions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateDataConsentFlagsStatus)) return false;

        UpdateDataConsentFlagsStatus updateDataConsentFlagsStatus = (UpdateDataConsentFlagsStatus) other;

        if (this.localyticsEnabledStatus != updateDataConsentFlagsStatus.localyticsEnabledStatus) return false;
        if (this.appstoreLogsEnabledStatus != updateDataConsentFlagsStatus.appstoreLogsEnabledStatus) return false;
        if (this.userId != updateDataConsentFlagsStatus.userId) return false;
        if (this.marketingOptions != updateDataConsentFlagsStatus.marketingOptions) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the first three fields with a multiplier of 31 through shared helper steps, then
        // adds the marketing hash. It uses the same fields as equals, so equal objects hash alike.
        int localyticsHash = Integer.hashCode(this.localyticsEnabledStatus) * 31;
        int appstoreLogsHash = SoapRequests.hashStep(this.appstoreLogsEnabledStatus, localyticsHash, 31);
        int userIdHash = SoapParameters.hashStep(this.userId, appstoreLogsHash, 31);
        int marketingHash = Integer.hashCode(this.marketingOptions);

        return userIdHash + marketingHash;
    }

    @Override
    public String toString() {
        // Lists each compared field as name=value separated by commas; the last call is given the
        // marketing value and the closing parenthesis to finish the string.
        StringBuilder builder = new StringBuilder("UpdateDataConsentFlagsStatus(localyticsEnabledStatus=");
        builder.append(this.localyticsEnabledStatus);
        builder.append(", appstoreLogsEnabledStatus=");
        builder.append(this.appstoreLogsEnabledStatus);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", marketingOptions=");
        return SoapValues.appendAndFinish(builder, this.marketingOptions, ")");
    }
}
