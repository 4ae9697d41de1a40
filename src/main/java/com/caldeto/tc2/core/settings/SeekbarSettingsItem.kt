/*
 * A seekbar settings row of type 16, bounded 3 to 999 and labelled low and high, that also keeps a
 * progress value.
 */
package com.caldeto.tc2.core.settings

import com.northstar.connect.R

class SeekbarSettingsItem(val progress: Int) : SettingsItem(16, 0, "", false, 2002) {
    val minValue = 3
    val maxValue = 999
    val minLabelRes = R.string.low
    val maxLabelRes = R.string.high
}
