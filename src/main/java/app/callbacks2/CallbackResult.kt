package app.callbacks2

/** The outcome handed to a callback: a value, or the error that stopped it. */
class CallbackResult<T>(@JvmField val value: T?, @JvmField val error: Throwable?) {
    val isSuccess: Boolean get() = error == null
}
