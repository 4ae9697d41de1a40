package oh;

/** A decoded resource of the image cache (a bitmap, a drawable ...). */
public interface v_2 {
    Object get();
}
