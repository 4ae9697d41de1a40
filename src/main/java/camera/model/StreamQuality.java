/*
 * Stream quality choices: DEFAULT, plus LOW and HIGH.
 */
package camera.model;

public enum StreamQuality {

    DEFAULT,
    LOW,
    HIGH,
    ;
}
