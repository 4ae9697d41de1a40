package com.caldeto.tc2.core.utils

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BitmapLoader(val mContext: Context) {

    /**
     * MainScope defaults to the main dispatcher, which LoadBitmapCoroutine replaces with IO.
     */
    val scope = MainScope()

    /**
     * Starts the given load on this loader's scope, so cancelling the scope cancels it.
     */
    fun launch(load: LoadBitmapCoroutine): Job = scope.launch { load.run() }
}
