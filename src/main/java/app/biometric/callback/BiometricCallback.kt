package app.biometric.callback

/**
 * A screen that hosts a biometric prompt (the sign-in screen). BiometricAuthHelper hands the
 * prompt's results back to it.
 */
interface BiometricCallback
