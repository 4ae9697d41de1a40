package camera2

/**
 * The presenter of a camera set-up's QR code steps: the step that shows or generates the code
 * sets itself as [listener] (or [view], the same slot) to be handed the results.
 */
open class SetupCallbacks {

    var listener: Any? = null

    var view: Any?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * The text of the set-up QR code: its three stored parts (AppSettings QR keys) in order. The
     * parameters come as (first, third, second). Null when no part is stored.
     */
    open fun buildUrl(first: String?, third: String?, second: String?): String? {
        if (first == null && second == null && third == null) return null
        return first.orEmpty() + second.orEmpty() + third.orEmpty()
    }
}
