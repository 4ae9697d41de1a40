/*
 * On each global layout, moves the seek bar's progress text vertically so its centre lines up with
 * the thumb's circle centre, skipping the move while the text has no height yet.
 */
package app.seekbar;

import android.view.View;
import android.view.ViewTreeObserver;

import com.caldeto.tc2.customviews.MaterialSeekBar.MaterialSeekBar;

public final class ThumbCenterListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final MaterialSeekBar seekBar;

    public ThumbCenterListener( MaterialSeekBar seekBar )
    {
        this.seekBar = seekBar;
    }


    @Override
    public void onGlobalLayout()
    {
        View t = seekBar.progressText;
        if ( t.getHeight() > 0 )
        {
            t.setTranslationY( seekBar.thumbView.getCircleCenter() - t.getHeight() / 2 );
        }
    }

}
