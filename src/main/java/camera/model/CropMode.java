/*
 * Three crop modes, declared as CLASSIC, TRIM and TRIMPLUS.
 */
package camera.model;

public enum CropMode {

    CLASSIC,
    TRIM,
    TRIMPLUS;
}
