package app.common;

/**
 * A server reply that carries nothing beyond the common result code and data (camera and home
 * card updates, PIR settings, preset moves).
 */
public class GenericResponse extends ApiResponse {
}
