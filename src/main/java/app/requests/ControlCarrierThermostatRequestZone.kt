package app.requests

/**
 * One zone of a Carrier thermostat command, from the zone's set points, fan mode and id.
 */
fun ControlCarrierThermostatRequestZone(
    heatSetPoint: Int,
    coolSetPoint: Int,
    fanMode: Int,
    thermostatId: Long
): ControlCarrierThermostatRequestZones =
    ControlCarrierThermostatRequestZones(thermostatId, heatSetPoint, coolSetPoint, fanMode)
