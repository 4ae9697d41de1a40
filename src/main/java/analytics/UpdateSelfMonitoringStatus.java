/*
 * Request model, sent under request code 1083, that always asks to turn the self-monitoring flag
 * on for one user; equality and hashing cover the flag and the user id.
 */
package analytics;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class UpdateSelfMonitoringStatus extends BaseRequestModel {

    public final int selfMonitoringFlag;

    public final long userId;

    public UpdateSelfMonitoringStatus(long userId) {
        super(1083);
        this.userId = userId;
        this.selfMonitoringFlag = 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateSelfMonitoringStatus)) return false;

        UpdateSelfMonitoringStatus updateSelfMonitoringStatus = (UpdateSelfMonitoringStatus) other;

        if (this.selfMonitoringFlag != updateSelfMonitoringStatus.selfMonitoringFlag) return false;
        if (this.userId != updateSelfMonitoringStatus.userId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Because the flag is always 1, the hash is 31 plus the user id's hash: userId 5 gives 31
        // + 5 = 36.
        int flagHash = Integer.hashCode(this.selfMonitoringFlag) * 31;
        int result = Long.hashCode(this.userId) + flagHash;

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UpdateSelfMonitoringStatus(selfMonitoringFlag=");
        builder.append(this.selfMonitoringFlag);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(")");
        return builder.toString();
    }
}
