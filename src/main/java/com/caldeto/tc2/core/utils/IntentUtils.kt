package com.caldeto.tc2.core.utils

import android.content.Intent

/** Intent helpers. */
object IntentUtils {
    /** A result intent that carries the caller's request code back as the "requestCode" extra. */
    @JvmStatic
    fun createResultIntent(requestCode: Int): Intent = Intent().putExtra("requestCode", requestCode)
}
