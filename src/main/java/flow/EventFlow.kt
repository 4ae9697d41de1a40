package flow

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A hot stream of one-off events (results, status changes) that collectors receive as they are
 * emitted; SessionManager.createEventFlow makes one.
 */
typealias EventFlow<T> = MutableSharedFlow<T>
