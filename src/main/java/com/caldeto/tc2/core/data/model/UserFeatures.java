/*
 * Holds three role switches for a user: master, user administrator and configuration
 * administrator.
 */
package com.caldeto.tc2.core.data.model;

public class UserFeatures {
    /**
     * These texts contain spaces and are not linked to the switches in this class, so each role
     * must be set through its setter; every switch starts false.
     */
    public static final String CONFIG_ADMIN = "Configuration Administration";
    public static final String MASTER = "Master";
    public static final String USER_ADMIN = "User Administration";
    private boolean configAdministrator;
    private boolean master;
    private boolean userAdministrator;
    public boolean isConfigAdministrator() {
        return configAdministrator;
    }
    public boolean isMaster() {
        return master;
    }
    public boolean isUserAdministrator() {
        return userAdministrator;
    }
    public void setConfigAdministrator(boolean configAdministrator) {
        this.configAdministrator = configAdministrator;
    }
    public void setMaster(boolean master) {
        this.master = master;
    }
    public void setUserAdministrator(boolean user_administrator) {
        this.userAdministrator = user_administrator;
    }
}
