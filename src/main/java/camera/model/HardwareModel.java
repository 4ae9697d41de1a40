/*
 * Hardware model constants: TBD alongside VX3 and VX5.
 */
package camera.model;

public enum HardwareModel {

    TBD,
    VX3,
    VX5
}
