/*
 * Routes a CompoundButton checked-change to one of four screens, chosen by kind: 0 an
 * AutomationDeviceBaseView, 1 a NewUserWalkThroughFragment, 2 a SceneTimeSelectionFragment, and
 * any other value a SecurityFragment. Each branch casts view to the screen its kind implies, so
 * pairing a kind with the wrong view throws ClassCastException on the first change. Branch 0 hands
 * off to AutomationViewRunnable through the view's handler. Branch 1 copies the switch and its
 * state into the fragment before calling onSwitchStateChanged. Branch 2 keeps the schedule flags,
 * day buttons and next button consistent, and the last branch stores or sets up biometric sign-in.
 */
package com.caldeto.tc2.automation.common.view

import android.content.Intent
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.biometric.BiometricAuthHelper
import logging.Logger2
import app.view3.MvpView
import com.caldeto.tc2.core.biometric.view.BiometricSetupActivity
import com.caldeto.tc2.core.utils.PreferenceUtils
import com.caldeto.tc2.login.view.NewUserWalkThroughFragment
import com.caldeto.tc2.scenes.data.model.SceneModelConstants
import com.caldeto.tc2.scenes.view.SceneTimeSelectionFragment
import com.caldeto.tc2.settings.view.SecurityFragment

class AutomationCheckChangeListener constructor(val view: MvpView, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    companion object {
        private val DEFAULT_VALUE = 0
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            DEFAULT_VALUE -> {
                val autoView = view as AutomationDeviceBaseView
                // Only changes made while the switch is pressed are acted on, so a change made
                // with setChecked from code does not start a click.
                if (autoView.customSwitch.isPressed) {
                    // Kind 1 makes the runnable call AutomationDeviceBaseView.switchClick once
                    // animationDelay milliseconds have passed.
                    autoView.animationHandler.postDelayed(AutomationViewRunnable(autoView, 1), autoView.animationDelay)
                }
            }
            1 -> {
                val newUserWalkthrough = view as NewUserWalkThroughFragment
                newUserWalkthrough.checkedSwitch = buttonView as SwitchCompat
                // The fragment stores the state as 1 for checked and 0 for unchecked.
                newUserWalkthrough.checkedState = if (isChecked) {
                    1
                } else {
                    0
                }
                newUserWalkthrough.onSwitchStateChanged()
            }
            2 -> {
                val sceneTimeSelectionFragment = view as SceneTimeSelectionFragment
                val primaryTimeTypeView = sceneTimeSelectionFragment.primaryTimeTypeView
                // The secondary view is read again with !! because it is a property, so the
                // earlier null check does not smart-cast it.
                val isTimeTypeSelected = primaryTimeTypeView != null && sceneTimeSelectionFragment.secondaryTimeTypeView != null &&
                        (primaryTimeTypeView.isSelected || sceneTimeSelectionFragment.secondaryTimeTypeView!!.isSelected)
                // schedule flags only follow the switches while no time type is selected
                if (!isTimeTypeSelected) {
                    // The everyday switch drives exclusive and any other switch drives oneShot. If
                    // buttonView and everydaySwitch are both null, both ids are null and compare
                    // equal, so exclusive is set.
                    if (buttonView?.id == sceneTimeSelectionFragment.everydaySwitch?.id) {
                        sceneTimeSelectionFragment.scheduleItem?.exclusive = isChecked
                    } else {
                        sceneTimeSelectionFragment.scheduleItem?.oneShot = isChecked
                    }
                }
                val buttonArrayList = sceneTimeSelectionFragment.dayButtons
                // Unchecking either switch clears all days and re-enables the day buttons so days
                // can be picked by hand.
                if (!isChecked) {
                    sceneTimeSelectionFragment.setSelectedDays(SceneModelConstants.allDays, false)
                    for (button in buttonArrayList) {
                        button.isEnabled = true
                    }
                } else {
                    val everydaySwitch = sceneTimeSelectionFragment.everydaySwitch
                    // Checking the everyday switch selects allDays and unchecks the weekdays
                    // switch, and checking any other switch selects workdays and unchecks the
                    // everyday switch. This keeps at most one of the two on. buttonView!! throws
                    // here if the button is null.
                    sceneTimeSelectionFragment.setSelectedDays(if (everydaySwitch != null && buttonView!!.id == everydaySwitch.id) {
                        sceneTimeSelectionFragment.weekdaysSwitch?.isChecked = false
                        SceneModelConstants.allDays
                    } else {
                        sceneTimeSelectionFragment.everydaySwitch?.isChecked = false
                        SceneModelConstants.workdays
                    }, true)
                    // While a switch is on, the days come from that switch, so the day buttons are
                    // disabled.
                    for (button in buttonArrayList) {
                        button.isEnabled = false
                    }
                }
                // Next is enabled only while at least one day is selected. After an uncheck clears
                // every day, it turns off.
                sceneTimeSelectionFragment.nextButton?.isEnabled = !sceneTimeSelectionFragment.isNoDaySelected()
            }
            else -> {
                val securityFragment = view as SecurityFragment
                // Only a user press changes the setting. buttonView!! throws if the callback gets
                // a null button.
                if (buttonView!!.isPressed) {
                    Logger2.log("m", "Switch Biometric sigin state :$isChecked")
                    securityFragment.biometricEnabled = isChecked
                    // Turning the setting on while biometrics are not ready launches
                    // BiometricSetupActivity with a requestCode extra of 200, and no preference is
                    // written here. Turning it off, or turning it on while biometrics are ready,
                    // writes UseBiometric as isChecked.
                    if (isChecked && !BiometricAuthHelper.isBiometricReady(securityFragment.biometricHelper)) {
                        Intent(securityFragment.getActivity(), BiometricSetupActivity::class.java).apply {
                            putExtra("requestCode", 200)
                            securityFragment.biometricLauncher.launch(this)
                        }
                    } else {
                        PreferenceUtils.putBooleanPref(
                            securityFragment.getActivity(),
                            "UseBiometric",
                            isChecked
                        )
                    }
                }
            }
        }
    }
}
