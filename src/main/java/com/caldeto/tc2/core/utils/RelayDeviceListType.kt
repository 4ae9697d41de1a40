/*
 * A Gson TypeToken that carries the generic type ArrayList<RelayDevice> for parsing JSON into that
 * list.
 */
package com.caldeto.tc2.core.utils

import com.caldeto.tc2.core.data.model.response.automation.RelayDevice

class RelayDeviceListType : com.google.gson.reflect.TypeToken<ArrayList<RelayDevice>>()
