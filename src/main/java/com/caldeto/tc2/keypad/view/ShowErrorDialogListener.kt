package com.caldeto.tc2.keypad.view

/** The name the keypad screen gives its error dialog's listener (both buttons close the screen). */
typealias ShowErrorDialogListener = ErrorDialogListener
