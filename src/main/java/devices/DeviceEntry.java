package devices;

/**
 * One device of the list a ListRequestModel (api key 115, the location's notification list
 * update) is built from.
 */
public class DeviceEntry {
}
