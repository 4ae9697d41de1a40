package app.menu;

import androidx.appcompat.widget.i_2;


/**
 * Base of every menu entry; each subclass constructor sets host.
 */
public abstract class MenuItem2 {
    public i_2 host;
}
