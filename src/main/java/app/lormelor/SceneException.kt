package app.lormelor

/**
 * Exception() gets no message, so message is null; read failureMessage instead.
 */
data class SceneException private constructor(val isSyncRequired: Boolean, val failureMessage: String?) : Exception() {

    // Public argument order differs from the property order used by equals, hashCode and toString.
    constructor(failureMessage: String?, isSyncRequired: Boolean) : this(isSyncRequired, failureMessage)
}
