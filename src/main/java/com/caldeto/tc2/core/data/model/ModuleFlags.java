/*
 * Holds eight account-level values, seven switches and an integer read state, set and read only
 * through setters and getters. Nothing here parses text, and this class's own code does not use
 * the string constants. Every switch starts false and the read state starts at 0.
 */
package com.caldeto.tc2.core.data.model;

public class ModuleFlags {

    public static final String AUTOMATION = "Automation";
    public static final String GPS = "GPS";
    public static final String IS_ALEXA_ENABLED="IsAlexaEnabled";
    public static final String READ_STATE = "ReadState";
    public static final String SECURITY = "Security";
    public static final String SPA_ENABLED="SPAEnabled";
    public static final String VIDEO = "Video";
    public static final String VIDEO_PIR = "VideoPIR";
    /**
     * Stored as given, with no range check.
     */
    private int readState;
    private boolean security_data;
    private boolean gps_data;
    private boolean automation_data;
    private boolean isAlexaEnabled;
    private boolean video_data;
    private boolean videoPIR;
    private boolean spaEnabled;

    public int getReadState() {
        return readState;
    }
    public boolean isAlexaEnabled() {
        return isAlexaEnabled;
    }
    public boolean isAutomation() {
        return automation_data;
    }
    public boolean isGps() {
        return gps_data;
    }
    public boolean isSecurity() {
        return security_data;
    }
    public boolean isSpaEnabled() {
        return spaEnabled;
    }
    public boolean isVideo() {
        return video_data;
    }
    public boolean isVideoPIR() {
        return videoPIR;
    }
    public void setAlexaEnabled(boolean alexaEnabled) {
        isAlexaEnabled = alexaEnabled;
    }

    public void setAutomation(boolean automation_data) {
        this.automation_data = automation_data;
    }
    public void setGps(boolean gps_data) {
        this.gps_data = gps_data;
    }
    public void setReadState(int read_state) {
        this.readState = read_state;
    }
    /**
     * The parameter name differs, but the value goes into the security switch that isSecurity
     * returns.
     */
    public void setSecurity(boolean animation_data) {
        this.security_data = animation_data;
    }
    public void setSpaEnabled(boolean spaEnabled) {this.spaEnabled = spaEnabled;}
    public void setVideo(boolean video_data) {
        this.video_data = video_data;
    }
    public void setVideoPIR(boolean video_PIR_data) {this.videoPIR = video_PIR_data;}
}
