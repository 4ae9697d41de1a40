package k5

/**
 * Owner of the zone views of a Carrier thermostat: the thermostat details screen, which the zone
 * views call back for set point, mode and fan changes.
 */
interface ZoneListener
