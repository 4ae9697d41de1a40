package app.biometric

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.error.ApiFailedException
import app.biometric.callback.BiometricCallback
import logging.Logger2
import auth.KeepAliveManager
import com.caldeto.tc2.login.view.LoginFragment
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

object BiometricAuthHelper {

    /**
     * Creates a BiometricPrompt instance for the given fragment and callback.
     *
     * @param fragment The fragment hosting the BiometricPrompt.
     * @param callBack The callback to use for the BiometricPrompt.
     * @return The BiometricPrompt instance.
     */
    @JvmStatic
    fun createBiometricPrompt(fragment: Fragment, callBack: BiometricCallback): BiometricPrompt {
        // The main executor makes every callback below run on the main thread, where the
        // fragment's state is touched.
        val executor: Executor = ContextCompat.getMainExecutor(fragment.requireContext())

        val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // callBack must be a LoginFragment; any other BiometricCallback makes each
                // callback throw ClassCastException.
                val loginFragment = callBack as LoginFragment
                Logger2.error("n", "Biometric authentication error with Code $errorCode and reason $errString")
                // Stop the keep-alive session
                Logger2.debug("f0", "stopKeepAlive")
                val keepAliveManager = KeepAliveManager.instance
                val handler: Handler? = keepAliveManager.handler
                // The fields are cleared after stopping, so a repeated error finds null and skips
                // the handler and thread.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(keepAliveManager.keepAliveTask)
                    keepAliveManager.handler = null
                }
                val thread: HandlerThread? = keepAliveManager.handlerThread
                if (thread != null) {
                    thread.quit()
                    keepAliveManager.handlerThread = null
                }
                loginFragment.biometricFailureLiveData.postValue(true)
                loginFragment.isBiometricAuthenticated = false
                loginFragment.onLoginError(ApiFailedException(-999, ""))
            }

            // Called for a single unrecognised attempt while the prompt stays open, so keep-alive
            // and login state are left alone.
            override fun onAuthenticationFailed() {
                val loginFragment = callBack as LoginFragment
                Logger2.error("n", "Biometric authentication failed")
                loginFragment.biometricFailureLiveData.postValue(true)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                val loginFragment = callBack as LoginFragment
                Logger2.debug("n", "onBiometricAuthenticationSuccess")
                val lock: ReentrantLock = loginFragment.biometricLock
                // Holding biometricLock makes reading isLoginReady and isLoginInProgress and
                // setting the flags one step for other holders of the lock.
                lock.lock()
                try {
                    loginFragment.biometricFailureLiveData.postValue(false)
                    loginFragment.isBiometricAuthenticated = true
                    // If a login is already in progress, only the two flags above change.
                    if (loginFragment.isLoginReady) {
                        loginFragment.proceedWithLogin()
                    } else if (!loginFragment.isLoginInProgress) {
                        loginFragment.isBiometricLoginPending = true
                        loginFragment.startBiometricLogin()
                    }
                } finally {
                    lock.unlock()
                }
            }
        }

        return BiometricPrompt(fragment, executor, authenticationCallback)
    }

    /**
     * Checks if biometrics can be used for authentication.
     *
     * @param context The context to use for the check.
     * @return True if biometrics can be used for authentication, false otherwise.
     */
    @JvmStatic
    fun isBiometricAvailable(context: Context): Boolean {
        // Any status besides 1 and 12 counts, so this can be true while isBiometricReady is false.
        val authStatus = BiometricManager.from(context).canAuthenticate()
        // 1: hardware unavailable, 12: no biometric hardware
        return authStatus != 1 && authStatus != 12
    }

    /**
     * Checks if biometrics are enrolled or not.
     *
     * @param context The context to use for the check.
     * @return True if biometrics are enrolled, false otherwise.
     */
    @JvmStatic
    fun isBiometricReady(context: Context): Boolean {
        // Only status 0 counts, so this is stricter than isBiometricAvailable.
        return BiometricManager.from(context).canAuthenticate() == 0
    }
}
