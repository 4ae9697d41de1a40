/*
 * Camera kinds; CameraFactory sets five of these nine as a camera's partner.
 */
package camera.model;

public enum CameraType {


    tc,
    garmeTra,
    panelCamera,
    motionViewer,
    pelvoVik,
    xavi,
    camera_label,
    pelvovik_gen5,
    coming_soon

}
