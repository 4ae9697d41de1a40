/*
 * LiveData Observer that passes each value it receives to handler. The kind constants run from 0
 * to 10, and graphqlCode is 9. Every branch, including else, makes the same handler(value) call,
 * so any kind value behaves the same.
 */
package com.caldeto.tc2.automation.common.view

import androidx.lifecycle.Observer

/**
 * an [Observer] implementation that dispatches to a provided function
 */
class ObserverDispatcher<T>(val kind: Int, val handler: (T) -> Unit) : Observer<T> {
    companion object {
        private val DEFAULT_VALUE = 0
        private val DEFAULT_VALUE2 = 1
        private val DEFAULT_VALUE3 = 2
        private val DEFAULT_VALUE4 = 3
        private val DEFAULT_VALUE5 = 4
        private val DEFAULT_VALUE6 = 5
        private val DEFAULT_VALUE7 = 6
        private val DEFAULT_VALUE8 = 7
        private val DEFAULT_VALUE9 = 8
        private val graphqlCode = 9
        private val DEFAULT_VALUE10 = 10
    }

    override fun onChanged(value: T) {
        when (kind) {
            // The value is passed through unchanged, including null when T is nullable. An
            // exception thrown by handler is not caught here.
            DEFAULT_VALUE -> handler(value)
            DEFAULT_VALUE2 -> handler(value)
            DEFAULT_VALUE3 -> handler(value)
            DEFAULT_VALUE4 -> handler(value)
            DEFAULT_VALUE5 -> handler(value)
            DEFAULT_VALUE6 -> handler(value)
            DEFAULT_VALUE7 -> handler(value)
            DEFAULT_VALUE8 -> handler(value)
            DEFAULT_VALUE9 -> handler(value)
            graphqlCode -> handler(value)
            DEFAULT_VALUE10 -> handler(value)
            else -> handler(value)
        }
    }
}
