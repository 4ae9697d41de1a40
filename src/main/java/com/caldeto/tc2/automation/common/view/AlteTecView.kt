package com.caldeto.tc2.automation.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * Row of an August (AlteTec) Wi-Fi lock. It shows and controls the lock like any lock row; the
 * partner's access token is kept fresh by the automation device manager.
 */
class AlteTecView : LockView {
    constructor(context: Context?) : super(context)
    constructor(context: Context, attrib: AttributeSet) : super(context, attrib)
    constructor(context: Context, attrib: AttributeSet, defStyleAttr: Int) : super(context, attrib, defStyleAttr)
}
