/*
 * State holder with no behaviour: a head node, several int positions, a closed flag, an untyped
 * list and an int array.
 */
package app.parsing;

import java.util.ArrayList;

public final class IndexedBuffer {
    public Node head;
    public int readPos;
    public int writePos;
    public boolean closed;
    public int capacity;
    public int limit;
    public int mark;
    public final ArrayList items = new ArrayList<>();
    public int offset = 0;
    public int size = 0;
    public int[] values = null;

}
