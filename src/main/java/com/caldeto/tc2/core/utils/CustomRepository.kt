package com.caldeto.tc2.core.utils

import android.content.Context

/** Gives code outside a screen the application context held by ApplicationHolder. */
object CustomRepository {
    @JvmStatic
    fun applicationContext(): Context = ApplicationHolder.getInstance().context
}
