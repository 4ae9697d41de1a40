/*
 * Hosts the biometric setup screen and tells the caller whether biometric authentication is ready.
 * The setup fragment is added only on first creation. The fragment's done button comes back
 * through onSetupUpdated. If biometrics are not ready, it opens the system security settings, and
 * onResume closes the screen once the user returns with biometrics ready. Every result echoes the
 * caller's request code.
 */
package com.caldeto.tc2.core.biometric.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import logging.Logger
import app.biometric.BiometricAuthHelper
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.northstar.connect.R

class BiometricSetupActivity : BaseActivity(), BiometricSetupFragment.SetupCallback {
    private val TAG: String = "BiometricSetupActivity"

    override fun onBackPressedAction() {
        returnResult()
    }

    fun returnResult() {
        Logger.d(TAG, "callBacktoActivityOrFragment");

        // The caller's request code is echoed back in the result intent; -1 is used when none was
        // passed.
        val requestCode: Int = intent.getIntExtra("requestCode",-1)
        val data = AppUtils.createRequestCodeIntent(requestCode)

        // The result is RESULT_OK only if biometrics are ready at the moment of returning. A back
        // press after enrolling therefore also reports success.
        if(BiometricAuthHelper.isBiometricReady(this@BiometricSetupActivity)) {
            this@BiometricSetupActivity.setResult(Activity.RESULT_OK,data)
        }
        else{
            this@BiometricSetupActivity.setResult(Activity.RESULT_CANCELED,data)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_biometric_setup)

        // On recreation the fragment manager restores the existing fragment itself, so it is added
        // only on first creation.
        if (savedInstanceState==null) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.replace(R.id.biometricContainer, BiometricSetupFragment(), "BiometricFragmentId")
            ft.commit()
        }

    }

    override fun onSetupUpdated() {
        if (!BiometricAuthHelper.isBiometricReady(this@BiometricSetupActivity)) {
            Logger.d(TAG, "updateSetupValue displaySecuritySettings");
            Logger.d("BiometricUtils", "displaySecuritySettings")
            // When the user returns from settings, onResume checks readiness again and finishes if
            // enrollment happened.
            startActivity(Intent("android.settings.SECURITY_SETTINGS"))
        }
        else{
            Logger.d(TAG, "updateSetupValue callBacktoActivityOrFragment(false)");

            returnResult()
        }
    }

    override fun onResume() {
        super.onResume()
        if(BiometricAuthHelper.isBiometricReady(this@BiometricSetupActivity)) {
            returnResult()
        }
    }

}
