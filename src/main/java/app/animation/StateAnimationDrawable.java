package app.animation;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import androidx.core.content.ContextCompat;

/**
 * The arming, disarming and state-change animation shown on the security card. It wraps the
 * animation drawable (an animated vector or frame animation) and starts or stops it with the card;
 * a drawable that does not animate is shown as it is.
 */
public final class StateAnimationDrawable extends DrawableWrapper implements Animatable {

    private StateAnimationDrawable(Drawable drawable) {
        super(drawable);
    }

    /** Returns null when the resource has no drawable. */
    public static StateAnimationDrawable create(int drawableRes, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        return drawable == null ? null : new StateAnimationDrawable(drawable);
    }

    @Override
    public void start() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    @Override
    public void stop() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return getDrawable() instanceof Animatable && ((Animatable) getDrawable()).isRunning();
    }
}
