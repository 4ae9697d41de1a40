/*
 * Runs the migration flow starting from the login page instead of the instruction page. If the
 * fragment manager still holds a fragment tagged "f", for example after the activity is recreated,
 * that fragment is reused.
 */
package com.caldeto.tc2.video.camera.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class ForcePelvovikGen5MigrationActivity : PelvovikGen5MigrationActivity()  {

    override fun showInitialPage() {
        val fragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
        val loginFragment : Fragment = supportFragmentManager.findFragmentByTag("f")
            ?: ForcePelvovikGen5MigrationLoginFragment()
        fragmentTransaction.replace(
            getBinding().contentFrame.id,
            loginFragment,
            "f"
        )
        fragmentTransaction.commit()
    }

    /**
     * Back closes the whole activity instead of returning to the instruction page.
     */
    override fun handleBack() {
        finish()
    }
}
