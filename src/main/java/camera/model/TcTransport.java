/*
 * Two transport choices, TC and TCPT.
 */
package camera.model;

public enum TcTransport {
    TC,
    TCPT
}
