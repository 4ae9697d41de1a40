package app.home.response

/**
 * A small holder of three values. The home screen uses it for the lock alert card (a title, a
 * subtitle and an icon resource, kind 0); other callers pass any three values.
 */
class TypeReference(
    @JvmField var title: Any?,
    @JvmField var subtitle: Any?,
    @JvmField var iconRes: Any?
) {
    @JvmField
    var kind: Int = 0

    constructor(kind: Int) : this(null, null, null) {
        this.kind = kind
    }

    /** Help SDK use: the help center resource bundle (its storage and cache folder). */
    @JvmField
    var storage: Any? = null
    @JvmField
    var cacheLocation: Any? = null
    @JvmField
    var folderName: Any? = "helpcenter"

    constructor(storage: Any?, cacheLocation: Any?) : this(null, null, null) {
        this.storage = storage
        this.cacheLocation = cacheLocation
    }
}
