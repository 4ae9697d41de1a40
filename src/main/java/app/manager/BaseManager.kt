package app.manager

/**
 * Base of the objects that build REST calls for one family of services; [managerId] tells the
 * family (0 for the automation devices).
 */
open class BaseManager(@JvmField val managerId: Int)
