/*
 * Night light levels from LOW to HIGH, with no OFF value.
 */
package camera.model;

public enum NightLightLevel {



    LOW,
    MEDIUM,
    HIGH;

}
