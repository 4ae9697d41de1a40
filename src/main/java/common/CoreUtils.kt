package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import logging.Logger2

/** Small helpers of the widget screens: debug logging and mapping a LiveData through a function. */
object CoreUtils {

    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        Logger2.debug(tag, message)
    }

    /**
     * A LiveData that holds [mapper] applied to each value of [source], and null for a null value
     * (a list forgotten at sign-out or location change). The mapper is an androidx.arch Function
     * or a Kotlin function of one argument.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <X> mapLiveData(source: LiveData<X>, mapper: Any): LiveData<Any?> {
        return Transformations.map(source) { value: X ->
            if (value == null) null else when (mapper) {
                is androidx.arch.core.util.Function<*, *> -> (mapper as androidx.arch.core.util.Function<X, Any?>).apply(value)
                is Function1<*, *> -> (mapper as (X) -> Any?).invoke(value)
                else -> throw IllegalArgumentException("Not a mapping function: $mapper")
            }
        }
    }
}
