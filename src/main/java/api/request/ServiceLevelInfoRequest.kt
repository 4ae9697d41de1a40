package api.request

/** One entry of the service level info request: the location as entity, with its type. */
typealias ServiceLevelInfoRequest = EntityRequest
