/*
 * Pairs a c_2 with an ArrayPool under the a_2.a_3 interface, keeping the two references in final
 * fields exactly as given.
 */
package app.imaging;

import app.parsing.a_2;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import ph.c_2;

public final class CompositeCacheKey implements a_2.a_3 {

    public final c_2 primaryKey;
    public final ArrayPool secondaryKey;

    public CompositeCacheKey(c_2 primaryKey, ArrayPool secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
