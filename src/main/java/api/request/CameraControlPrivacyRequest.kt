/*
 * Builds a privacy operation request; privacyLevel is transient, so default Gson output leaves it
 * out.
 */
package api.request

import device.config.ToggleConfig

class CameraControlPrivacyRequest(@Transient @JvmField
                     val privacyLevel: Int, config: ToggleConfig?, deviceId: String) : GenericOperationRequest(1073, config, "home.do.privacy", deviceId)
