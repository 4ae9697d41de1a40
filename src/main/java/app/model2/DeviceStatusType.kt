package app.model2

import service.ServiceType

/**
 * Service levels of the location's subscription that the camera code tests for, by the id the
 * server gives them (ServiceLevel.serviceLevelId).
 */
enum class DeviceStatusType(val id: Int) {
    DISPATCH_EVENTS(ServiceType.DISPATCH_EVENTS.id),
    ACCOUNT_ON_TEST(ServiceType.ACCOUNT_ON_TEST.id)
}
