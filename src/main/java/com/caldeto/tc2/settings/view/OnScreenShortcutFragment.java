/*
 * Lets the user choose whether the on-screen shortcut uses voice control or the keypad, with two
 * radio buttons. The choice is loaded from preferences in onCreate and held in
 * voiceControlEnabled, which decides the checked radio when the view is built. Each click updates
 * the field, writes it back as the fab_voice preference, and may ask the host BaseActivity to
 * refresh its FAB icon. The choice is also mirrored into CommonCache and tagged for analytics.
 */
package com.caldeto.tc2.settings.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import session.SessionManager;
import app.analytics.AppHelper;
import app.camera.CameraPresenter;
import logging.Logger2;
import app.view.BaseView;
import app.session.CommonCache;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

public class OnScreenShortcutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only in onCreate and onClick. When true, the voice radio is checked, and when false, the
     * keypad radio is checked.
     */
    public boolean voiceControlEnabled;

    public RadioButton voiceControlRadio;

    public RadioButton keypadRadio;

    public View keypadDivider;

    public CameraPresenter presenter;

    @Override
    public BaseView getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        voiceControlEnabled = PreferenceUtils.isFabVoiceEnabled(getActivity());
        presenter = new CameraPresenter(1);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater initializer, ViewGroup container, Bundle savedInstanceState) {
        View view = initializer.inflate(R.layout.fragment_on_screen_shortcut, container, false);

        voiceControlRadio = view.findViewById(R.id.radio_voice_control);
        keypadRadio = view.findViewById(R.id.radio_keypad);
        keypadDivider = view.findViewById(R.id.keypad_divider);

        voiceControlRadio.setOnClickListener(this);
        keypadRadio.setOnClickListener(this);

        // Without keypad support, the keypad radio and its divider are hidden, so only the voice
        // option shows.
        if (!SessionManager.isKeypadSupported()) {
            setVisibilityAll(View.GONE, keypadRadio, keypadDivider);
        }

        (voiceControlEnabled ? voiceControlRadio : keypadRadio).setChecked(true);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.radio_voice_control) {
            voiceControlEnabled = true;
        } else if (v.getId() == R.id.radio_keypad) {
            // A keypad click chooses the keypad only when it is supported. If it is unsupported,
            // the result is true and voice stays selected.
            voiceControlEnabled = !SessionManager.isKeypadSupported();
        } else {
            Logger2.debug("TAG", "onClick else case");
        }

        // Any click, including one that falls into the else case, writes the current value.
        PreferenceUtils.putBooleanPref(getActivity(), "fab_voice", voiceControlEnabled);

        // The preference is read here after the write above. updateFabIcon runs only when that
        // read differs from the chosen mode.
        if (voiceControlEnabled != PreferenceUtils.isFabVoiceEnabled(getActivity())) {
            ((BaseActivity) requireActivity()).updateFabIcon();
        }

        // CommonCache's isFirstRun is set to the chosen mode on every click.
        CommonCache.getInstance().isFirstRun = voiceControlEnabled;

        // Tags the label of the chosen mode, voice_control or keypad.
        AppHelper.tagFabAction(getContext(), getString(voiceControlEnabled ? R.string.voice_control : R.string.keypad));
    }

}
