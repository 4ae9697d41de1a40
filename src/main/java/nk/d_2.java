package nk;

/** Called when a task completes. */
public interface d_2 {
    void s(i_2 task);
}
