package device.config

/**
 * Base of the parameter blocks of a device operation request (GenericOperationRequest.parameters).
 * Each subclass carries its own serialized fields; the base itself serializes to an empty
 * object, which is what a parameterless operation (e.g. stopping a stream) sends.
 */
open class AudioAlertSettings
