/*
 * Bundles two drawables with an integer height in final fields set once by the constructor.
 */
package app.seekbar;

import android.graphics.drawable.Drawable;

public final class DrawablePair
{
    public final Drawable firstDrawable;
    public final Drawable secondDrawable;
    public final int height;


    public DrawablePair( Drawable first, Drawable second, int height )
    {
        this.firstDrawable = first;
        this.secondDrawable = second;
        this.height = height;
    }

}
