package app.network.base

/**
 * Base of the REST API managers; the key names the API family a manager serves.
 */
open class BaseApiManager(val apiKey: Int)
