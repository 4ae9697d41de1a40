package gateway.model

/**
 * Base of the parameter block of a gateway device command (CommandRequest.parameters): a garage
 * door of a Genie/Overhead gateway or a relay output of the panel. Each kind carries its own
 * serialized fields.
 */
abstract class GatewayParameter
