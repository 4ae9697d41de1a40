package com.caldeto.tc2.core.utils

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body a screen launches to follow sign-outs: it waits for sign-out events on the
 * broadcaster (CollectSignoutCoroutine) and runs onSignOut for each, until its job is cancelled.
 * The second argument is the continuation slot of the compiled form and is not used.
 */
class SignOutSubscriber(
    private val onSignOut: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CollectSignoutCoroutine(onSignOut).run()
    }
}
