/*
 * Receives the panel check result on the main thread, always dismisses the progress dialog, and
 * then either shows the security warning or starts the migration.
 */
package com.caldeto.tc2.video.camera.view

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R

/**
 * Shows the software security warning dialog when the check fails, otherwise starts the migration.
 */
class SecurityWarningCallback(private val fragment: PelvovikGen5MigrationInstructionFragment)
   : Function1<Boolean?, Unit>
{
   override fun invoke(isAccepted: Boolean?)
   {
      fragment.dismissProgressDialog()
      // Only an explicit false shows the warning. Both null and true start the migration.
      if (isAccepted == false)
         ConfirmationDialogFragment().apply {
            val listener = DisplaySecurityWarningListener(fragment)
            // The dialog gets content only when a context exists, but it is shown either way.
            fragment.context?.also {
               setContent(
                  it.getString(R.string.warning), it.getString(R.string.msg_your_security_panel),
                  null, it.getString(R.string.okay_caps), listener
               )
            }
         }.show(fragment.parentFragmentManager, PelvovikGen5MigrationInstructionFragment.TAG)
      else
         fragment.startMigration()
   }
}
