package com.caldeto.tc2.core.utils

import android.content.Context
import kotlinx.coroutines.MainScope

class BitmapLoader(val mContext: Context) {

    /**
     * MainScope defaults to the main dispatcher, which LoadBitmapCoroutine replaces with IO.
     */
    val scope = MainScope()
}
