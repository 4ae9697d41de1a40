/*
 * A second no-op callback object; invoking it has no effect.
 */
package com.caldeto.tc2.video.unicorn.view

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
