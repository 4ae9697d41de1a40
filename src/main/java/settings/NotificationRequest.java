package settings;

/**
 * Body of POST api/v1/location/{locationID}/Notification (the location's camera event
 * notifications); the camera request handler sends it as built, without values.
 */
public class NotificationRequest {

    public NotificationRequest() {
    }
}
