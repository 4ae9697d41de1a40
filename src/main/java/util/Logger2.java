package util;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

/**
 * The app logger under the name util.Logger2 (logging calls and the dimmer/shade levelText are
 * logging.Logger2's), plus the helpers that callers importing this name use.
 */
public class Logger2 extends logging.Logger2 {

    protected Logger2() {
    }

    /** Same text as levelText, under the name the scene device rows use. */
    public static String getLevelText(int level, Context context, boolean isShade) {
        return levelText(level, context, isShade);
    }

    /** LiveData holding mapper's result for each value of source. */
    public static <X, Y> LiveData<Y> transform(LiveData<X> source, final Function1<X, Y> mapper) {
        return Transformations.map(source, mapper::invoke);
    }
}
