/*
 * Edits the partner device name. onCreateView fills the field with the stored name, caps its
 * length and registers the fragment as its TextWatcher. onTextChanged records where each edit
 * happened, so afterTextChanged can drop an edit that makes the text invalid and then re-evaluate
 * the save button. The save button uses a click listener built with 29. After a successful update,
 * save is disabled and requestUpdate is called with 1021.
 */
package com.caldeto.tc2.ellefen.settings.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.media3.ui.ScreenClickListener;

import logging.Logger2;

import com.caldeto.tc2.core.utils.AppUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.northstar.connect.R;

import java.util.Objects;

public class DeviceNameFragment extends BaseSettingsFragment implements TextWatcher {

    public EditText nameEditText;
    public Button saveButton;
    /**
     * Set in onTextChanged, which TextWatcher calls before afterTextChanged for the same edit, so
     * both hold the range of the edit being checked.
     */
    private int changeStart;
    private int changeCount;

    public DeviceNameFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_device_name, viewGroup, false);
        this.nameEditText = (EditText) inflate.findViewById(R.id.device_name_text);
        ((TextInputLayout) inflate.findViewById(R.id.text_input_layout)).setHint(getString(R.string.pelvovik) + " " + getString(R.string.name));
        // getPartnerDeviceName must return non-null, because its length is read next.
        this.nameEditText.setText(this.settings.getPartnerDeviceName());
        int length = this.settings.getPartnerDeviceName().length();
        InputFilter[] inputFilterArr = new InputFilter[1];
        int integer = getResources().getInteger(R.integer.camera_name_max_chars);
        // The cap is the larger of the configured limit and the current name's length; with a
        // limit of 20 and a 24-character stored name, the cap becomes 24, so the longer name can
        // still be edited.
        if (integer < length) {
            integer = length;
        }
        inputFilterArr[0] = new InputFilter.LengthFilter(integer);
        this.nameEditText.setFilters(inputFilterArr);
        this.nameEditText.addTextChangedListener(this);
        Button button = (Button) inflate.findViewById(R.id.pelvovik_save);
        this.saveButton = button;
        button.setOnClickListener(this.saveClickListener);
        // Same rule as afterTextChanged, applied to the stored name before any typing.
        this.saveButton.setEnabled(Logger2.isNotEmpty(this.settings.getPartnerDeviceName()) && AppUtils.isValidInput(this.settings.getPartnerDeviceName()));
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        // 16 is the adjust-resize soft input mode, so the window shrinks above the keyboard;
        // requireNonNull throws if the fragment is not attached to an activity.
        activity.getWindow().setSoftInputMode(16);
        return inflate;
    }

    /**
     * A field initializer, so the listener already exists when onCreateView attaches it to the
     * save button.
     */
    public final ScreenClickListener saveClickListener = new ScreenClickListener(29, this);

    @Override
    public final void afterTextChanged(Editable editable) {
        String obj = editable.toString();
        // Drops the just-typed text (or else the last character) when it makes the name invalid
        if (!TextUtils.isEmpty(obj) && !AppUtils.isValidInput(obj)) {
            // The delete re-enters this method on the shorter text, which is checked again.
            AppUtils.deleteInvalidChange(editable, changeStart, changeCount);
        }
        // Emptiness is judged on trimmed text and validity on the raw text, so a name of only
        // spaces such as "   " leaves save disabled.
        this.saveButton.setEnabled(Logger2.isNotEmpty(editable.toString().trim()) && AppUtils.isValidInput(editable.toString()));
    }

    @Override
    public final void onUpdateSucceeded() {
        // Disabling save stops the same name from being submitted again until the next edit
        // re-enables it.
        this.saveButton.setEnabled(false);
        Logger2.debug("DeviceNameFragment", "onCompletedSuccessfully");
        this.settingsRequest.requestUpdate(1021);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only the start and the inserted length are needed to locate the text that
        // deleteInvalidChange removes.
        changeStart = start;
        changeCount = count;
    }
}
