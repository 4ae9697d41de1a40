package geofence

import android.content.Context

/** Adds the app's geofences to the location client; context is where their store lives. */
class GeofenceRegistrar(@JvmField val context: Context)
