package uv;

/** Text that objects describe themselves into (see d_2). */
public interface b_2 {
}
