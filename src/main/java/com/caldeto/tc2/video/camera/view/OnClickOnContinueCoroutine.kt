/*
 * Runs when Continue is pressed on the login screen. It fetches account info for the active
 * location, then encrypts the typed email and password with the key and iv from the response. It
 * hands both encrypted values to proceedWithCredentials. An API error, a missing key or iv, or any
 * other result is only logged, and the flow stops there.
 */
package com.caldeto.tc2.video.camera.view

import androidx.appcompat.widget.LogMessages
import app.camera2.CamerasManager
import app.logging.Logger2
import session.SessionManager
import com.caldeto.tc2.core.data.model.Result
import pelvovik.PelvoVikGen5AccountInfoResponse
import lannovex.PelvoVikAccountCustomInfo
import lannovex.PelvoVikAccountInfoRequest

suspend fun PelvovikGen5MigrationLoginFragment.onClickOnContinue()
{
   val request = PelvoVikAccountInfoRequest(
      PelvoVikAccountCustomInfo(SessionManager.getActiveLocationId())
   )
   // Suspends the calling coroutine until the account-info request for the current location
   // returns a Result.
   val pelvovikAccountInfoResult = CamerasManager.getPelvovikAccountInfo(request)
   // Dismissed before the branch, so every outcome, the error and no-op cases included, ends with
   // the progress dialog closed.
   dismissProgressDialog()
   when (pelvovikAccountInfoResult)
   {
      is Result.Success -> {
         // The cast is to a nullable type, so a null payload gives null iv and key instead of a
         // crash. A payload of another type would still throw ClassCastException.
         val accountInfo = pelvovikAccountInfoResult.data as PelvoVikGen5AccountInfoResponse?
         val iv = accountInfo?.iv
         val secretKey = (pelvovikAccountInfoResult.data as PelvoVikGen5AccountInfoResponse?)?.secretKey
         // Both values are required. If either is null, neither field is encrypted and
         // proceedWithCredentials is not called.
         if (iv != null && secretKey != null)
         {
            //USR Name
            val encryptedUsername = Logger2.encrypt(
               binding.emailInput.text.toString(),
               secretKey,
               iv
            )
            // password
            val encryptedPassword = Logger2.encrypt(
               binding.passwordInput.text.toString(),
               secretKey,
               iv
            )
            Logger2.log(
               PelvovikGen5MigrationLoginFragment.TAG,
               "[PelvoVik Migration] encrypted email: " + encryptedUsername
            )
            // The default proceedWithCredentials forwards these values to the host activity's
            // instruction screen.
            proceedWithCredentials(encryptedUsername, encryptedPassword)
         }
         else
            Logger2.log(
               PelvovikGen5MigrationLoginFragment.TAG,
               "[PelvoVik Migration] iv or secret key null"
            )
      }
      is Result.Error -> {
         LogMessages.logError(
            "[PelvoVik Migration] PelvoVik Account Details info API error: ",
            pelvovikAccountInfoResult.exception.message,
            PelvovikGen5MigrationLoginFragment.TAG
         )
      }
      else -> Logger2.logDebug(PelvovikGen5MigrationLoginFragment.TAG, "do nothing")
   }
}
