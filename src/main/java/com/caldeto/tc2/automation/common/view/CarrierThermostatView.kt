package com.caldeto.tc2.automation.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * Row of one zone of a Carrier thermostat. A Carrier thermostat is a parent device holding its
 * zone thermostats; the thermostat row finds the zone in its parent and shows it like any
 * thermostat.
 */
class CarrierThermostatView : ThermostatRowView {
    constructor(context: Context?) : super(context)
    constructor(context: Context, attrib: AttributeSet) : super(context, attrib)
    constructor(context: Context, attrib: AttributeSet, defStyle: Int) : super(context, attrib, defStyle)
}
