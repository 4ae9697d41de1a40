/*
 * Handles the keyboard action key for two screens, and the constructor's type says which screen
 * fragment is. Type 0 treats it as a LoginFragment and starts a login on Done or Go. Any other
 * type treats it as a WifiPasswordFragment and only hides the keyboard on Done. Returning true
 * consumes the action, while false leaves the default editor behaviour.
 */
package com.caldeto.tc2.login.view

import android.view.KeyEvent
import android.widget.TextView
import app.analytics.AppHelper
import base.BaseFragment2
import com.caldeto.tc2.core.utils.ConnectivityUtils
import com.caldeto.tc2.core.view.BaseFragment
import app.network.NetworkCoroutine
import app.wifi.WifiPasswordFragment

class EditorActionHandler(private val fragment: BaseFragment, private val type: Int) :TextView.OnEditorActionListener{
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        when(type){
            0 ->{
                fragment as LoginFragment
                // IME_ACTION_DONE or IME_ACTION_GO
                if ((6 == actionId) || (2 == actionId)) {
                    // SDK setup and connectivity setup run on every Done or Go press, before the
                    // mode check and even when no login follows.
                    AppHelper.initAppSdk(2001, fragment.appContext)
                    ConnectivityUtils.setConnectivity(fragment.appContext)
                    if (NetworkCoroutine.TestModeCheck.isTestMode()) {
                        // If a field is empty or validation fails, the method falls through to
                        // return false, so the action is not consumed.
                        if (fragment.areFieldsFilled() && fragment.validateUserLogin()) {
                            fragment.biometricSuccess = false
                            fragment.hideErrorText()
                            fragment.isLoginRequested = true
                            fragment.performLogin(false)
                            return true
                        }
                    } else {
                        // When isTestMode() returns false, no login is attempted. The no-internet
                        // message is shown and the action is still consumed.
                        fragment.showNoInternet()
                        return true
                    }
                }
                return false
            }
            else ->{
                // IME_ACTION_DONE
                return if (6 == actionId) {
                    // This branch requires the fragment to be a WifiPasswordFragment, or the cast
                    // throws.
                    BaseFragment2.hideKeyboard((fragment as WifiPasswordFragment).activity)
                    true
                } else {
                    false
                }
            }
        }
    }
}
