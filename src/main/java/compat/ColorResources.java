package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colour and drawable look-ups by resource id, for every API level (ContextCompat), under the
 * names the screens use.
 */
public final class ColorResources {

    private ColorResources() {
    }

    /** Lock object of the shared look-ups. */
    public static final Object lock = new Object();
    /** Shared resource cache holder (unused: the framework caches resources itself). */
    public static final Object resources = new Object();

    /** Colours. */
    public static final class ColorResolver {
        private ColorResolver() {
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }

        public static int resolve(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }

    /** Colours (another name). */
    public static final class Compat {
        private Compat() {
        }

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }

    /** Colours (another name). */
    public static final class ResourceResolver {
        private ResourceResolver() {
        }

        public static int resolve(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }

    /** Drawables. */
    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        public static Drawable getDrawable(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }

        public static Drawable load(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }

    /** Drawables (another name). */
    public static final class Drawables {
        private Drawables() {
        }

        public static Drawable getDrawable(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }

    /** Drawables (another name). */
    public static final class DrawableHelper {
        private DrawableHelper() {
        }

        public static Drawable getDrawable(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }
}
