/*
 * Forwards lock and unlock to a Lock, which is a new ReentrantLock by default. Subclasses may
 * override only lock.
 */
package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper constructor(
    val lock: Lock = ReentrantLock()
) : Lockable {

    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
