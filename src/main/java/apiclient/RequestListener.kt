package apiclient

/**
 * The callback that receives the replies of a set-up step's requests (a SubscriptionCallback).
 */
typealias RequestListener = app.api2.SubscriptionCallback
