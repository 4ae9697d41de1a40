package app.network.request

/** Sends request models through their handler and routes the responses to subscribers. */
typealias RequestManager = app.api2.SubscriptionManager
