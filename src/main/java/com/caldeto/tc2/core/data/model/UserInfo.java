/*
 * Represents the user's profile, either read from JSON through Gson's SerializedName keys or
 * assembled in code through the nested Builder. The Builder takes the user ID up front and
 * collects the rest through chained setters. build then passes the builder to the private
 * constructor, which copies each builder field across. Identity and acceptance fields are final
 * once built, while the formats, the reset flags and the status codes stay mutable through
 * setters. Changing the push notification status can also announce the change inside the app
 * through a local broadcast.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * <p>Comprises of user info</p>
 */
public class UserInfo {
    /**
     * Final fields are fixed at construction; once built, the ID, username, language, locale,
     * preferences and acceptance flags cannot change.
     */
    @SerializedName("UserID")
    private final long userID;
    @SerializedName("Username")
    private final String username;
    @SerializedName("Fullname")
    private String fullname;
    @SerializedName("Language")
    private final long language;
    @SerializedName("LocaleID")
    private final long localeID;
    @SerializedName("ClientPreferences")
    private final String clientPreferences;
    @SerializedName("IsEulaAccepted")
    private final boolean isEulaAccepted;
    @SerializedName("IsSMSEulaAccepted")
    private final boolean isSMSEulaAccepted;
    @SerializedName("DateFormatID")
    private int dateFormatID;
    @SerializedName("TimeFormatID")
    private int timeFormatID;
    /**
     * The Builder has no setter for this and the constructor does not copy it, so instances made
     * with build always hold null here; only deserialized instances can carry a value.
     */
    @SerializedName("UserFeatureList")
    private String userFeatureList;
    /**
     * Set to true here and in the Builder, so a built user counts as having reset the password
     * unless setResetPassword(false) is called.
     */
    @SerializedName("HasResetPassword")
    private boolean hasResetPassword = true;
    @SerializedName("PushNotificationStatus")
    private int pushNotificationStatus;
    @SerializedName("IsRootedDeviceAccepted")
    private final boolean isRootedDeviceAccepted;
    /**
     * These status codes are ints rather than booleans. The Builder defaults each one to -1, and a
     * built instance keeps -1 unless the matching builder setter was called.
     */
    @SerializedName("IsLocalyticsEnabled")
    private int mLocalyticsEnabledStatus;
    @SerializedName("IsAppStoreLogEnabled")
    private int mAppStoreCrashLogsEnabledStatus;
    @SerializedName("IsMarketingOptionEnabled")
    private int marketingOptionEnabledStatus;
    @SerializedName("IsMarketingDefaultValue")
    private int isMarketingDefaultValue;
    @SerializedName("IsMonitoringDefaultValue")
    private int isMonitoringDefaultValue;
    @SerializedName("ForceResetPassword")
    private boolean forceResetPassword = false;

    /**
     * Copies every builder field except the feature list. The builder is not referenced
     * afterwards, so later changes to the builder do not affect this instance.
     */
    private UserInfo(Builder builder) {
        userID = builder.userID;
        username = builder.username;
        fullname = builder.fullname;
        language = builder.language;
        localeID = builder.localeID;
        clientPreferences = builder.clientPreferences;
        isEulaAccepted = builder.isEulaAccepted;
        isSMSEulaAccepted = builder.isSMSEulaAccepted;
        dateFormatID = builder.dateFormatID;
        timeFormatID = builder.timeFormatID;
        hasResetPassword = builder.hasResetPassword;
        pushNotificationStatus = builder.pushNotificationStatus;
        isRootedDeviceAccepted = builder.isRootedDeviceAccepted;
        mLocalyticsEnabledStatus = builder.localyticsEnabledStatus;
        mAppStoreCrashLogsEnabledStatus = builder.appStoreCrashLogsEnabledStatus;
        marketingOptionEnabledStatus = builder.marketingOptionEnabledStatus;
        isMarketingDefaultValue = builder.isMarketingDefaultValue;
        isMonitoringDefaultValue = builder.isMonitoringDefaultValue;
        forceResetPassword = builder.forceResetPassword;
    }

    public int getAppStoreCrashLogsEnabledStatus() {
        return mAppStoreCrashLogsEnabledStatus;
    }

    public int getDateFormatID() {
        return dateFormatID;
    }

    public String getFullname() {
        return fullname;
    }

    public int getIsMarketingDefaultValue() {
        return isMarketingDefaultValue;
    }

    public int getIsMonitoringDefaultValue() {
        return isMonitoringDefaultValue;
    }

    public int getLocalyticsEnabledStatus() {
        return mLocalyticsEnabledStatus;
    }

    public int getMarketingOptionEnabledStatus() {
        return marketingOptionEnabledStatus;
    }

    public int getPushNotificationStatus() {
        return pushNotificationStatus;
    }

    public int getTimeFormatID() {
        return timeFormatID;
    }

    public String getUserFeatureList() {
        return userFeatureList;
    }

    public long getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public boolean hasResetPassword() {
        return hasResetPassword;
    }

    public boolean isEulaAccepted() {
        return isEulaAccepted;
    }

    public boolean isForceResetPassword() {
        return forceResetPassword;
    }

    /**
     * Returns the same field as hasResetPassword; the two getters are interchangeable.
     */
    public boolean isHasResetPassword() {
        return hasResetPassword;
    }

    public boolean isRootedDeviceAccepted() {
        return isRootedDeviceAccepted;
    }

