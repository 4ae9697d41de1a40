package adapters

import androidx.lifecycle.Observer

/**
 * LiveData observer shared by several screens, told apart by [kind]; every kind
 * hands the observed value to its target. The detection-areas summary uses kind 4 to pass the
 * settings list to its list handler.
 */
class SwitchObserver<T>(val kind: Int, private val target: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        target(value)
    }
}
