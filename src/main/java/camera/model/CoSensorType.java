/*
 * Sensor type constants, declared in the order CO, CO2, C1, C2.
 */
package camera.model;

public enum CoSensorType {
    CO,
    CO2,
    C1,
    C2
}
