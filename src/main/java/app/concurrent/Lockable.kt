package app.concurrent

/** Something that can be locked and unlocked, like a [java.util.concurrent.locks.Lock]. */
interface Lockable {
    fun lock()

    fun unlock()
}
