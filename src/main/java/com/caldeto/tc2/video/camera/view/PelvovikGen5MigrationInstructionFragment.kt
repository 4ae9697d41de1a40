/*
 * Shows the migration instructions and runs the Gen5 device migration. Migration starts in one of
 * three ways. It can start straight from onViewCreated when credentials or the retry flag arrive
 * in the arguments. It can start from the Upgrade Now click. Or it can start after
 * SecurityWarningCallback accepts the panel check. startMigration calls the repository on the
 * fragment's lifecycle scope, then either finishes the activity with RESULT_OK or shows a failure
 * dialog. CommonCache.hasNewEnrollment is true from onViewCreated until onDestroyView.
 */
package com.caldeto.tc2.video.camera.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.biometric.SoapValues
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.camera2.CamerasExceptionHandler
import app.camera2.CamerasManager
import app.databinding.RowBinding
import logging.Logger2
import app.session.CommonCache
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelvovik.gen5.PelvovikGen5Repository
import lannovex.MigrationRequestType
import lannovex.MigrationStatus

/**
 * Shows the Pelvovik Gen 5 migration instructions with the 'Upgrade Now' button
 * and runs the migration of the device.
 */
open class PelvovikGen5MigrationInstructionFragment : BaseFragment(), View.OnClickListener
{
   companion object
   {
      // Used both as the log tag and as the tag for the dialogs this screen shows.
      const val TAG = "h"

      /**
       * Shows dialog for migration failure.
       */
      fun showFailureDialog(fragment: PelvovikGen5MigrationInstructionFragment, title: String?, message: String?)
      {
         // setContent runs only when the fragment still has a context, but show is called either
         // way.
         ConfirmationDialogFragment().apply {
            val listener = DisplayFailedMessageListener(fragment)
            fragment.context?.getString(R.string.okay_caps)?.also {
               setContent(title, message, null, it, listener)
            }
         }.show(fragment.parentFragmentManager, TAG)
      }

      /**
       * Finishes activity with [Activity.RESULT_OK] in order to refresh camera list
       */
      fun finishWithEnrollmentSuccess(fragment: PelvovikGen5MigrationInstructionFragment)
      {
         val activity = fragment.requireActivity()
         // The result data is the activity's own launching intent with the success extra added. It
         // keeps the original extras too.
         val data = fragment.activity?.intent?.apply { this.putExtra("enrollement_sucess", true) }
         activity.setResult(Activity.RESULT_OK, data)
         activity.finish()
      }
   }

