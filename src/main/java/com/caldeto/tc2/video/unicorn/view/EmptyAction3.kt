/*
 * A third no-op callback object; invoke does nothing and returns Unit.
 */
package com.caldeto.tc2.video.unicorn.view

object EmptyAction3 : () -> Unit {
    override fun invoke() {}
}
