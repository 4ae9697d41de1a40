/*
 * Camera naming step: it prefills the editor with AppSettings.cameraName, removes input rejected
 * by AppUtils.isValidInput as it is typed, and shows the bottom layout only while the text is
 * non-empty and valid. onNext stores the text back into AppSettings.cameraName before advancing,
 * and both Back and Next hide the keyboard first.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.BaseFragment2;
import logging.Logger2;
import settings.AppSettings;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

public class GarmetraCameraNameFragment extends BaseFragment2 {

    private AppSettings cameraInfo;
    private EditText cameraNameEdit;

    @Override
    public void onBack() {
        UIUtils.hideKeyboardFromActivity(getActivity());
        super.onBack();
    }

    @Override
    public void onNext() {
        UIUtils.hideKeyboardFromActivity(getActivity());
        // An empty string is stored when the editor has no text; validity is not rechecked here.
        cameraInfo.cameraName = cameraNameEdit.getText() != null ? cameraNameEdit.getText().toString() : "";
        super.onNext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_camera_set_up_camera_name, container, false);
        ((CameraEnrollmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.camera_name));
        cameraInfo = AppSettings.get();
        ((DIYBaseActivity) getActivity()).setBottomLayoutVisible(!TextUtils.isEmpty(cameraInfo.cameraName));
        cameraNameEdit = rootView.findViewById(R.id.camera_name_edit_text);
        cameraNameEdit.setText(TextUtils.isEmpty(cameraInfo.cameraName) ? "" : cameraInfo.cameraName);
        cameraNameEdit.addTextChangedListener(nameWatcher);
        cameraNameEdit.setOnEditorActionListener(editorActionListener);
        return rootView;
    }


    /**
     * Any editor action, including Done, just hides the keyboard and returns true, consuming the
     * action.
     */
    private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        UIUtils.hideKeyboard(getContext(), v);
        return true;
    };

    private final TextWatcher nameWatcher = new TextWatcher() {
        // Start and count of the latest change, captured in onTextChanged so afterTextChanged
        // knows which characters were inserted.
        private int editStart;
        private int editCount;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editStart = start;
            editCount = count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = s.toString();
            // The newly entered text is removed, or the last character when nothing was entered. Editing
            // the Editable here calls afterTextChanged again, so removal repeats until the text is valid or empty.
            if (!TextUtils.isEmpty(name) && !AppUtils.isValidInput(name)) {
                AppUtils.deleteInvalidChange(s, editStart, editCount);
            }
            ((DIYBaseActivity) getActivity()).setBottomLayoutVisible(Logger2.isNotEmpty(s.toString()) && AppUtils.isValidInput(s.toString()));
        }
    };
}
