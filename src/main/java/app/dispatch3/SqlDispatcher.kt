package app.dispatch3

/** The receiver of a deferred SQL query (DispatchRunnable kind 6). */
interface SqlDispatcher
