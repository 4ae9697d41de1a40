/*
 * Holds scene limits and name rules; only maxScenesAllowed is a plain Java field.
 */
package app.lormelor

data class SceneConfiguration(@JvmField val maxScenesAllowed: Int?, val maxDevicesAllowed: Int?, val maxNameLength: Int?, val currentScenesCount: Int?, val unicodeNameSupport: Boolean?)
