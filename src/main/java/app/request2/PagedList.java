/*
 * Mutable holder of a start index, an end index and an items object; the no-argument constructor
 * leaves items as an array of length 16.
 */
package app.request2;

import java.util.ArrayList;

public final class PagedList {
    public int start;
    public int end;
    public Object items = new Object[0x10];

    public PagedList(ArrayList items, int start, int end) {
        this.start = start;
        this.end = end;
        this.items = items;
    }

    public PagedList() {
    }
}
