package logger

import logging.Logger2

/** The setup screens' log calls; they go to the app logger. */
object AppLogging {
    @JvmStatic
    fun log(tag: String?, message: String?) {
        Logger2.log(tag, message)
    }
}
