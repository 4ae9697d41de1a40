package app.partner

/** The body of the location devices request: the gen5 doorbell filter. */
typealias LocationDevicesRequest = PartnerDeviceFilter
