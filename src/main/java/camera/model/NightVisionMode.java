/*
 * Night vision modes: OFF, IR, and color either on event or always.
 */
package camera.model;

public enum NightVisionMode {


    OFF,
    IR,
    COLOR_ON_EVENT,
    COLOR_ON_ALWAYS;
}
