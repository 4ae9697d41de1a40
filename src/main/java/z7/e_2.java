package z7;

/** Reports a touch on the motion-area view, in view coordinates. */
public interface e_2 {
    void s3(float x, float y);
}
