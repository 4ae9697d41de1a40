package app.home2

import androidx.lifecycle.Observer

/**
 * Adapts a function to a LiveData observer. The kind names the screen that registered it (3 the
 * scene row); every kind hands the new value to the function.
 */
class ObserverAdapter(val kind: Int, private val target: (Nothing?) -> Unit) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
}
