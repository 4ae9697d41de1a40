package config

/** REST addresses of the selected environment (see ServerEnvironment.applyEnvironment). */
object ApiConfig {
    /** The REST base URL, with its trailing slash; empty before an environment is applied. */
    @JvmStatic
    val BASE_API_URL: String
        get() = ServerEnvironment.baseUrl?.let { "$it/" } ?: ""
}
