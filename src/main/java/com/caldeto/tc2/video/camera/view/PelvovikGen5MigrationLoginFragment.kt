/*
 * A login screen that collects the email and password for the Gen5 migration. It watches both
 * inputs as a TextWatcher and enables Continue only while both are non-empty. Clicks on Continue
 * go through ViewClickDispatcher. proceedWithCredentials receives values that are already
 * encrypted and passes them to the host activity's instruction screen. The progress helpers are
 * thin wrappers over the base fragment's dialog methods.
 */
package com.caldeto.tc2.video.camera.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.DialogBinding
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher
import com.caldeto.tc2.core.view.BaseFragment
import com.google.android.material.textfield.TextInputLayout
import com.northstar.connect.R

/**
 * Fragment class to Login for PSK in the Gen 5 migration process.
 */
open class PelvovikGen5MigrationLoginFragment : BaseFragment(), TextWatcher
{
   companion object
   {
      const val TAG = "k"
   }

   // Views are checked in order: Continue button, password field and its layout, email field and
   // its layout, heading. missingId always names the view being checked. Only the button and the
   // two EditTexts go into the binding; the layouts and heading only have to exist.
   val binding: DialogBinding by lazy {
      val view = layoutInflater.inflate(R.layout.layout_gen5_migration_login, null, false)
      // Id of the view that is checked, reported when it is missing
      var missingId = R.id.btnContinue
      val confirmButton = view.findViewById<Button>(R.id.btnContinue)
      if (confirmButton != null)
      {
         missingId = R.id.gen1_login_psk
         val passwordInput = view.findViewById<EditText>(R.id.gen1_login_psk)
         if (passwordInput != null)
         {
            missingId = R.id.gen1_login_psk_layout
            if (view.findViewById<TextInputLayout>(R.id.gen1_login_psk_layout) != null)
            {
               missingId = R.id.gen1_login_usr
               val emailInput = view.findViewById<EditText>(R.id.gen1_login_usr)
               if (emailInput != null)
               {
                  missingId = R.id.gen1_login_usr_layout
                  if (view.findViewById<TextInputLayout>(R.id.gen1_login_usr_layout) != null)
                  {
                     missingId = R.id.heading_text
                     if (view.findViewById<TextView>(R.id.heading_text) != null)
                        // The root must be a RelativeLayout, otherwise this cast throws
                        // ClassCastException.
                        return@lazy DialogBinding(view as RelativeLayout, confirmButton, emailInput, passwordInput)
                  }
               }
            }
         }
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?)
   {
      // Both inputs report to this fragment, so either edit re-runs afterTextChanged.
      binding.apply {
         emailInput.addTextChangedListener(this@PelvovikGen5MigrationLoginFragment)
         passwordInput.addTextChangedListener(this@PelvovikGen5MigrationLoginFragment)
         confirmButton.apply {
            // Disabled until a text change shows that both fields are filled.
            isEnabled = false
            setOnClickListener(ViewClickDispatcher(19, this@PelvovikGen5MigrationLoginFragment))
         }
      }
   }

   // Receives already encrypted values. If the host is not PelvovikGen5MigrationActivity, nothing
   // happens.
   open fun proceedWithCredentials(encryptedUsername: String, encryptedPass: String)
   {
      (activity as? PelvovikGen5MigrationActivity)?.showInstructionFragment(encryptedUsername, encryptedPass)
   }

   // The first call inflates through the lazy binding; later calls return the same root.
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

   /** Shows the progress dialog with message (no title, no target). */
   fun showProgressDialog(message: String?) = showProgressWithoutTarget(message)

   // Counterpart to showProgressDialog.
   fun hideProgressDialog() = dismissProgressDialog()

   override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
   {
//   DO Nothing
   }

   override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
   {
//   DO Nothing
   }

   override fun afterTextChanged(editable: Editable?)
   {
      // The state is recomputed from both fields whichever one changed. Whitespace-only text
      // counts as non-empty.
      binding.confirmButton.isEnabled =
         binding.emailInput.text.isNotEmpty() && binding.passwordInput.text.isNotEmpty()
   }
}
