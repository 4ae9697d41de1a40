/*
 * A shared no-op callback: invoking it does nothing and returns Unit.
 */
package com.caldeto.tc2.video.unicorn.view

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
