package provisioning

/**
 * Scopes of the tokens the app asks the camera cloud for; value is the scope sent.
 */
enum class ProvisioningTokenType(val value: String) {
    /** Provisioning (invite) token for registering a Gen5 doorbell. */
    PELVOVIK_GEN5_PROVISIONING("provisioning")
}
