/*
 * Closes a MaterialSeekBar's popup when an animation ends or is cancelled, setting popupX and
 * popupY to Integer.MIN_VALUE first; both paths do the same work, so a cancelled animation still
 * dismisses the popup.
 */
package app.seekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.caldeto.tc2.customviews.MaterialSeekBar.MaterialSeekBar;

public final class PopupDismissListener extends AnimatorListenerAdapter
{
    public final MaterialSeekBar seekBar;

    public PopupDismissListener( MaterialSeekBar seekBar )
    {
        this.seekBar = seekBar;
    }


    @Override
    public void onAnimationCancel( Animator animation )
    {
        seekBar.popupX = Integer.MIN_VALUE;
        seekBar.popupY = Integer.MIN_VALUE;
        seekBar.popupWindow.dismiss();
    }


    @Override
    public void onAnimationEnd( Animator animation )
    {
        seekBar.popupX = Integer.MIN_VALUE;
        seekBar.popupY = Integer.MIN_VALUE;
        seekBar.popupWindow.dismiss();
    }
}
