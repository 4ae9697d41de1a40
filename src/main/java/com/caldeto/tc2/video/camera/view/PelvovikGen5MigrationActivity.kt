/*
 * Hosts the device migration flow inside a toolbar-and-frame layout and swaps fragments into
 * contentFrame. onCreate inflates the binding, sets the migration type and toolbar, then calls
 * showInitialPage, which opens the instruction page by default. showMigrationPage switches to the
 * login fragment under tag "k". showInstructionFragment passes the credentials and retry flag as
 * arguments under tag "h". handleBack moves between these two pages. Subclasses change the flow by
 * overriding showInitialPage, getInstructionFragment, showMigrationPage and handleBack.
 */
package com.caldeto.tc2.video.camera.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.camera2.CamerasManager
import com.caldeto.tc2.core.view.BaseActivity
import app.databinding.ToolbarFrameBinding
import com.northstar.connect.R
import lannovex.MigrationRequestType

/**
 * Main activity for Pelvovik Gen5 migration process.
 */
open class PelvovikGen5MigrationActivity : BaseActivity() {
    var isRetry = false
    /**
     * Runs when the activity is constructed, before onCreate, so CamerasManager must be usable by
     * then. For example, doorbells with slots 2 and 0 give MIGRATION_AP, while no doorbells give
     * MIGRATION_AL.
     */
    var migrationType: MigrationRequestType =
        if (CamerasManager.instance.getDoorBells().any { it.slot == 0 })
        MigrationRequestType.MIGRATION_AP
    else MigrationRequestType.MIGRATION_AL
    /**
     * Inflated with a null parent on the first getBinding call, which onCreate makes through
     * setContentView.
     */
    val bindingLazy: Lazy<ToolbarFrameBinding> = lazy {
        DataBindingUtil.inflate<ToolbarFrameBinding>(
            layoutInflater,
            R.layout.activity_unicorn_base_layout, null, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        isRetry = intent.getBooleanExtra("IS_GEN5_MIGRATION_RETRY", false)
        // On a retry the intent extras decide the type, replacing the doorbell check: a true
        // linking flag gives AL, and a false or missing one gives AP.
        if (isRetry) {
            val isLinkingMigrationRetry : Boolean = intent.getBooleanExtra("IS_GEN5_LINKING_MIGRATION_RETRY", false)
            if(isLinkingMigrationRetry){
                migrationType = MigrationRequestType.MIGRATION_AL
            }else{
                migrationType = MigrationRequestType.MIGRATION_AP
            }
        }
        getBinding().toolbar.setTitle(R.string.migrate_devices)
        // The listener is on the whole toolbar view, so a tap anywhere on it calls handleBack.
        getBinding().toolbar.setOnClickListener { handleBack() }
        setToolbarVisible(true)
        showInitialPage()
    }

    /**
     * Shows the instruction page. Subclass can override.
     */
    open fun showInitialPage() {
        showInstructionFragment(null, null)
    }

    fun setToolbarVisible(visible: Boolean) {
        getBinding().toolbar.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Lazy initialization for binding.
     *
     * @return Binding.
     */
    fun getBinding(): ToolbarFrameBinding {
        return bindingLazy.value
    }

    open fun getInstructionFragment(): Fragment {
        return supportFragmentManager.findFragmentByTag("h")
            ?: PelvovikGen5MigrationInstructionFragment()
    }

    /**
     * Shows the migration login page.
     */
    open fun showMigrationPage() {
        val fragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
        // Reusing the fragment found by its tag keeps a second login instance from being created
        // when one already exists.
        val loginFragment  : Fragment = supportFragmentManager.findFragmentByTag("k")
            ?: PelvovikGen5MigrationLoginFragment()
        fragmentTransaction.replace(
            getBinding().contentFrame.id,
            loginFragment,
            "k"
        )
        fragmentTransaction.commit()
    }


    /**
     * Show instruction page with given username/password for migration.
     *
     * @param user User name passed to the instruction page.
     * @param pass Password passed to the instruction page.
     */
    @SuppressLint("CommitTransaction")
    fun showInstructionFragment(user: String?, pass: String?) {
        val fragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
        val instructionsFragment = getInstructionFragment()
        // A null user or pass is stored as a null string, and the fragment's arguments are
        // replaced each time this method is called.
        val bundle = Bundle()
        bundle.putString("USER", user)
        bundle.putString("PASS", pass)
        bundle.putBoolean("IS_GEN5_MIGRATION_RETRY", isRetry)
        instructionsFragment.arguments = bundle
        fragmentTransaction.replace(getBinding().contentFrame.id, instructionsFragment, "h")
        fragmentTransaction.commit()
    }

    /**
     * Handles "Back" tap on toolbar.
     *
     *
     * If we're on instruction screen, finish this activity; otherwise,
     * show the instruction page.
     */
    open fun handleBack() {
        val frags: List<Fragment> = supportFragmentManager.fragments
        // Only the last fragment in the manager's list is checked. If the list is empty,
        // lastOrNull returns null, so the instruction page is shown.
        if (frags.lastOrNull() is PelvovikGen5MigrationInstructionFragment) {
            finish()
        } else {
            showInstructionFragment(null, null)
        }
    }
}
