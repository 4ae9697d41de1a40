package app.automation

import androidx.lifecycle.Observer

/**
 * Observer that passes every value on to [handler]; [kind] tells which call site created it.
 */
class ValueDispatcher(@JvmField val kind: Int, @JvmField val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Every branch, including else, calls invokeL, so kind never changes what happens to a
        // value; it only tells instances apart.
        when (kind) {
            0 -> invokeL(value)
            1 -> invokeL(value)
            2 -> invokeL(value)
            3 -> invokeL(value)
            4 -> invokeL(value)
            5 -> invokeL(value)
            6 -> invokeL(value)
            else -> invokeL(value)
        }
    }

    private fun invokeL(value: Any?) {
        handler(value)
    }
}
