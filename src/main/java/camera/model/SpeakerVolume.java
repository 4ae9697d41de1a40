/*
 * Speaker volume levels, in ordinal order OFF, LOW, MEDIUM, HIGH.
 */
package camera.model;

public enum SpeakerVolume {


    OFF,
    LOW,
    MEDIUM,
    HIGH;

}
