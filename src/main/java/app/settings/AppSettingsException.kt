package app.settings

/** The stored app settings (such as the set-up QR code keys) could not be read. */
class AppSettingsException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
