package mh;

import java.io.File;

/** Writes data of type T to a file (image cache encoder); true when the data was written. */
public interface d_2<T> {
    boolean u(T data, File file, h_2 options);
}
