/*
 * Shows a dialog whose title, message and button labels come from its arguments, with a positive
 * button, a neutral text button and a close icon. Each click goes through onClick to listener,
 * cast to BaseFragment. Every action first dismisses and clears that fragment's security status
 * dialog. After that, positive refreshes the session and requests a security status refresh, and
 * neutral opens an external activity. show swaps out any dialog already held under the same tag.
 */
package com.caldeto.tc2.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.api2.SubscriptionManager
import session.SessionManager
import app.home.callbacks.DeviceCommandDispatcher
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R
import app.helpshift.ExternalActivityLauncher
import app.location.LocationUtils
import logging.Logger2
import app.request2.RefreshSecurityStatusRequest
import app.session.CommonCache

class ThreeButtonsDialogFragment : DialogFragment(), View.OnClickListener {

    private val TAG: String = ThreeButtonsDialogFragment::class.java.simpleName

    /**
     * Must be a BaseFragment when set, since onClick casts it and throws ClassCastException
     * otherwise. While it is null, clicks do nothing.
     */
    var listener: ViewMarker? = null

    /**
     * Remove and add happen in one transaction, so the old dialog under this tag is replaced
     * rather than kept alongside. A commit after the host has saved its state throws
     * IllegalStateException; that is logged, and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            val prevFragment: Fragment? = manager
                .findFragmentByTag("show_panel_ refresh_security_status_dialog")
            if (null != prevFragment) {
                Logger2.info(TAG, "removing existing dialog fragment and adding")
                ft.remove(prevFragment)
            }
            ft.add(this, "show_panel_ refresh_security_status_dialog")
            ft.commit()
        } catch (e: IllegalStateException) {
            Logger2.error(
                "ThreeButtonsConfirmationDialogFragment",
                "IllegalStateException :" + e
            )
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.positive_button -> {
                listener?.let {
                    (listener as BaseFragment?)?.let { ft ->
                        ft.securityStatusDialog?.dismiss()
                        ft.securityStatusDialog = null
                        ft.isSecurityStatusDialogShown = false
                        // The session id is read before refreshSession, so the request carries the
                        // id held when the button was pressed.
                        val sessionId = CommonCache.getInstance().sessionId
                        SessionManager.refreshSession()
                        SubscriptionManager.INSTANCE.makeRequest(
                            RefreshSecurityStatusRequest(sessionId),
                            DeviceCommandDispatcher.getInstance(),
                            ft
                        )
                    }
                }
            }
            R.id.neutral_button -> {
                listener?.let {
                    (listener as BaseFragment?)?.let { ft ->
                        ft.securityStatusDialog?.dismiss()
                        ft.securityStatusDialog = null
                        ft.isSecurityStatusDialogShown = false
                        // Both sides of the region check pass "359", so the region does not change
                        // which activity opens.
                        ExternalActivityLauncher.startExternalActivity(ft.requireActivity(),
                            if (LocationUtils.isEmeaRegion()) "359" else
                                "359"
                        )
                    }
                }
            }

            // Close only clears the dialog state; it sends no request and launches nothing.
            R.id.dialog_close -> {
                listener?.let {
                    (listener as BaseFragment?)?.let { ft ->
                        ft.securityStatusDialog?.dismiss()
                        ft.securityStatusDialog = null
                        ft.isSecurityStatusDialogShown = false

                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root: View = inflater.inflate(R.layout.fragment_three_buttons_dialog, container)

        // The !! throws if no arguments bundle was set. A bundle that lacks a key gives an empty
        // string instead.
        val title = arguments?.getString("DIALOG_TITLE", "")!!
        val message = arguments?.getString("DIALOG_MESSAGE", "")!!
        val positiveButtonText = arguments?.getString("POSITIVE_BUTTON_TEXT", "")!!
        val neutralButtonText = arguments?.getString("NEUTRAL_BUTTON_TEXT", "")!!
        arguments?.getString("NEGATIVE_BUTTON_TEXT", "")!!

        val txtView = root.findViewById<TCTextView>(R.id.dialog_title)
        txtView.setValidText(title)

        val messageTextView = root.findViewById<TCTextView>(R.id.dialog_message)
        messageTextView.setValidText(message)

        val positiveButton: Button = root.findViewById(R.id.positive_button)
        val neutralButton: TCTextView = root.findViewById(R.id.neutral_button)
        val dialogclose: ImageView = root.findViewById(R.id.dialog_close)

        positiveButton.text = positiveButtonText
        neutralButton.setValidText(neutralButtonText)

        // All three views share this fragment's onClick, which tells them apart by view id.
        positiveButton.setOnClickListener(this)
        neutralButton.setOnClickListener(this)
        dialogclose.setOnClickListener(this)

        return root
    }

}
