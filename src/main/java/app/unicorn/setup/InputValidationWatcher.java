/*
 * TextWatcher for a camera name field. onTextChanged records the start and length of each edit.
 * afterTextChanged removes input that AppUtils rejects, then styles the activity's button by
 * whether the remaining text has content and is valid. The recorded range is only correct because
 * TextWatcher calls onTextChanged before afterTextChanged for the same edit.
 */
package app.unicorn.setup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.fragment.app.FragmentActivity;

import logging.Logger2;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.diy.view.DIYBaseActivity;

import java.util.Objects;

/**
 * The type Input validation watcher.
 */
public final class InputValidationWatcher implements TextWatcher {
    public final CameraNameFragment fragment;
    private int changeStart;
    private int changeCount;

    /**
     * Instantiates a new Input validation watcher.
     *
     * @param cameraNameFragment the fragment
     */
    public InputValidationWatcher(CameraNameFragment cameraNameFragment) {
        this.fragment = cameraNameFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Saved for afterTextChanged: the start and length of the text just inserted, for example
        // 3 and 2 when two characters are pasted at index 3; a pure deletion gives a count of 0.
        changeStart = start;
        changeCount = count;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable skips both the validity check and the button update.
        if (editable != null) {
            CameraNameFragment cameraNameFragment = this.fragment;
            String inputString = editable.toString();
            // Deletes the just-inserted text, or else the final character. The delete fires
            // afterTextChanged again, which rechecks the shorter text.
            if (!TextUtils.isEmpty(inputString) && !AppUtils.isValidInput(inputString)) {
                AppUtils.deleteInvalidChange(editable, changeStart, changeCount);
            }
            FragmentActivity activity = cameraNameFragment.getActivity();
            // Throws NullPointerException if the fragment has no activity; the activity must also
            // be a DIYBaseActivity, or the cast below fails.
            Objects.requireNonNull(activity);
            ((DIYBaseActivity) activity).applyButtonStyle(Logger2.hasText(editable.toString()) && AppUtils.isValidInput(editable.toString()));
        }
    }
}
