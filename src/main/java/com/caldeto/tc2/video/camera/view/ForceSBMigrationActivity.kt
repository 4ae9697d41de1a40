/*
 * Runs the migration flow with its own instruction fragment, which is reused by tag "e" when
 * present. The toolbar is hidden while that fragment is fetched and shown again on the migration
 * page.
 */
package com.caldeto.tc2.video.camera.view

import androidx.fragment.app.Fragment

class ForceSBMigrationActivity : PelvovikGen5MigrationActivity() {

    override fun getInstructionFragment(): Fragment {
        setToolbarVisible(false)
        return supportFragmentManager.findFragmentByTag("e")
            ?: ForceMigrationInstructionsFragment()
    }

    override fun showMigrationPage() {
        super.showMigrationPage()
        setToolbarVisible(true)
    }

    var migrationStep : Int? = null

}
