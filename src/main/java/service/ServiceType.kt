package service

/**
 * Service levels of the location's subscription, by the id the server gives them
 * (ServiceLevel.serviceLevelId).
 */
enum class ServiceType(val id: Int) {
    /** Dealer dispatch events (the dispatch tab). */
    DISPATCH_EVENTS(27),

    /** The account is on test (monitoring paused); the id is this app's stand-in value. */
    ACCOUNT_ON_TEST(26)
}
