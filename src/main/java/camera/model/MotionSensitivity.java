/*
 * Motion sensitivity levels, in ordinal order from OFF up to HIGH.
 */
package camera.model;

public enum MotionSensitivity {


    OFF,
    LOW,
    MEDIUM,
    HIGH;
}
