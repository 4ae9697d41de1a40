/*
 * Stream resolutions of 360, 720 and 1080, plus RES_AUTO.
 */
package camera.model;

public enum StreamResolution {   //Stream resolution

    RES_360,
    RES_720,
    RES_1080,
    RES_AUTO,
    ;

}
