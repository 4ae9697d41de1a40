package observer

/**
 * The widget screen's observer of its device list: the shared observer of app.observer, whose
 * kind 4 (any kind past 3) fills the activity's device widgets and opens the add-widget list.
 */
typealias ActivityObserver = app.observer.ObserverDispatcher<Any?>
