/*
 * Deferred UI step made of a target, an int value and a mode that decides, when it runs, how the
 * target is cast and used. Mode 0 selects page value on a MainFragment, mode 1 sets a
 * MaterialSeekBar label from the value, and any other mode scrolls a DayPickerView to position
 * value and tells its page listener.
 */
package com.caldeto.tc2.core.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.customviews.MaterialSeekBar.MaterialSeekBar;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

/**
 * Implementation to run tasks.
 */
public final class ViewUpdateRunnable implements Runnable {

    public final int mode;
    /**
     * Its runtime type must match the mode, since run casts it without a check.
     */
    public final Object target;
    public final int value;

    public ViewUpdateRunnable(final Object dispatchTarget, final int dispatchValue, final int dispatchMode) {
        mode = dispatchMode;
        target = dispatchTarget;
        value = dispatchValue;

    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                MainFragment dispatched = (MainFragment) target;
                dispatched.selectPage(value);
                return;
            }


            case 1: {
                MaterialSeekBar dispatched = (MaterialSeekBar) target;
                final int progress = value;
                String displayText = String.valueOf(progress);
                dispatched.updateLabel(displayText.replaceAll("\\d", "0"));

                return;
            }

            default: {
                DayPickerView view = (DayPickerView) target;
                int position = value;
                ((LinearLayoutManager) view.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                DayPickerView.OnPageListener onPageListener = view.getOnPageListener();
                if (onPageListener == null) {
                    return;
                }
                onPageListener.onPageChanged(position);
                return;
            }
        }
    }

}
