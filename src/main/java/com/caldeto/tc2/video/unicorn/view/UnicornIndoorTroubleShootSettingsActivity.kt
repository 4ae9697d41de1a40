/*
 * Reuses the troubleshooting settings screen with flow id 1024.
 */
package com.caldeto.tc2.video.unicorn.view

class UnicornIndoorTroubleShootSettingsActivity : UnicornTroubleShootSettingsActivity() {

    override fun getFlowId(): Int = 1024
}