    public void setAppStoreCrashLogsEnabledStatus(int appStoreCrashLogsEnabledStatus) {
        mAppStoreCrashLogsEnabledStatus = appStoreCrashLogsEnabledStatus;
    }

    public void setDateFormatID(int dateFormatID) {
        this.dateFormatID = dateFormatID;
    }

    public void setForceResetPassword(boolean forceResetPassword) {
        this.forceResetPassword = forceResetPassword;
    }

    public void setHasResetPassword(boolean hasResetPassword) {
        this.hasResetPassword = hasResetPassword;
    }

    public void setLocalyticsEnabledStatus(int localyticsEnabledStatus) {
        mLocalyticsEnabledStatus = localyticsEnabledStatus;
    }

    /**
     * Stores the new status. Only when a context is given and the value actually changes does it
     * also send a local broadcast with no extras. For example, with the status at 1: setting 1
     * sends nothing, setting 0 with a context sends one broadcast, and setting 0 with a null
     * context updates the field without a broadcast.
     */
    public void setPushNotificationStatus(int pushNotificationStatusValue, Context context) {
        if (null != context) {
            if (pushNotificationStatusValue != this.pushNotificationStatus) {
                // Local broadcasts stay within this app's process. The intent carries no value, so
                // receivers of this action have to get the new status some other way.
                Intent brodcastIntent = new Intent("com.caldeto.tc2.settings.controller.ACTION_PUSH_NOTIFICATION_STATUS_CHANGED");
                LocalBroadcastManager.getInstance(context).sendBroadcast(brodcastIntent);
            }
        }
        // Assigned after the comparison above, because comparing against an already-updated field
        // would never detect a change. This assignment runs whether or not a broadcast was sent.
        this.pushNotificationStatus = pushNotificationStatusValue;
    }

    public void setTimeFormatID(int timeFormatID) {
        this.timeFormatID = timeFormatID;
    }

    /**
     * Create it with new Builder(userId), chain the setters, then call build; each setter returns
     * this same builder.
     */
    public static class Builder {
        private final long userID;
        private String username;
        private String fullname;
        private long language;
        private long localeID;
        private String clientPreferences;
        private boolean isEulaAccepted;
        private boolean isSMSEulaAccepted;
        private int dateFormatID;
        private int timeFormatID;
        private boolean hasResetPassword = true;
        private int pushNotificationStatus;
        private boolean isRootedDeviceAccepted;
        /**
         * These five statuses start at -1 rather than 0. The two default-value fields have no
         * setter here, so built instances always carry -1 for them.
         */
        private int localyticsEnabledStatus = -1;
        private int appStoreCrashLogsEnabledStatus = -1;
        private int marketingOptionEnabledStatus = -1;
        private int isMarketingDefaultValue = -1;
        private int isMonitoringDefaultValue = -1;
        private boolean forceResetPassword = false;

        /**
         * The user ID is the only required value and is final in the builder; every other field
         * may be left at its default.
         */
        public Builder(long userId) {
            userID = userId;
        }

        /**
         * Each call creates a new UserInfo from the builder's current values, so one builder can
         * produce several instances.
         */
        public UserInfo build() {
            return new UserInfo(this);
        }

        public Builder setAppStoreCrashLogsEnabledStatus(int appStoreCrashLogsEnabledStatus) {
            this.appStoreCrashLogsEnabledStatus = appStoreCrashLogsEnabledStatus;
            return this;
        }

        public Builder setClientPreferences(String clientPreferences) {
            this.clientPreferences = clientPreferences;
            return this;
        }

        public Builder setDateFormatID(int dateFormatID) {
            this.dateFormatID = dateFormatID;
            return this;
        }

        public Builder setEulaAccepted(boolean isEulaAccepted) {
            this.isEulaAccepted = isEulaAccepted;
            return this;
        }

        public Builder setForceResetPassword(boolean forceResetPassword) {
            this.forceResetPassword = forceResetPassword;
            return this;
        }

        public Builder setFullname(String fullname) {
            this.fullname = fullname;
            return this;
        }

        public Builder setIsRootedDeviceAccepted(boolean isRootedDeviceAccepted) {
            this.isRootedDeviceAccepted = isRootedDeviceAccepted;
            return this;
        }

        public Builder setLanguage(long language) {
            this.language = language;
            return this;
        }

        public Builder setLocaleID(long localeID) {
            this.localeID = localeID;
            return this;
        }

        public Builder setLocalyticsEnabledStatus(int localyticsEnabledStatus) {
            this.localyticsEnabledStatus = localyticsEnabledStatus;
            return this;
        }

        public Builder setMarketingOptionEnabledStatus(int marketingOptionEnabledStatus) {
            this.marketingOptionEnabledStatus = marketingOptionEnabledStatus;
            return this;
        }

        public Builder setPushNotificationStatus(int pushNotificationStatus) {
            this.pushNotificationStatus = pushNotificationStatus;
            return this;
        }

        public Builder setResetPassword(boolean hasResetPassword) {
            this.hasResetPassword = hasResetPassword;
            return this;
        }

        public Builder setSMSEulaAccepted(boolean isSMSEulaAccepted) {
            this.isSMSEulaAccepted = isSMSEulaAccepted;
            return this;
        }

        public Builder setTimeFormatID(int timeFormatID) {
            this.timeFormatID = timeFormatID;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }
    }
}
