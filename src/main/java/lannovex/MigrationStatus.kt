package lannovex

/**
 * Outcome of a doorbell migration call: success, rejected credentials, or any other failure.
 */
enum class MigrationStatus {
    SUCESS,
    INVALID_CREDS,
    FAILED
}