   // Inflated once, on first access. The views are checked in order: heading, instructions,
   // upgrade button. missingId tracks the view being checked, so the exception names the first one
   // missing. For example, if the heading exists but migration_instructions does not, the message
   // names migration_instructions.
   private val binding: RowBinding by lazy {
      val view = layoutInflater.inflate(R.layout.layout_gen5_migration_instruction, null, false)
      // Id of the view that is checked, reported when it is missing
      var missingId = R.id.heading_text
      if (view.findViewById<TextView>(R.id.heading_text) != null)
      {
         // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
         val rootLayout = view as RelativeLayout
         missingId = R.id.migration_instructions
         if (view.findViewById<TextView>(R.id.migration_instructions) != null)
         {
            missingId = R.id.upgrade_now
            val actionButton = view.findViewById<Button>(R.id.upgrade_now)
            if (actionButton != null)
               return@lazy RowBinding(rootLayout, actionButton)
         }
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
   }
   private var username: String? = null
   private var password: String? = null

   /**
    * Reads the credentials and the retry flag from the arguments and starts the migration when possible.
    */
   override fun onViewCreated(view: View, savedInstanceState: Bundle?)
   {
      // Set here and reset in onDestroyView, so it stays true only while this view exists.
      CommonCache.getInstance().hasNewEnrollment = true
      username = arguments?.getString("USER")
      password = arguments?.getString("PASS")
      // The elvis covers null arguments, which yields false.
      val retryFlag = arguments?.getBoolean("IS_GEN5_MIGRATION_RETRY") ?: false
      // && binds tighter than ||. Migration starts when both credentials are present, or when
      // retry is set even without them.
      if (username != null && password != null || retryFlag)
         startMigration()
   }

   /**
    * Starts the migration of the device, or shows the migration page when
    * credentials are missing for a migration that is not an AP migration.
    */
   fun startMigration()
   {
      // With no PelvovikGen5MigrationActivity host, migrationType reads as null, which never
      // equals MIGRATION_AP.
      val activity = (activity as? PelvovikGen5MigrationActivity)
      // Only an AP migration may proceed without credentials. Any other type with a missing user
      // or password returns to the migration page.
      if (activity?.migrationType != MigrationRequestType.MIGRATION_AP &&
         (username == null || password == null)
      )
         (activity)?.showMigrationPage()
      else
      {
         // The coroutine is tied to the fragment's lifecycle and is cancelled when the fragment is
         // destroyed.
         lifecycleScope.launch {
            showProgressWithoutTarget(
               context?.getString(R.string.keep_your_app) + "\n\n" +
                  context?.getString(R.string.device_migration_in)
            )
            val migrationType = (activity as? PelvovikGen5MigrationActivity)?.migrationType
            SoapValues.appendAndLog(
               StringBuilder("[Pelvovik Migration] Starting Gen5 Migration for ").append(migrationType)
                  .append(", usr: "),
               username, TAG
            )
            // A null type falls back to MIGRATION_AP and null credentials become empty strings.
            // This is how retry and AP migrations run without credentials.
            val migrationStatus = PelvovikGen5Repository.migrateGen5Device(
               migrationType ?: MigrationRequestType.MIGRATION_AP, username ?: "", password ?: ""
            )
            dismissProgressDialog()
            Logger2.log(TAG, "[Pelvovik Migration] Ending Gen5 Migration status: $migrationStatus")

            // Suspends until the fragment is at least STARTED, so the activity result or a dialog
            // is never applied while it is in the background.
            whenStarted {
            when (migrationStatus)
            {
               // SUCESS finishes with RESULT_OK. INVALID_CREDS shows the wrong-credentials
               // message. Every other status shows the generic migration-failed dialog.
               MigrationStatus.SUCESS -> finishWithEnrollmentSuccess(this@PelvovikGen5MigrationInstructionFragment)
               MigrationStatus.INVALID_CREDS -> showFailureDialog(
                  this@PelvovikGen5MigrationInstructionFragment,
                  getString(R.string.error),
                  getString(R.string.incorrect_username_password)
               )
               else -> showFailureDialog(
                  this@PelvovikGen5MigrationInstructionFragment,
                  getString(R.string.migration_failed),
                  getString(R.string.migration_failed_message)
               )
            }
            }
         }
      }
   }

   override fun onClick(view: View?)
   {
      when (view?.id)
      {
         // Checks the panel first when needed, otherwise the migration starts directly.
         binding.actionButton.id ->
         {
            // When video on the panel can be used, a panel check runs first. The progress dialog
            // shown here is dismissed by SecurityWarningCallback.
            if (AppUtils.canUseVideoOnPanel())
            {
               showProgressDialog()
               val securityWarningCallback = SecurityWarningCallback(this)
               // This scope is not tied to the fragment's lifecycle. The request runs on IO, and
               // exceptions go to CamerasExceptionHandler, which is built with the same callback.
               CoroutineScope(Dispatchers.IO + CamerasExceptionHandler(securityWarningCallback)).launch {
                  // This is null when there is no response. The callback treats only false as a
                  // failed check.
                  val isSuccessful = CamerasManager.getUniversalResponse()?.isSuccessful
                  // Switched to Main because the callback dismisses dialogs and may show one.
                  withContext(Dispatchers.Main) { securityWarningCallback(isSuccessful) }
               }
            }
            else
               startMigration()
         }
         // Closes the migration screen
         R.id.upgrade_later -> activity?.finish()
         else -> Logger2.log(TAG, "view not found")
      }
   }

   // The lazy binding returns the same root each time. This fragment is set as the action button's
   // click listener.
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
      binding.apply { actionButton.setOnClickListener(this@PelvovikGen5MigrationInstructionFragment) }.rootLayout

   // The flag is cleared after the base teardown completes.
   override fun onDestroyView() = super.onDestroyView().also { CommonCache.getInstance().hasNewEnrollment = false }
}
