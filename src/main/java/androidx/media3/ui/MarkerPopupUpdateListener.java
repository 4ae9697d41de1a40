package androidx.media3.ui;

import android.animation.ValueAnimator;

import com.caldeto.tc2.customviews.MaterialSeekBar.MaterialSeekBar;

/**
 * Moves the seek bar's marker popup: the int given to the constructor selects
 * what each animation frame does on the captured object. Cases are those the callers create.
 */
public final class MarkerPopupUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int id;
    private final Object target;

    public MarkerPopupUpdateListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (id) {
            case 1: {
                // The seek bar's marker popup follows the animated {x, y} point.
                MaterialSeekBar seekBar = (MaterialSeekBar) target;
                int[] point = (int[]) animation.getAnimatedValue();
                seekBar.popupWindow.update(point[0], point[1], seekBar.markerSize, seekBar.markerSize);
                break;
            }
            default:
                break;
        }
    }
}
