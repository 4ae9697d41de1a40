/*
 * Debug screen for choosing the server environment and setting two debug switches. onCreate binds
 * the views and checks the radio button that matches ServerEnvironment.environment. It shows the
 * custom-URL field only for "custom" and ties the scenes and file-log switches directly to their
 * global flags. Radio changes go to EnvironmentSwitcherRadioListener. onSaveButtonClick stores the
 * custom URL, clears the stored HTML5 URL, announces the environment change and closes the screen.
 * Back closes the screen with result code -9999.
 */
package com.caldeto.tc2.login.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.caldeto.tc2.automation.common.view.ViewClickDispatcher;
import com.caldeto.tc2.core.utils.LogFileManager;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

import app.analytics.AppHelper;
import app.session.CommonCache;
import config.ServerEnvironment;
import logging.Logger2;

public class EnvironmentSwitcherActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public RadioButton stagingRadio;
    public RadioButton etRadio;
    public RadioButton prodRadio;
    public RadioButton customRadio;
    public EditText customUrlEdit;
    public Button saveButton;
    public EditText html5UrlEdit;
    public Button saveButtonHtml5;
    public SwitchCompat scenesSwitch;
    public SwitchCompat fileLogSwitch;
    /**
     * A single instance serves the HTML5 save button.
     */
    public final Html5UrlClickListener html5UrlClickListener = new Html5UrlClickListener();
    public LinearLayout versionLayout;
    public Button versionButton;

     class Html5UrlClickListener implements View.OnClickListener {
         @Override
         public final void onClick(View view) {
             // An empty field leaves CommonCache.pendingToken as it was; otherwise the typed text
             // goes there, not into preferences.
             if (!TextUtils.isEmpty(html5UrlEdit.getText())) {
                 Logger2.debug("EnvironmentSwitcherActivity", "Html5Url onClick:- " + html5UrlEdit.getText());
                 CommonCache.getInstance().pendingToken = html5UrlEdit.getText().toString();
             }
         }
     }

    @Override
    public void onBackPressedAction() {
        // Back finishes with -9999, while onSaveButtonClick finishes without setting a result, so
        // the caller can tell the two apart.
        setResult(-9999);
        finish();
    }

    /**
     * Shows or hides the URL field and its Save button together. It refills the field with the
     * last saved custom URL whenever one exists. INVISIBLE keeps their layout space.
     */
    public void setCustomUrlVisibility(int visibility) {
        customUrlEdit.setVisibility(visibility);
        saveButton.setVisibility(visibility);
        String previousUrl = PreferenceHelper.getStringPref(this, "custom_environment_url");
        // A null means no custom URL was saved yet, so the field keeps its current text.
        if (previousUrl != null) {
            customUrlEdit.setText(previousUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment_switcher);
        Toolbar toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle(getString(R.string.select_env));
            toolbar.setNavigationIcon(R.drawable.leftarrow);
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RadioGroup radioGroup = findViewById(R.id.env_group);
        etRadio = findViewById(R.id.et);
        stagingRadio = findViewById(R.id.qa_staging);
        prodRadio = findViewById(R.id.prod);
        customRadio = findViewById(R.id.custom);
        customUrlEdit = findViewById(R.id.custom_url);
        saveButton = findViewById(R.id.save_button);
        versionLayout = findViewById(R.id.version_layout);
        versionButton = findViewById(R.id.version_button);
        saveButtonHtml5 = findViewById(R.id.save_button_html5);
        html5UrlEdit = findViewById(R.id.custom_url_html5);
        scenesSwitch = findViewById(R.id.scenes_switch);
        fileLogSwitch = findViewById(R.id.file_log);

        // Set before the watcher below is attached, so this initial text runs no enable check.
        html5UrlEdit.setText(ServerEnvironment.html5DefaultUrl);

        saveButtonHtml5.setOnClickListener(html5UrlClickListener);


        // Version controls appear only for "et", with case ignored; otherwise they keep the
        // layout's visibility.
        if (ServerEnvironment.environment.equalsIgnoreCase("et")) {
            versionLayout.setVisibility(View.VISIBLE);
        }

        customUrlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Save is enabled only while the custom URL holds at least one character.
                saveButton.setEnabled(editable != null && editable.length() > 0);
            }
        });

        html5UrlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enabled only for non-empty text that differs from the default. For example,
                // retyping the exact default URL disables Save again.
                saveButtonHtml5.setEnabled(!charSequence.toString().equals(ServerEnvironment.html5DefaultUrl) &&
                        charSequence.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        // This match is case-sensitive, unlike the "et" check above. Any other value checks no
        // radio button and leaves the custom-URL views as the layout has them.
        switch (ServerEnvironment.environment) {
            case "staging":
                stagingRadio.setChecked(true);
                setCustomUrlVisibility(View.INVISIBLE);

                break;
            case "prod":
                prodRadio.setChecked(true);
                setCustomUrlVisibility(View.INVISIBLE);

                break;

            case "et":
                etRadio.setChecked(true);
                setCustomUrlVisibility(View.INVISIBLE);
                break;

            case "custom":
                customRadio.setChecked(true);
                setCustomUrlVisibility(View.VISIBLE);
                break;
        }

        // Each switch gets its current value before its listener is attached, so the initial
        // setChecked does not write the flag back.
        scenesSwitch.setChecked(AppHelper.scenesEnabled);
        scenesSwitch.setOnCheckedChangeListener(new SceneSwitchListener());

        fileLogSwitch.setChecked(LogFileManager.getInstance().debug);
        fileLogSwitch.setOnCheckedChangeListener(new FileLogSwitchListener());

        // Attached after the current environment was checked, so that initial check does not reach
        // this listener.
        radioGroup.setOnCheckedChangeListener(new EnvironmentSwitcherRadioListener(this));
        versionButton.setOnClickListener(new ViewClickDispatcher(10, this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press.
        if (item.getItemId() == android.R.id.home) getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Steps run in this order: store the custom URL, clear the HTML5 URL, notify the change with
     * 1008, reinitialise the SDK with 2001, then finish without setting a result.
     */
    public void onSaveButtonClick(View view) {

       String mUrl = customUrlEdit.getText().toString();
        PreferenceHelper.putStringPref(this, "custom_environment_url", mUrl);

        // Simply clear Html5 URL when switching between Environment
        PreferenceHelper.putStringPref(getApplicationContext(), "html5_domain_url", "");

        ServerEnvironment.notifyEnvironmentChanged(1008, this);
        AppHelper.initAppSdk(2001, view.getContext());
        finish();
    }
}
