/*
 * Shows a MaterialSeekBar's popup window when an animation starts, anchored to the seek bar at
 * offset 0, 0 with no gravity, then calls updatePopup on the bar.
 */
package app.seekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Gravity;

import com.caldeto.tc2.customviews.MaterialSeekBar.MaterialSeekBar;

public final class PopupShowListener extends AnimatorListenerAdapter
{
    public final MaterialSeekBar seekBar;

    public PopupShowListener( MaterialSeekBar seekBar )
    {
        this.seekBar = seekBar;
    }


    @Override
    public void onAnimationStart( Animator animation )
    {
        seekBar.popupWindow.showAtLocation( seekBar, Gravity.NO_GRAVITY, 0, 0 );
        seekBar.updatePopup();
    }
}
