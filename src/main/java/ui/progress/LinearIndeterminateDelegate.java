/*
 * A repeating 1800 ms animator drives animationFraction from 0 to 1, and the property setter turns
 * each value into four edge positions, a head and a tail for each of two lines. Each edge uses its
 * own start offset, duration and loaded interpolator, and the result is clamped to 0..1 in
 * segmentPositions. Colors are refilled when flagged, then the drawable is invalidated.
 * startIndeterminateAnimation lazily creates both animators, so startEndAnimation does nothing
 * until it has run once; the end animator then carries the current fraction on to 1 and keeps the
 * same pace.
 */
package ui.progress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;
import com.northstar.connect.R;

import java.util.Arrays;

import ui.animation.AnimatorCallback;
import ui.progress.base.IndeterminateDelegate;
import ui.util.ViewFinder;

/** Animates a linear progress indicator whose duration is indeterminate. */
public final class LinearIndeterminateDelegate extends IndeterminateDelegate {
    /**
     * Position within the 1800 ms cycle, from 0 to 1; it is written only through
     * ANIMATION_FRACTION_PROPERTY.
     */
    public float animationFraction;
    /**
     * When true, the next frame fills every segment color with the current color and clears the
     * flag.
     */
    public boolean colorsInvalid;
    public ObjectAnimator endAnimator;
    public ObjectAnimator indeterminateAnimator;
    public final LinearProgressIndicatorSpec spec;
    public final Interpolator[] interpolators = new Interpolator[4];
    /**
     * Index into spec.indicatorColors.
     */
    public int currentColorIndex = 0;
    public AnimatorCallback animatorCallback = null;

    public static final int[] LINE_DURATIONS = {533, 567, 850, 750};
    /**
     * Pairs with LINE_DURATIONS by index; for example, edge 3 starts at 0 ms and lasts 750 ms, and
     * edge 0 starts at 1267 ms and lasts 533 ms.
     */
    public static final int[] LINE_START_OFFSETS = {1267, 1000, 333, 0};
    public static final Property<LinearIndeterminateDelegate, Float> ANIMATION_FRACTION_PROPERTY = new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
        @Override
        public final Float get(LinearIndeterminateDelegate delegate) {
            return Float.valueOf(delegate.animationFraction);
        }

        @Override
        public final void set(LinearIndeterminateDelegate delegate, Float fraction) {
            delegate.animationFraction = fraction.floatValue();
            // Worked example: a fraction of 0.5 gives a playtime of 900. Edge 2 gets
            // (900-333)/850, about 0.667, while edge 0 gets a negative input; clamping applies to
            // the interpolator's output, not its input.
            int playtime = (int) (fraction.floatValue() * 1800.0f);
            // Each line edge runs on its own offset and duration within the 1800 ms cycle
            for (int i = 0; i < 4; i++) {
                float progress = (float) (playtime - LINE_START_OFFSETS[i]) / LINE_DURATIONS[i];
                float interpolation = delegate.interpolators[i].getInterpolation(progress);
                ((float[]) delegate.segmentPositions)[i] = Math.max(0.0f, Math.min(1.0f, interpolation));
            }
            if (delegate.colorsInvalid) {
                Arrays.fill((int[]) delegate.segmentColors, ViewFinder.compositeWithAlpha(delegate.spec.indicatorColors[delegate.currentColorIndex], ((IndeterminateDrawable) delegate.drawable).alpha));
                delegate.colorsInvalid = false;
            }
            ((IndeterminateDrawable) delegate.drawable).invalidateSelf();
        }
    };

    public LinearIndeterminateDelegate(Context context, LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(2);
        this.spec = linearProgressIndicatorSpec;
        // The order of these loads must match the edge indices used by the offset and duration
        // tables.
        this.interpolators[0] = AnimationUtils.loadInterpolator(context, R.animator.linear_indeterminate_line1_head_interpolator);
        this.interpolators[1] = AnimationUtils.loadInterpolator(context, R.animator.linear_indeterminate_line1_tail_interpolator);
        this.interpolators[2] = AnimationUtils.loadInterpolator(context, R.animator.linear_indeterminate_line2_head_interpolator);
        this.interpolators[3] = AnimationUtils.loadInterpolator(context, R.animator.linear_indeterminate_line2_tail_interpolator);
    }

    public final void resetColors() {
        this.currentColorIndex = 0;
        // Goes back to the first color, composited with the drawable's alpha, and writes it into
        // both segment color slots.
        int color = ViewFinder.compositeWithAlpha(this.spec.indicatorColors[0], ((IndeterminateDrawable) this.drawable).alpha);
        int[] colors = (int[]) this.segmentColors;
        colors[0] = color;
        colors[1] = color;
    }

    @Override
    public final void cancelIndeterminateAnimation() {
        // The animator is null before the first start, so cancelling is then a no-op.
        ObjectAnimator objectAnimator = this.indeterminateAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void refreshColors() {
        resetColors();
    }

    @Override
    public final void setAnimatorCallback(AnimatorCallback animatorCallback) {
        this.animatorCallback = animatorCallback;
    }

    @Override
    public final void startEndAnimation() {
        ObjectAnimator objectAnimator = this.endAnimator;
        // This returns if the end animator was never created or is already running, so a repeat
        // call cannot restart it.
        if (objectAnimator == null || objectAnimator.isRunning()) {
            return;
        }
        // The looping animator is cancelled first so the two never both write animationFraction.
        cancelIndeterminateAnimation();
        if (((IndeterminateDrawable) this.drawable).isVisible()) {
            this.endAnimator.setFloatValues(this.animationFraction, 1.0f);
            // The remaining time is proportional to the distance left; for example, a fraction of
            // 0.25 runs to 1 over 1350 ms. If the drawable is hidden, nothing starts, but the loop
            // is still cancelled.
            this.endAnimator.setDuration((long) ((1.0f - this.animationFraction) * 1800.0f));
            this.endAnimator.start();
        }
    }

    @Override
    public final void startIndeterminateAnimation() {
        // Both animators are built once and reused across starts.
        if (this.indeterminateAnimator == null) {
            this.indeterminateAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, 0.0f, 1.0f);
            this.indeterminateAnimator.setDuration(1800L);
            // A null interpolator makes ObjectAnimator interpolate linearly, so the fraction
            // tracks elapsed time.
            this.indeterminateAnimator.setInterpolator(null);
            // A count of -1 is ValueAnimator.INFINITE, so the cycle loops until it is cancelled.
            this.indeterminateAnimator.setRepeatCount(-1);
            this.indeterminateAnimator.addListener(new IndeterminateCycleListener(this));
        }
        if (this.endAnimator == null) {
            // The start value given here is replaced by setFloatValues in startEndAnimation before
            // each run.
            this.endAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, 1.0f);
            this.endAnimator.setDuration(1800L);
            this.endAnimator.setInterpolator(null);
            this.endAnimator.addListener(new EndAnimationListener(this));
        }
        // Colors are reset before the loop starts, so the first frame draws with the first
        // indicator color.
        resetColors();
        this.indeterminateAnimator.start();
    }

    @Override
    public final void clearAnimatorCallback() {
        this.animatorCallback = null;
    }
}
