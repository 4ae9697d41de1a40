/*
 * Drives a change-password flow by swapping fragments in one container. It tracks the visible page
 * in currentState, which is saved and restored across recreation. The activity registers itself as
 * the old-password fragment's dispatcher. A result with code 1007 moves to the new-password page
 * with the old password, and a request with 1005 adds the forgot-password page. Back from either
 * page returns to the old-password page, carrying the old password along; back on the old-password
 * page is ignored. A fragment already found by tag is replaced by a fresh copy that carries its
 * saved state.
 */
package com.caldeto.tc2.core.changepassword

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import logging.Logger
import app.password.OldPasswordFragment
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.core.view.ResetUsernamePasswordFragment
import com.northstar.connect.R
import action.ActionDispatcher

class ChangePasswordActivity : BaseActivity(), ActionDispatcher {
    val tag = "ChangePasswordActivity"

    var toolbar: Toolbar? = null
    // -1: initial, 1003: old password entry, 1005: forgot password, 1007: new password entry
    var currentState = -1

    /**
     * Callback for fragments to send results back to the activity.
     */
    override fun onResultAction(actionCode: Int, data: Any?) {
        // data must be the old password as a String or null; any other type fails the cast.
        if (actionCode == 1007) {
            showNewPasswordFragment(data as String?)
        } else {
            Logger.w(tag, "No Action Taken")
        }
    }

    override fun onActionRequested(actionCode: Int) {
        handleActionCode(actionCode)
    }

    /**
     * Shows the forgot password screen for the matching action code.
     */
    override fun handleActionCode(actionCode: Int) {
        // Only 1005 is handled; every other code is just logged.
        when {
            actionCode == 1005 -> {
                Logger.d(tag, "setForgotPassword")
                currentState = 1005
                // An existing instance is swapped for a recreated copy, so its saved state
                // survives while the old instance is removed.
                var problemSigninginFragment = supportFragmentManager.findFragmentByTag("com.caldeto.tc2.core.view.y") as ResetUsernamePasswordFragment?
                if (problemSigninginFragment == null) {
                    Logger.d(tag, "problemSigningInFragment")
                    problemSigninginFragment = ResetUsernamePasswordFragment()
                } else {
                    problemSigninginFragment = recreateFragment(problemSigninginFragment) as ResetUsernamePasswordFragment
                }

                toolbar!!.title = getString(R.string.forgot_password)
                val fragmentManager = supportFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                // add rather than replace, so the forgot-password page is placed on top of
                // whatever the container already holds.
                transaction.add(R.id.generic_container, problemSigninginFragment!!, "com.caldeto.tc2.core.view.y")
                transaction.commit()
            }
            else -> {
                Logger.w(tag, "No Action taken")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_password)
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar ?
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar!!.title = getString(R.string.settings)
            toolbar!!.setNavigationIcon(R.drawable.leftarrow)
        }

        setSupportActionBar(toolbar)
        // On recreation the saved page overrides the initial -1, and the when below rebuilds that
        // page.
        if (savedInstanceState != null) {
            currentState = savedInstanceState.getInt("CURRENT_SELECTED_INDEX")
        }
        // 1005 has no branch, so no page is shown explicitly for it. The fragments already in the
        // container are restored by the fragment manager.
        when (currentState) {
            1003, -1 -> showPasswordEditFragment(null)
            // After recreation the argument is present but empty; the new page takes the old
            // password from the state recreateFragment carries over (PasswordNewFragment.onCreate).
            1007 -> showNewPasswordFragment("")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onCreate.
        outState.putInt("CURRENT_SELECTED_INDEX", currentState)
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBack()
        }
        // After handleBack, home still falls through to the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves f's state, creates a new instance of the same class with that state, and removes f in
     * its own committed transaction; the caller then adds the copy. The class needs a public
     * no-argument constructor. Any failure is rethrown as a RuntimeException naming the class.
     */
    fun recreateFragment(f: Fragment): Fragment {
        val fragmentManager = supportFragmentManager
        try {
            val savedState = fragmentManager.saveFragmentInstanceState(f)
            val newInstance = f.javaClass.newInstance()
            newInstance.setInitialSavedState(savedState)
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(f)
            transaction.commit()
            return newInstance
        } catch (e: Exception) {
            throw RuntimeException("Cannot re-instantiate fragment " + f.javaClass.name, e)
        }

    }

    /**
     * Shows the Enter New Password fragment.
     */
    fun showNewPasswordFragment(oldPwd: String?) {
        Logger.d(tag, "setNewPasswordFragment")
        currentState = 1007
        var newPwdFragment: Fragment? = supportFragmentManager.findFragmentByTag(PasswordNewFragment::class.java.name) as PasswordNewFragment?
        if (newPwdFragment == null) {
            Logger.d(tag, "Creating PasswordNewPwdFragment Fragment")
            newPwdFragment = PasswordNewFragment()
        } else {
            newPwdFragment = recreateFragment(newPwdFragment)
        }

        val argument = Bundle()
        // The arguments are replaced in every case. A null oldPwd leaves the bundle empty, while
        // the "" passed from onCreate stores an empty string.
        if (oldPwd != null) {
            argument.putString("old_password", oldPwd)
        }
        newPwdFragment.arguments = argument
        toolbar!!.title = getString(R.string.change_password)
        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace removes everything in the container, including a forgot-password page added
        // earlier.
        transaction.replace(R.id.generic_container, newPwdFragment, PasswordNewFragment::class.java.name)
        transaction.commit()
    }

    /**
     * Shows the Enter Password fragment, passing the old password if one is given.
     */
    fun showPasswordEditFragment(oldPwd: String?) {
        Logger.d(tag, "setPasswordEditFragment")
        currentState = 1003

        var passwordFragment: OldPasswordFragment? = supportFragmentManager.findFragmentByTag(OldPasswordFragment.TAG) as OldPasswordFragment?
        if (passwordFragment == null) {
            Logger.d(tag, "Creating PasswordEditOldPwdFragment Fragment")
            passwordFragment = OldPasswordFragment()
        } else {
            passwordFragment = recreateFragment(passwordFragment) as OldPasswordFragment
        }

        // Unlike the new-password page, a null oldPwd sets no arguments at all.
        if (oldPwd != null) {
            val argument = Bundle()
            argument.putString("old_password", oldPwd)
            passwordFragment.arguments = argument
        }
        toolbar!!.title = getString(R.string.change_password)
        // Set on every show, because both the new and the recreated fragment are fresh objects.
        passwordFragment.actionDispatcher = this
        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.generic_container, passwordFragment, OldPasswordFragment.TAG)
        transaction.commit()
    }

    override fun onBackPressedAction() {
        handleBack()
    }

    fun handleBack() {
        // -1 and unknown states finish the activity. 1005 and 1007 go back to the old-password
        // page, and 1003 ignores back.
        when (currentState) {
            -1 -> finish()
            1005,
            1007 -> {
                val fragmentManager = supportFragmentManager
                // The new-password page's oldpsw, if that page exists, becomes the old_password
                // argument. From 1005 with no such page, it is null.
                val newPasswordFragment = fragmentManager.findFragmentByTag(PasswordNewFragment::class.java.name) as PasswordNewFragment?
                showPasswordEditFragment(newPasswordFragment?.oldpsw)
            }
            // Back on the old-password page does nothing, and the activity stays open.
            1003 -> Logger.w(tag, "Disabling back button")
            else -> finish()
        }
    }
}
