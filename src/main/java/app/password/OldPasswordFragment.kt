/*
 * Shows the screen where the user types their current password, and keeps that text and a paste
 * count across pause, resume and recreation. While the view exists, the edit text holds the live
 * values; otherwise oldPassword and hasPasted hold them. onCreate loads these fields, and
 * onCreateView and onResume push them into the field. onPause copies the text back, and
 * onSaveInstanceState writes whichever source is current. Each text change enables the change
 * button for non-empty text and clears oldPassword when the text is blank.
 */
package app.password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.media3.ui.ScreenClickListener
import action.ActionDispatcher
import logging.Logger2
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher
import androidx.appcompat.app.AppCompatActivity
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.customviews.TCPasswordEditText
import com.northstar.connect.R

/**
 * A fragment to load when entering an existing password
 */
class OldPasswordFragment : BaseFragment(), TextWatcher, View.OnFocusChangeListener {

    @JvmField
    var validator: ActionDispatcher? = null

    /** The same dispatcher as [validator], as ChangePasswordActivity names it. */
    var actionDispatcher: ActionDispatcher?
        get() = validator
        set(value) {
            validator = value
        }
    var passwordEditText: TCPasswordEditText? = null
    var oldPassword: String? = null
    /**
     * Paste count passed to the edit text with setHasPasted and read back from its pasteCount on
     * save. It stays 0 unless restored from saved state.
     */
    var hasPasted = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_password_edit_old, container, false)

        passwordEditText = view.findViewById(R.id.old_password_edit_text)
        passwordEditText?.addTextChangedListener(this)

        passwordEditText?.onFocusChangeListener = this

        // A null oldPassword leaves the field as the layout inflated it.
        oldPassword?.let {
            passwordEditText?.setValidText(it)
            Logger2.debug("c", "After SetText OnCreateView")
        }
        passwordEditText?.setHasPasted(hasPasted)

        // Text typed or pasted into the field goes through the ASCII filter, which logs and drops
        // non-ASCII insertions.
        passwordEditText?.setFilters(arrayOf<InputFilter>(LoggingAsciiFilter()))

        view.findViewById<View>(R.id.change_password).setOnClickListener(
            ScreenClickListener(5, this)
        )
        view.findViewById<View>(R.id.forgot_password).setOnClickListener(
            ViewClickDispatcher(4, this)
        )
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Arguments are read before saved state, so after recreation the saved text overrides the
        // argument value.
        arguments?.let {
            oldPassword = it.getString(
                "old_password", null
            )
        }
        savedInstanceState?.apply {
            // getInt gives 0 and getString gives null when a key is missing.
            hasPasted = this.getInt("hasPasted")
            oldPassword = this.getString("old_password")
            Logger2.debug("c", "oldPassword OnCreate")
        }

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    // Making sure to hide keyboard.
    override fun onPause() {
        super.onPause()
        // Keeps the typed text so onResume puts it back.
        passwordEditText?.let { oldPassword = it.text.toString() }
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the field's window token to close the keyboard opened for it.
        imm.hideSoftInputFromWindow(passwordEditText?.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        // The field was created in onCreateView, which runs before this.
        passwordEditText!!.setValidText(oldPassword)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        when {
            // passwordEditText is null only if onCreateView never ran. In that case the fields
            // loaded in onCreate are passed on unchanged.
            passwordEditText != null -> {
                outState.putString(
                    "old_password",
                    passwordEditText?.text.toString()
                )
                outState.putInt("hasPasted", passwordEditText!!.pasteCount)
                Logger2.debug("c", "OnSaveInstance: mOldPasswordText != null")
            }
            else -> {
                outState.putString("old_password", oldPassword)
                outState.putInt("hasPasted", hasPasted)
                Logger2.debug("c", "OnSaveInstance: mOldPassword")
            }
        }

        super.onSaveInstanceState(outState)
    }

    override fun afterTextChanged(s: Editable) {
        Logger2.trace("c", "afterTextChanged")
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        Logger2.trace("c", "beforeTextChanged")
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Reads the whole field rather than s, so the check sees the full current text.
        val value = passwordEditText!!.text.toString()
        val len1 = value.length
        var st1 = 0
        // For empty text et1 is -1, so the loop is skipped and the substring below is empty.
        var et1 = len1 - 1

        // Trims whitespace from both ends to check whether the text is blank
        var flag = false

        // Any char up to ' ' counts as blank. For "  ab ", st1 stops at 2 on 'a' and et1 steps
        // back to 3, giving "ab". For "   ", st1 runs past et1 to 3, giving "".
        while (st1 <= et1) {
            val index = if (!flag) st1 else et1
            val match = value[index] <= ' '
            if (!flag) {
                if (!match) flag = true else st1++
            } else {
                if (!match) break else et1--
            }
        }

        // Clearing oldPassword stops onResume from restoring text the user has erased.
        if ("$value".subSequence(st1, et1 + 1).toString() == "") {
            oldPassword = ""
        }
        // getView() is still null while onCreateView runs, so text set there does not update the
        // button.
        view?.let {
            // Any text enables the button, even whitespace alone: "  " enables it while the check
            // above still clears oldPassword.
            it.findViewById<View>(R.id.change_password).isEnabled =
                passwordEditText!!.text!!.length > 0
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        Logger2.trace("c", "onFocusChange")
    }

    companion object {
        /**
         * canonicalName is nullable in Java; the cast asserts a value, which a named top-level
         * class has.
         */
        @JvmField
        val TAG: String = OldPasswordFragment::class.java.canonicalName as String
    }
}
