package app.network

/**
 * Thrown when the REST services can't be built because the cached session was cleared: the same
 * exception ApiServiceFactory throws, under the name the camera code catches.
 */
typealias ContextBypassException = app.cache.error.CacheClearedException
