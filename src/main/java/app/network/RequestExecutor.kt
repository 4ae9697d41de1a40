package app.network

/**
 * Runs a request task off the main thread with up to [maxRetries] retries; the same runner as
 * [NetworkCoroutine], under the name the geofence manager uses.
 */
class RequestExecutor(maxRetries: Int, callback: NetworkCoroutine.ResponseCallback) {
    private val runner = NetworkCoroutine(maxRetries, callback)

    /** Runs the task, after the ones before it when [isSequential]. */
    fun execute(isSequential: Boolean) {
        runner.execute(isSequential)
    }
}
