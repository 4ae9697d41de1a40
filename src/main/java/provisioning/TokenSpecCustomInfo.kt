package provisioning

import lannovex.PelvovikGen5TokenSpecCustomInfo

/**
 * The custom info of a provisioning token request for the given token scope (see
 * ProvisioningTokenType).
 */
fun TokenSpecCustomInfo(scope: String): PelvovikGen5TokenSpecCustomInfo =
    PelvovikGen5TokenSpecCustomInfo(scope = scope)
